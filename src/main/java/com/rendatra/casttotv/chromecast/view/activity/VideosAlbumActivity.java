/*
 * Lists the device's videos grouped into folder cards in a two-column grid, and opens one folder's
 * videos in another screen. onCreate sets up the toolbar, the ad slot, the empty data holders and
 * the adapter, then checks storage permission. Once permission is held, getAlbumVideos runs
 * getVideosList on an io thread. That method reads MediaStore rows, groups the files that exist
 * into bucketImagesDataHashMap by bucket name, and turns each group into a MediaFolderData in
 * listFolderData. The main thread then hands listFolderData to the adapter, and a tap passes that
 * folder's file list on by position. The cast menu icon follows Constant.isConnected, and the menu
 * is rebuilt on resume and in onDeviceConnect.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import com.rendatra.casttotv.chromecast.adapter.VideosAlbumAdapter;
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

public class VideosAlbumActivity extends AppCompatActivity implements ItemOnClickListener, DeviceConnectListener {

    private ActivityPhotosBinding binding;
    private VideosAlbumAdapter adapterVideoAlbum;

    /**
     * Maps each bucket display name to its files. It is a LinkedHashMap, so folders keep the order
     * in which the cursor first met them. With rows sorted newest first, that puts the folder with
     * the newest video first. It is created once in initData.
     */
    private LinkedHashMap<String, ArrayList<MediaFileModel>> bucketImagesDataHashMap;
    /**
     * Holds one entry per bucket. getVideosList fills it on the io thread, and the main thread
     * reads it afterwards, both to decide between grid and empty image and to resolve the position
     * in onItemClick.
     */
    private List<MediaFolderData> listFolderData;

    /**
     * PermissionManager calls this after the permission request: a grant starts the load, and a
     * refusal closes the screen.
     */
    private final PermissionCallback permissionReadStorageCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            getAlbumVideos();
        }

        @Override
        public void permissionRefused() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before initMain, because initMain ends in setPermission, which checks permissions
        // through PermissionManager.
        PermissionManager.init(this);
        initMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is a static field of the device list screen and stays null until that
        // screen has set it, so it is resumed only when present.
        if (CastDeviceListActivity.upnpServiceController != null) {
            CastDeviceListActivity.upnpServiceController.resume(this);
        }
        // Rebuilds the menu so the cast icon reflects a connection state that may have changed
        // while this screen was hidden.
        invalidateOptionsMenu();
    }

    private void initMain() {
        binding.tb.setTitle(R.string.text_title_video);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(this.getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initData must run before setRecycleView, which attaches the adapter created there.
        // setPermission comes last because loading writes into the binding and the adapter.
        displayAds();
        initData();
        setRecycleView();
        setPermission();
    }

    private void displayAds() {
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_photos, R.layout.layout_ads_native_custom_1,() -> {
        });
    }

    private void initData() {
        listFolderData = new ArrayList<>();
        bucketImagesDataHashMap = new LinkedHashMap<>();

        adapterVideoAlbum = new VideosAlbumAdapter(this);
        adapterVideoAlbum.setItemOnClickListener(this);
    }

    private void setRecycleView() {
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvPhotos.setAdapter(adapterVideoAlbum);
    }

    /**
     * When the permission is already held, loading starts at once. Below API 23 there is no
     * runtime request, so a missing permission leaves nothing loaded.
     */
    private void setPermission() {
        if (PermissionManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            getAlbumVideos();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionAndThenLoad();
        }
    }

    /**
     * The MediaStore scan runs on an io thread. Only the view updates are posted back to the main
     * thread. The progress bar is hidden either way, even when the scan fails, and the empty image
     * shows when no folder was found.
     */
    public void getAlbumVideos() {
        Observable.fromCallable(() -> {
                    getVideosList();
                    return true;
                }).subscribeOn(Schedulers.io())
                .onErrorReturnItem(false)
                .subscribe(result -> runOnUiThread(() -> {
                    binding.pbLoad.setVisibility(View.GONE);
                    // The boolean from the scan is not read. The view depends only on whether
                    // listFolderData ended up with any folders.
                    if (listFolderData.size() != 0) {
                        binding.ivEmpty.setVisibility(View.GONE);
                        binding.rvPhotos.setVisibility(View.VISIBLE);
                        adapterVideoAlbum.setFolderDataList(listFolderData);
                    } else {
                        binding.ivEmpty.setVisibility(View.VISIBLE);
                        binding.rvPhotos.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Runs on the io thread. It clears listFolderData, reads every external video row, keeps only
     * files that exist, and rebuilds one MediaFolderData per bucket.
     */
    public void getVideosList() {
        listFolderData.clear();
        String[] projection = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID};

        // Rows are sorted by modification time with the newest first, so each folder's list
        // follows that order.
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "LOWER(" + MediaStore.Video.Media.DATE_MODIFIED + ") DESC");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String fileName = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String folderName = cursor.getString(cursor.getColumnIndex(projection[3]));
                    String duration = cursor.getString(cursor.getColumnIndex(projection[4]));
                    // Index 5 is read directly because it is the position of SIZE in the
                    // projection.
                    long size = cursor.getLong(5);
                    // When MediaStore has no duration, the file's own metadata is read. A failure
                    // is printed and leaves duration null. release sits in finally so the
                    // retriever is freed even when setDataSource throws.
                    if (duration == null) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(this, Uri.parse(filePath));
                            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    String id = cursor.getString(cursor.getColumnIndex(projection[6]));

                    File file = null;
                    try {
                        file = new File(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Rows whose file no longer exists on disk are dropped, so they never appear
                    // in any folder.
                    if (file != null && file.exists()) {
                        MediaFileModel data = new MediaFileModel();
                        data.setFilePath(filePath);
                        data.setFileName(fileName);
                        // Takes the text after the last dot, for example "/sdcard/Movies/clip.mp4"
                        // gives "mp4". A path without a dot makes lastIndexOf return -1, so the
                        // whole path is returned.
                        String fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
                        data.setFileType(fileType);
                        data.setType(2);
                        data.setFolderName(folderName);

                        data.setLength(size);
                        data.setDuration(duration);
                        data.setId(id);

                        // Appends to the bucket's existing list, or starts a new list when this
                        // bucket is seen for the first time.
                        if (bucketImagesDataHashMap.containsKey(folderName)) {

                            ArrayList<MediaFileModel> list = bucketImagesDataHashMap.get(folderName);
                            list.add(data);
                            bucketImagesDataHashMap.put(folderName, list);
                        } else {
                            ArrayList<MediaFileModel> list = new ArrayList<>();
                            list.add(data);
                            bucketImagesDataHashMap.put(folderName, list);
                        }
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // Copies the keys into a list so the groups can be walked by index, in insertion order.
        Set<String> keys = bucketImagesDataHashMap.keySet();
        List<String> listKeys = new ArrayList<>();
        listKeys.addAll(keys);
        for (int i = 0; i < listKeys.size(); i++) {
            ArrayList<MediaFileModel> videoList = bucketImagesDataHashMap.get(listKeys.get(i));
            MediaFolderData folderData = new MediaFolderData();
            folderData.setFolderName(listKeys.get(i));
            folderData.setMediaFileList(videoList);
            // videoList.get(0) always exists because a group is only created together with its
            // first file. The folder path is the parent of that newest file. File.lastModified
            // gives 0 if the directory is missing.
            File file = new File(Utils.getParentPath(videoList.get(0).getFilePath()));
            folderData.setFolderPath(Utils.getParentPath(videoList.get(0).getFilePath()));

            // Sums the byte sizes of all files in the folder, for example 1000 and 2500 give
            // 3500.0.
            double length = 0;
            for (MediaFileModel modelFile : videoList) {
                length += modelFile.getLength();
            }

            folderData.setLength(length);
            folderData.setLastModified(file.lastModified());
            listFolderData.add(folderData);
        }
    }

    /**
     * Asks for both read and write storage access. If a rationale is due, an indefinite Snackbar
     * waits for OK before asking; otherwise it asks at once. The answer comes back through
     * onRequestPermissionsResult to permissionReadStorageCallback.
     */
    private void checkPermissionAndThenLoad() {
        if (PermissionManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getAlbumVideos();
        } else if (PermissionManager.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Snackbar.make(binding.getRoot(), R.string.text_permission_guide, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionManager.askForPermission(VideosAlbumActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionReadStorageCallback);
                        }
                    }).show();
        } else {
            PermissionManager.askForPermission(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionReadStorageCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.media_route_menu_item:

                new CastDeviceListActivity().setDeviceConnectListener(this);

                Intent intent = new Intent(this, CastDeviceListActivity.class);
                // Request code 100 has no result handling in this class. Connection changes come
                // back through onDeviceConnect.
                startActivityForResult(intent, 100);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Picks the connected or disconnected cast icon from the shared flag each time the menu is
        // rebuilt.
        if (Constant.isConnected) {
            menu.findItem(R.id.media_route_menu_item).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_cast_connected_white));
        } else {
            menu.findItem(R.id.media_route_menu_item).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_cast_white));
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionManager can match the result to its pending request and call the
        // stored callback.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, PhotosListActivity.class);
        // position indexes listFolderData, the same list the adapter was given, so the tapped card
        // maps to its folder's files.
        intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, (ArrayList<? extends Parcelable>) listFolderData.get(position).getMediaFileList());
        startActivity(intent);
    }

    @Override
    public void onDeviceConnect(boolean isConnected) {
        // Stores the state globally and rebuilds the menu, so onCreateOptionsMenu swaps the cast
        // icon.
        Constant.isConnected = isConnected;
        invalidateOptionsMenu();
    }
}
