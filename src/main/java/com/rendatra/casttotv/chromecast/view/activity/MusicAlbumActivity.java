/*
 * Lists the device's audio files grouped by album name in a two-column grid, and opens one album's
 * songs in a separate list screen. onCreate sets up the toolbar, ad slot and adapter, then checks
 * storage permission. Once reading is allowed, getAlbumMusic runs getMusicList on an io thread,
 * which fills the shared listFolderData, and then shows either the grid or the empty image on the
 * main thread. The cast menu icon follows the static Constant.isConnected flag, which
 * onDeviceConnect writes and onResume rereads by rebuilding the menu.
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
import com.rendatra.casttotv.chromecast.adapter.MusicAlbumAdapter;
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
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Serves as the adapter's click listener, opening the tapped album, and as the device connect
 * listener, keeping the cast icon in step with the connection state.
 */
public class MusicAlbumActivity extends AppCompatActivity implements ItemOnClickListener, DeviceConnectListener {
    private ActivityPhotosBinding binding;
    private MusicAlbumAdapter adapterMusicAlbum;
    /**
     * One entry per album, rebuilt from bucketImagesDataHashMap at the end of each scan; the
     * adapter receives this same list, so a grid position is also an index into it.
     */
    private List<MediaFolderData> listFolderData;
    private List<MediaFileModel> listMusic;
    /**
     * Maps an album name to its songs; a LinkedHashMap keeps albums in the order in which their
     * first song was read from the cursor.
     */
    private LinkedHashMap<String, ArrayList<MediaFileModel>> bucketImagesDataHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // PermissionManager is set up with this activity before initMain, because initMain's last
        // step may already check or request permissions.
        PermissionManager.init(this);
        initMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is a static field on CastDeviceListActivity and may be null, so it is
        // only resumed when present.
        if (CastDeviceListActivity.upnpServiceController != null){
            CastDeviceListActivity.upnpServiceController.resume(MusicAlbumActivity.this);
        }
        // Rebuilding the menu picks up any change to Constant.isConnected made while another
        // screen was in front, such as the device list.
        invalidateOptionsMenu();
   }

    private void initMain() {
        binding.tb.setTitle(R.string.text_audio);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        // getSupportActionBar returns this toolbar only because it was set as the action bar on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        displayAds();
        // initData must come before setRecycleView and setPermission: the first attaches the
        // adapter that initData creates, and the second may start a load that writes into the
        // lists it creates.
        initData();
        setRecycleView();
        setPermission();
    }

    private void displayAds() {
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_photos, R.layout.layout_ads_native_custom_1,() -> {});
    }

    private void initData() {
        listFolderData = new ArrayList<>();
        listMusic = new ArrayList<>();
        bucketImagesDataHashMap = new LinkedHashMap<>();
        adapterMusicAlbum = new MusicAlbumAdapter(this);
        adapterMusicAlbum.setItemOnClickListener(this);
    }

    private void setRecycleView() {
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvPhotos.setAdapter(adapterMusicAlbum);
    }

    private void setPermission() {
        // With read access already granted the scan starts at once; otherwise a runtime request is
        // only made from API 23 on, and below that no load starts here.
        if (PermissionManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE")){
            getAlbumMusic();
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionAndThenLoad();
            }
        }
    }

    /**
     * getMusicList runs on an io thread. All view and adapter changes are posted back with
     * runOnUiThread, since views may only be touched on the main thread. A failed scan shows the
     * empty image.
     */
    public void getAlbumMusic(){
        // fromCallable runs the whole scan as one item. Returning true only gives the stream a
        // value; an exception becomes false through onErrorReturnItem, so the subscriber runs in
        // both cases and ignores the flag.
        Observable.fromCallable(() -> {
                    getMusicList();
                    return true;
                }).subscribeOn(Schedulers.io())
                .onErrorReturnItem(false)
                .subscribe(success -> runOnUiThread(() -> {
                    binding.pbLoad.setVisibility(View.GONE);
                    // Chooses the view from the list itself, not from the success flag: any album
                    // found shows the grid, and an empty list shows the empty image.
                    if (listFolderData.size() != 0){
                        binding.ivEmpty.setVisibility(View.GONE);
                        binding.rvPhotos.setVisibility(View.VISIBLE);
                        adapterMusicAlbum.setFolderDataList(listFolderData);
                    }else {
                        binding.ivEmpty.setVisibility(View.VISIBLE);
                        binding.rvPhotos.setVisibility(View.GONE);
                    }

                }));
    }


    /**
     * Reads every audio row from external MediaStore in descending order of the DATE_MODIFIED
     * expression, keeps rows whose file exists on disk, groups them by album name and rebuilds
     * listFolderData from the groups. It blocks while the cursor is read, so it is called on the
     * io thread from getAlbumMusic.
     */
    public void getMusicList() {
        listFolderData.clear();
        String[] projection =
                {
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DATE_MODIFIED,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media._ID,
                };
        String sortOrder = "LOWER(" + MediaStore.Audio.Media.DATE_MODIFIED + ") DESC";
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    File file = null;
                    // DATA, DISPLAY_NAME, DATE_MODIFIED, DURATION and _ID are looked up by name,
                    // but SIZE, ALBUM, ALBUM_ID and TITLE are read by position, which only works
                    // because they sit at indices 4 to 7 of projection; reordering projection
                    // changes what those reads return.
                    String pathFile = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    long dateCreated = cursor.getLong(cursor.getColumnIndex(projection[2]));
                    int duration = cursor.getInt(cursor.getColumnIndex(projection[3]));
                    long length = cursor.getLong(4);
                    String songAlbum = cursor.getString(5);
                    long albumId = cursor.getLong(6);
                    String songTitle = cursor.getString(7);
                    String id = cursor.getString(cursor.getColumnIndex(projection[8]));
                    // new File throws on a null path; the exception is caught, file stays null and
                    // the row is skipped by the check below.
                    try {
                        file = new File(pathFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (file != null && file.exists()){
                        MediaFileModel mediaFileModel = new MediaFileModel();
                        mediaFileModel.setFilePath(pathFile);
                        mediaFileModel.setFileName(name);
                        // The extension is everything after the last dot: "/sdcard/Music/song.mp3"
                        // gives "mp3". A path with no dot has lastIndexOf -1, so substring(0)
                        // returns the whole path.
                        String type = pathFile.substring(pathFile.lastIndexOf(".")+1);
                        mediaFileModel.setFileType(type);
                        mediaFileModel.setType(3);
                        mediaFileModel.setLength(length);
                        mediaFileModel.setDuration(String.valueOf(duration));
                        mediaFileModel.setSongAlbum(songAlbum);
                        mediaFileModel.setAlbumId(albumId);
                        mediaFileModel.setId(id);
                        listMusic.add(mediaFileModel);
                        // Songs are grouped by album name alone, so albums that share a name fall
                        // into one group, and songs with a null album share the null key, which
                        // LinkedHashMap accepts.
                        if (bucketImagesDataHashMap.containsKey(songAlbum)){
                            ArrayList<MediaFileModel> mediaFileArrayList = bucketImagesDataHashMap.get(songAlbum);
                            mediaFileArrayList.add(mediaFileModel);
                            bucketImagesDataHashMap.put(songAlbum, mediaFileArrayList);
                        }else {
                            ArrayList<MediaFileModel> mediaFileArrayList = new ArrayList<>();
                            mediaFileArrayList.add(mediaFileModel);
                            bucketImagesDataHashMap.put(songAlbum, mediaFileArrayList);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Copying the keys into a list gives index access in insertion order, so albums appear in
        // the order their first song was read.
        Set<String> keys = bucketImagesDataHashMap.keySet();
        List<String> mListKeys = new ArrayList<>();
        mListKeys.addAll(keys);
        for (int i = 0; i < mListKeys.size(); i++) {
            //songs of the album at index i
            ArrayList<MediaFileModel> mediaFileList = bucketImagesDataHashMap.get(mListKeys.get(i));
            if (mediaFileList != null) {
                MediaFolderData mediaFolderData = new MediaFolderData();
                // The album name becomes the group's folder name, and the grouped ArrayList from
                // the map is stored as the group's file list.
                mediaFolderData.setFolderName(mListKeys.get(i));
                mediaFolderData.setMediaFileList(mediaFileList);
                listFolderData.add(mediaFolderData);
            }
        }
    }

    /**
     * Passed to PermissionManager with each request: a grant starts the scan, and a refusal closes
     * the screen, which has nothing to show without storage access.
     */
    private final PermissionCallback permissionReadStorageCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            getAlbumMusic();
        }

        @Override
        public void permissionRefused() {
            finish();
        }
    };

    private void checkPermissionAndThenLoad() {
        // Loading directly here needs both read and write access, while setPermission checked only
        // read.
        if (PermissionManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE") &&
                PermissionManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")){
            getAlbumMusic();
        }else if (PermissionManager.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            // When a rationale should be shown, the request waits behind an indefinite Snackbar
            // until the user taps OK.
            Snackbar.make(
                    binding.getRoot(),
                    R.string.text_permission_guide,
                    Snackbar.LENGTH_INDEFINITE
            ).setAction(android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionManager.askForPermission(MusicAlbumActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"}, permissionReadStorageCallback);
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
                // No onActivityResult handles request code 100 here; the cast icon is refreshed by
                // onResume when this screen comes back.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The icon mirrors the shared static flag as of the last menu rebuild.
        if (Constant.isConnected){
            menu.findItem(R.id.media_route_menu_item).
                    setIcon(ContextCompat.getDrawable(MusicAlbumActivity.this, R.drawable.ic_cast_connected_white));
        }else {
            menu.findItem(R.id.media_route_menu_item).
                    setIcon(ContextCompat.getDrawable(MusicAlbumActivity.this, R.drawable.ic_cast_white));
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets PermissionManager call permissionReadStorageCallback;
        // without it a request would never report back.
        PermissionManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onItemClick(int position) {
        // The interstitial ad step runs first and the album screen opens from its callback.
        // position indexes listFolderData because the adapter holds that same list, and the cast
        // holds because each group's list was created as an ArrayList in getMusicList.
        LoadInterstitialAds.getInstance().openAdsThenOpenActivity(this, () -> {
            Intent intent = new Intent(this, MusicsListActivity.class);
            intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, (ArrayList<? extends Parcelable>) listFolderData.get(position).getMediaFileList());
            startActivity(intent);
        });
    }

    @Override
    public void onDeviceConnect(boolean isConnect) {
        // Writes the app-wide flag that each screen's menu reads, then rebuilds this menu to swap
        // the icon.
        Constant.isConnected = isConnect;
        invalidateOptionsMenu();
    }
}
