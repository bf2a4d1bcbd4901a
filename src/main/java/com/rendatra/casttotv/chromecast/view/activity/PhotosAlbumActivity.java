/*
 * Lists the device's images grouped by the MediaStore bucket (folder) name in a two-column grid,
 * and opens one folder's images in a separate list screen. onCreate builds the toolbar, ad slot
 * and adapter, then checks storage permission; once reading is allowed, getAlbumImages runs
 * getAlbumImagesList on an io thread and afterwards shows the grid or the empty image on the main
 * thread. Each folder entry carries its name, files, a path taken from its first file, the summed
 * file size and the folder's modification time. The cast icon follows Constant.isConnected and is
 * refreshed on resume and after returning from the device list.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.PhotosAlbumAdapter;
import com.rendatra.casttotv.chromecast.ads.LoadInterstitialAds;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityPhotosBinding;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.model.MediaFolderData;
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;
import com.rendatra.casttotv.chromecast.permission.PermissionCallback;
import com.rendatra.casttotv.chromecast.permission.PermissionManager;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PhotosAlbumActivity extends AppCompatActivity implements ItemOnClickListener, DeviceConnectListener {
    private ActivityPhotosBinding binding;
    private PhotosAlbumAdapter adapterPhotosAlbum;
    /**
     * Maps a bucket display name to its images; insertion order follows the order in which each
     * bucket's first image was read.
     */
    private LinkedHashMap<String, ArrayList<MediaFileModel>> bucketImagesDataHashMap;
    /**
     * Built at the end of each scan and passed as is to the adapter, so grid positions index
     * straight into it in onItemClick.
     */
    private List<MediaFolderData> listFolderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initMain, whose last step may check or request permissions through
        // PermissionManager.
        PermissionManager.init(this);
        initMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is a static field that may be null, so it is only resumed when present.
        if (CastDeviceListActivity.upnpServiceController != null){
            CastDeviceListActivity.upnpServiceController.resume(PhotosAlbumActivity.this);
        }
        invalidateOptionsMenu();
   }

    private void initMain() {
        binding.tb.setTitle(R.string.text_title_photos);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        // Works only because the toolbar was set as the action bar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        displayAds();
        initData();
        setRecycleView();
        // Runs last so the adapter and lists from initData exist before a scan can write to them.
        setPermission();
    }

    private void displayAds() {
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_photos, R.layout.layout_ads_native_custom_1,() -> {});
    }

    private void initData() {
        listFolderData = new ArrayList<>();
        bucketImagesDataHashMap = new LinkedHashMap<>();
        adapterPhotosAlbum = new PhotosAlbumAdapter(this);
        adapterPhotosAlbum.setItemOnClickListener(this);
    }

    private void setRecycleView() {
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvPhotos.setAdapter(adapterPhotosAlbum);
    }

    private void setPermission() {
        // Read access alone is enough to start the scan here; without it, a request is made only
        // from API 23 on.
        if (PermissionManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE")){
            getAlbumImages();
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionAndThenLoad();
            }
        }
    }

    /**
     * The query runs on an io thread, and view and adapter updates are posted to the main thread,
     * also when the query fails.
     */
    public void getAlbumImages(){
        // The scan is one callable item; an exception is turned into false so the subscriber still
        // runs, and the flag is not used.
        Observable.fromCallable(() -> {
            getAlbumImagesList();
            return true;
        }).subscribeOn(Schedulers.io())
                .onErrorReturnItem(false)
                .subscribe(success -> runOnUiThread(() -> {
                    binding.pbLoad.setVisibility(View.GONE);
                    // The list, not the success flag, decides: any folder shows the grid, none
                    // shows the empty image.
                    if (listFolderData.size() != 0){
                        binding.ivEmpty.setVisibility(View.GONE);
                        binding.rvPhotos.setVisibility(View.VISIBLE);
                        adapterPhotosAlbum.setFolderDataList(listFolderData);
                    }else {
                        binding.ivEmpty.setVisibility(View.VISIBLE);
                        binding.rvPhotos.setVisibility(View.GONE);
                    }
                }));
    }


    /**
     * Reads every image row from external MediaStore in descending order of the DATE_MODIFIED
     * expression, groups rows by bucket name and rebuilds listFolderData with per-folder totals.
     * Unlike the audio scan it does not check that each file exists. It blocks on the cursor, so
     * it runs on the io thread.
     */
    public void getAlbumImagesList() {
        listFolderData.clear();
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns._ID,
                MediaStore.Images.Media.SIZE,
        };

        String sortOrder = "LOWER(" + MediaStore.Images.Media.DATE_MODIFIED + ") DESC";

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // DATA is looked up with getColumnIndexOrThrow, so a missing column throws and
                    // ends the scan as a failure.
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String fileName = cursor.getString(cursor.getColumnIndex(projection[1]));
                    // A null title becomes an empty string so later users of the file name get a
                    // non-null value.
                    if (fileName == null){
                        fileName = "";
                    }
                    String folderName = cursor.getString(cursor.getColumnIndex(projection[2]));
                    // Read by position: _ID is at index 3 of projection, so reordering projection
                    // changes this value.
                    String id = cursor.getString(3);

                    MediaFileModel mediaFileModel = new MediaFileModel();
                    mediaFileModel.setFilePath(filePath);
                    mediaFileModel.setFileName(fileName);
                    mediaFileModel.setType(1);
                    mediaFileModel.setFolderName(folderName);
                    mediaFileModel.setId(id);
                    mediaFileModel.setLength(cursor.getLong(cursor.getColumnIndex(projection[4])));

                    // Images are grouped by bucket display name alone, so two folders with the
                    // same name on different paths merge into one entry.
                    if (bucketImagesDataHashMap.containsKey(folderName)){
                        ArrayList<MediaFileModel> mediaFileArrayList = bucketImagesDataHashMap.get(folderName);
                        mediaFileArrayList.add(mediaFileModel);
                        bucketImagesDataHashMap.put(folderName, mediaFileArrayList);
                    }else {
                        ArrayList<MediaFileModel> mediaFileArrayList = new ArrayList<>();
                        mediaFileArrayList.add(mediaFileModel);
                        bucketImagesDataHashMap.put(folderName, mediaFileArrayList);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        Set<String> keys = bucketImagesDataHashMap.keySet();
        List<String> mListKeys = new ArrayList<>();
        mListKeys.addAll(keys);
        for (int i = 0; i < mListKeys.size(); i++) {
            //arraylist of images at index i
            ArrayList<MediaFileModel> mediaFileList = bucketImagesDataHashMap.get(mListKeys.get(i));
            // get(0) never fails here, since each list was created holding the image that started
            // its group.
            MediaFolderData mediaFolderData = new MediaFolderData();
            mediaFolderData.setFolderName(mListKeys.get(i));
            mediaFolderData.setMediaFileList(mediaFileList);
            // The folder path is taken from the first image of the group, so in a merged group it
            // describes only that image's folder.
            File folder = new File(Utils.getParentPath(mediaFileList.get(0).getFilePath()));
            mediaFolderData.setFolderPath(Utils.getParentPath(mediaFileList.get(0).getFilePath()));
            double folderTotalLength = 0;
            // Sizes are added as doubles: images of 1000 and 2500 bytes give a folder length of
            // 3500.0.
            for (MediaFileModel mediaFile :
                    mediaFileList) {
                double length = mediaFile.getLength();
                folderTotalLength += length;
            }
            mediaFolderData.setLength(folderTotalLength);
            // File.lastModified returns 0 when the folder cannot be read or does not exist.
            mediaFolderData.setLastModified(folder.lastModified());
            listFolderData.add(mediaFolderData);
        }
    }

    /**
     * A grant starts the scan; a refusal closes the screen.
     */
    private final PermissionCallback permissionReadStorageCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            getAlbumImages();
        }

        @Override
        public void permissionRefused() {
            finish();
        }
    };

    private void checkPermissionAndThenLoad() {
        // Direct loading here needs both read and write access.
        if (PermissionManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE") &&
                PermissionManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")){
            getAlbumImages();
        }else if (PermissionManager.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            // The request waits behind an indefinite Snackbar until the user taps OK.
            Snackbar.make(
                    binding.getRoot(),
                    R.string.text_permission_guide,
                    Snackbar.LENGTH_INDEFINITE
            ).setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionManager.askForPermission(PhotosAlbumActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"}, permissionReadStorageCallback);
                }
            }).show();
        } else {
            PermissionManager.askForPermission(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"}, permissionReadStorageCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.media_route_menu_item:
                CastDeviceListActivity menuClass = new CastDeviceListActivity();
                menuClass.setDeviceConnectListener(this);
                Intent intent = new Intent(this, CastDeviceListActivity.class);
                // The result for request code 100 is picked up by onActivityResult below.
                startActivityForResult(intent, 100);
                return true;
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the menu after any returning activity, so the cast icon reflects a connection
        // made in the device list.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The icon mirrors the shared static flag as of this rebuild.
        if (Constant.isConnected){
            menu.findItem(R.id.media_route_menu_item).
                    setIcon(ContextCompat.getDrawable(PhotosAlbumActivity.this, R.drawable.ic_cast_connected_white));
        }else {
            menu.findItem(R.id.media_route_menu_item).
                    setIcon(ContextCompat.getDrawable(PhotosAlbumActivity.this, R.drawable.ic_cast_white));
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionManager call permissionReadStorageCallback with the outcome.
        PermissionManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }


    @Override
    public void onItemClick(int position) {
        // The ad step runs first, then the folder's images open in PhotosListActivity. The cast
        // holds because each group's list was created as an ArrayList in getAlbumImagesList.
        LoadInterstitialAds.getInstance().openAdsThenOpenActivity(this, () -> {
            Intent intent = new Intent(this, PhotosListActivity.class);
            intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, (ArrayList<? extends Parcelable>) listFolderData.get(position).getMediaFileList());
            startActivity(intent);
        });
    }

    @Override
    public void onDeviceConnect(boolean isConnect) {
        // Updates the app-wide flag read by each screen's menu, then redraws this menu.
        Constant.isConnected = isConnect;
        invalidateOptionsMenu();
    }
}
