/*
 * Lists the tracks passed in the launching intent and hands a tapped one to the remote control
 * screen. initMain reads the list once and gives it to the adapter, so adapter positions index
 * listMediaFile directly. onItemClick calls castTrack at once, or, while the app-wide
 * Constant.isConnected flag is false, first opens CastDeviceListActivity for a result that brings
 * the tapped position back to onActivityResult, which then calls castTrack. The toolbar's cast
 * icon follows the same flag and is redrawn on resume, after any activity result and on
 * onDeviceConnect.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.MusicsListAdapter;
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
 * The tracks of one album. Tapping one casts it through WebVideoPlayActivity, after the device
 * list when nothing is connected.
 */
public class MusicsListActivity extends AppCompatActivity implements ItemOnClickListener, DeviceConnectListener {
    /**
     * Request code for a device list opened on behalf of a pending tap. onActivityResult acts only
     * on this code; code 100 from the cast menu item only leads to a menu redraw.
     */
    private static final int REQUEST_CONNECT_THEN_CAST = 101;
    private ActivityPhotosBinding binding;
    private MusicsListAdapter adapterMusicsList;
    /**
     * The album exactly as passed in the intent, in the order the adapter shows it.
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
        // The discovery controller is a static field of CastDeviceListActivity and stays null
        // until that screen has created it; once it exists it is resumed here with this activity.
        if (CastDeviceListActivity.upnpServiceController != null) {
            CastDeviceListActivity.upnpServiceController.resume(this);
        }
        // A connection made or dropped on another screen only changes Constant.isConnected, so the
        // menu is rebuilt to pick the matching cast icon.
        invalidateOptionsMenu();
    }

    private void initMain() {
        // The list must be in the intent: without that extra this returns null and the title line
        // below throws.
        listMediaFile = getIntent().getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
        webServerController = new WebServerController(this);
        // Every album holds at least one track, so the first one names it.
        binding.tb.setTitle(listMediaFile.get(0).getSongAlbum());
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_photos, R.layout.layout_ads_native_custom_1, () -> {});

        adapterMusicsList = new MusicsListAdapter(this);
        adapterMusicsList.setOnItemClickListner(this);
        binding.rvPhotos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhotos.setAdapter(adapterMusicsList);
        adapterMusicsList.setImageDataList(listMediaFile);
        // This screen reuses ActivityPhotosBinding, so its views carry the photo screen's ids; the
        // list is already in memory, so the progress bar is hidden at once.
        binding.pbLoad.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        if (!Constant.isConnected) {
            Intent intent = new Intent(this, CastDeviceListActivity.class);
            // With this flag the device list finishes after connecting and returns RESULT_OK with
            // EXTRA_POSITION_RESULT copied to EXTRA_POSITION_RESULT_BACK, as CastDeviceListTest
            // checks; that value is what onActivityResult reads.
            intent.putExtra("come back after connecting", true);
            intent.putExtra(Constant.EXTRA_POSITION_RESULT, position);
            startActivityForResult(intent, REQUEST_CONNECT_THEN_CAST);
        } else {
            castTrack(position);
        }
    }

    /** Opens the remote control on the album's tracks, at the one at position. */
    private void castTrack(int position) {
        ArrayList<WebVideo> webVideos = new ArrayList<>();
        // Every track is converted, not only the tapped one, so the remote control can move
        // through the album; position stays valid because the converted list keeps listMediaFile's
        // order and length.
        for (MediaFileModel track : listMediaFile) {
            // webServerController is created in initMain, which always runs in onCreate before any
            // tap can arrive.
            webVideos.add(webServerController.getWebVideo(track));
        }
        Intent intent = new Intent(this, WebVideoPlayActivity.class);
        intent.putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, webVideos);
        intent.putExtra(Constant.EXTRA_POSITION_DATA, position);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.media_route_menu_item:
                // Registers this activity for onDeviceConnect calls; CastDeviceListTest registers
                // the same way and receives a true for each connection and a false on disconnect.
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
                castTrack(position);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The icon is chosen from the global flag each time the menu is built, which is why every
        // connection change ends in invalidateOptionsMenu.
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
