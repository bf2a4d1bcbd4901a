/*
 * Shows the files passed in the launching intent in a three-column grid and sends a tap to one of
 * two viewers by the file's type. A file of any type other than 2 opens FullImageViewActivity on
 * the album's type-1 files, while a type-2 file is cast through WebVideoPlayActivity on the
 * album's videos alone. getFiles builds both sublists, so a grid position has to be mapped to an
 * index within them before it is passed on. A video tap while Constant.isConnected is false first
 * goes to CastDeviceListActivity for a result that brings the grid position back to
 * onActivityResult and on to castVideo.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.PhotosListAdapter;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityPhotosBinding;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.utils.WebServerController;

import java.util.ArrayList;

/**
 * The files of one album in a three-column grid. Tapping an image opens FullImageViewActivity on
 * the album's images; tapping a video casts it through WebVideoPlayActivity, after the device list
 * when nothing is connected.
 */
public class PhotosListActivity extends AppCompatActivity implements ItemOnClickListener, DeviceConnectListener {
    /**
     * Only this request code leads to casting; the cast menu item's code 100 only redraws the menu
     * on return.
     */
    private static final int REQUEST_CONNECT_THEN_CAST = 101;
    private ActivityPhotosBinding binding;
    private PhotosListAdapter adapterPhotosList;
    /**
     * Images and videos mixed in grid order, so adapter positions index it; positions in the
     * viewers' sublists differ from these.
     */
    private ArrayList<MediaFileModel> listMediaFile;
    private WebServerController webServerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static controller of CastDeviceListActivity is resumed only once that screen has
        // created it.
        if (CastDeviceListActivity.upnpServiceController != null) {
            CastDeviceListActivity.upnpServiceController.resume(this);
        }
        // Rebuilds the menu so the cast icon matches a connection changed on another screen.
        invalidateOptionsMenu();
    }

    private void initMain() {
        // The list must be in the intent: without that extra this returns null and the title line
        // below throws.
        listMediaFile = getIntent().getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
        webServerController = new WebServerController(this);
        // Every album holds at least one file, so the first one names it.
        binding.tb.setTitle(listMediaFile.get(0).getFolderName());
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_photos, R.layout.layout_ads_native_custom_1, () -> {});

        adapterPhotosList = new PhotosListAdapter(this);
        adapterPhotosList.setItemOnClickListener(this);
        adapterPhotosList.setListImageData(listMediaFile);
        // Positions count across rows, left to right, matching listMediaFile's order.
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhotos.setAdapter(adapterPhotosList);
        binding.pbLoad.setVisibility(View.GONE);
    }

    /** The album's files of one type (1 image, 2 video), in list order. */
    private ArrayList<MediaFileModel> getFiles(int type) {
        // A new list on each call, so callers can put it in an intent without touching
        // listMediaFile; with no file of that type it is empty.
        ArrayList<MediaFileModel> files = new ArrayList<>();
        for (MediaFileModel file : listMediaFile) {
            if (file.getType() == type) {
                files.add(file);
            }
        }
        return files;
    }

    @Override
    public void onItemClick(int position) {
        MediaFileModel file = listMediaFile.get(position);
        // Images need no cast device, so only a video tap checks Constant.isConnected.
        if (file.getType() != 2) {
            ArrayList<MediaFileModel> images = getFiles(1);
            Intent intent = new Intent(this, FullImageViewActivity.class);
            intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, images);
            // The viewer's start index counts images only: for image, video, image, tapping
            // position 2 gives images [first, third] and index 1.
            intent.putExtra(Constant.EXTRA_POSITION_DATA, images.indexOf(file));
            startActivity(intent);
        } else if (!Constant.isConnected) {
            Intent intent = new Intent(this, CastDeviceListActivity.class);
            // With this flag a successful connection returns the grid position as
            // EXTRA_POSITION_RESULT_BACK, and onActivityResult passes it unchanged to castVideo.
            intent.putExtra("come back after connecting", true);
            intent.putExtra(Constant.EXTRA_POSITION_RESULT, position);
            startActivityForResult(intent, REQUEST_CONNECT_THEN_CAST);
        } else {
            castVideo(position);
        }
    }

    /** Opens the remote control on the album's videos, at the one at position in the grid. */
    private void castVideo(int position) {
        // Only videos go to the remote control, so it steps between them without meeting images.
        ArrayList<MediaFileModel> videos = getFiles(2);
        ArrayList<WebVideo> webVideos = new ArrayList<>();
        for (MediaFileModel video : videos) {
            webVideos.add(webServerController.getWebVideo(video));
        }
        Intent intent = new Intent(this, WebVideoPlayActivity.class);
        intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, webVideos);
        // Maps the grid position to the video's index: for image, video, image, video, position 3
        // finds a two-item video list and index 1.
        intent.putExtra(Constant.EXTRA_POSITION_DATA, videos.indexOf(listMediaFile.get(position)));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.media_route_menu_item:
                // Registers this activity for onDeviceConnect calls, the same way
                // CastDeviceListTest collects them.
                new CastDeviceListActivity().setDeviceConnectListener(this);
                startActivityForResult(new Intent(this, CastDeviceListActivity.class), 100);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including a cancelled one, so the icon follows whatever the
        // device list left in Constant.isConnected.
        invalidateOptionsMenu();
        if (requestCode == REQUEST_CONNECT_THEN_CAST && resultCode == RESULT_OK) {
            int position = data.getIntExtra(Constant.EXTRA_POSITION_RESULT_BACK, Constant.NOT_DATA);
            // NOT_DATA is the default when the result carries no position, and then nothing is
            // cast.
            if (position != Constant.NOT_DATA) {
                castVideo(position);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.media_route_menu_item).setIcon(ContextCompat.getDrawable(this,
                Constant.isConnected ? R.drawable.ic_cast_connected_white : R.drawable.ic_cast_white));
        return true;
    }

    @Override
    public void onDeviceConnect(boolean isConnect) {
        // Updates the flag that onItemClick and the menu icon both read.
        Constant.isConnected = isConnect;
        invalidateOptionsMenu();
    }
}
