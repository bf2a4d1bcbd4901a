package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.databinding.ActivityMainBinding;
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener;
import com.rendatra.casttotv.chromecast.utils.Constant;

/**
 * The main screen: one entry for each screen, and the cast icon that opens the device list.
 */
public class MainActivity extends AppCompatActivity implements DeviceConnectListener {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tb.setTitle(R.string.app_name);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        binding.clScreenMirror.setOnClickListener(v -> open(CastForSmartTvActivity.class));
        binding.llBrowser.setOnClickListener(v -> open(WebActivity.class));
        binding.llPhoto.setOnClickListener(v -> open(PhotosAlbumActivity.class));
        binding.llVideo.setOnClickListener(v -> open(VideosAlbumActivity.class));
        binding.llMusic.setOnClickListener(v -> open(MusicAlbumActivity.class));
        binding.tvMn1.setOnClickListener(v -> open(GuideActivity.class));
        binding.tvMn4.setOnClickListener(v -> open(HelpActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast icon follows connections made on other screens.
        invalidateOptionsMenu();
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.media_route_menu_item).setIcon(ContextCompat.getDrawable(this,
                Constant.isConnected ? R.drawable.ic_cast_connected_white : R.drawable.ic_cast_white));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.media_route_menu_item) {
            new CastDeviceListActivity().setDeviceConnectListener(this);
            startActivityForResult(new Intent(this, CastDeviceListActivity.class), 100);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDeviceConnect(boolean isConnect) {
        Constant.isConnected = isConnect;
        invalidateOptionsMenu();
    }
}
