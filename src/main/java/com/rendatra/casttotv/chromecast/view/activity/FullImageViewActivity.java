package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.FullImageViewPagerAdapter;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityFullImageViewBinding;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.utils.WebServerController;

import java.util.ArrayList;

/**
 * Swipes through an album's images, zoomable, starting at the tapped one. Prev and next move one
 * page; pause starts or stops a slideshow that moves one page every SLIDE_DELAY_MS, from the last
 * back to the first. While a device is connected, the shown image is cast to it.
 */
public class FullImageViewActivity extends AppCompatActivity implements DeviceConnectListener {
    private static final long SLIDE_DELAY_MS = 3000;
    public static Handler slideShowHandler;
    public static Runnable runnable;
    public static boolean isQueueImageDisplay;
    private ActivityFullImageViewBinding binding;
    private ArrayList<MediaFileModel> listMediaFile;
    private WebServerController webServerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMain();
    }

    private void initMain() {
        listMediaFile = getIntent().getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
        webServerController = new WebServerController(this);
        binding.tb.setTitle(R.string.text_title_photos);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_cast_full_image, R.layout.layout_ads_native_custom_1, () -> {});

        binding.vp2.setAdapter(new FullImageViewPagerAdapter(listMediaFile, null));
        binding.vp2.setCurrentItem(getIntent().getIntExtra(Constant.EXTRA_POSITION_DATA, 0), false);
        binding.pb.setVisibility(View.GONE);
        castImage();
        binding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                castImage();
            }
        });

        slideShowHandler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            binding.vp2.setCurrentItem((binding.vp2.getCurrentItem() + 1) % listMediaFile.size());
            slideShowHandler.postDelayed(runnable, SLIDE_DELAY_MS);
        };
        binding.ivPrev.setOnClickListener(v -> binding.vp2.setCurrentItem(binding.vp2.getCurrentItem() - 1));
        binding.ivNext.setOnClickListener(v -> binding.vp2.setCurrentItem(binding.vp2.getCurrentItem() + 1));
        binding.ivPause.setOnClickListener(v -> {
            isQueueImageDisplay = !isQueueImageDisplay;
            if (isQueueImageDisplay) {
                binding.ivPause.setImageResource(R.drawable.ic_pause_wbg);
                slideShowHandler.postDelayed(runnable, SLIDE_DELAY_MS);
            } else {
                binding.ivPause.setImageResource(R.drawable.ic_play_wbg);
                slideShowHandler.removeCallbacks(runnable);
            }
        });
    }

    /** Sends the shown image, by its server URL, to the connected Chromecast or DLNA renderer. */
    private void castImage() {
        MediaFileModel file = listMediaFile.get(binding.vp2.getCurrentItem());
        if (Constant.isChromeCastConnected) {
            CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession().getRemoteMediaClient()
                    .load(new MediaLoadRequestData.Builder().setMediaInfo(webServerController.getImageMediaInfo(file))
                            .setAutoplay(true).build());
        } else if (Constant.isDLNACastConnected) {
            file.setMediaCastUrl(webServerController.getUrl(file.getFilePath()));
            CastDeviceListActivity.factory.createRendererCommand(CastDeviceListActivity.factory.createRendererState()).launchItem(file);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen ends its slideshow.
        isQueueImageDisplay = false;
        slideShowHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.media_route_menu_item:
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
        invalidateOptionsMenu();
        // A device connected from the device list gets the shown image at once.
        castImage();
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
        Constant.isConnected = isConnect;
        invalidateOptionsMenu();
    }
}
