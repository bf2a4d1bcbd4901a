/*
 * Shows a static guide screen under a toolbar with a back arrow and loads a native ad into its
 * placeholder. The screen closes through the OK button or Up navigation, and initMain runs ad
 * loading, toolbar setup and click wiring once from onCreate.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityGuideBinding;
import com.rendatra.casttotv.chromecast.my_interface.NativeAdsListener;

public class GuideActivity extends AppCompatActivity {
    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMain();
    }

    private void initMain() {
        displayAds();
        initView();
        addEvent();
    }

    private void addEvent() {
        binding.btOk.setOnClickListener(view -> finish());
    }

    private void displayAds() {

        // The onFail callback does nothing, so the screen stays usable whatever the ad result.
        NativeAds.getInstance().navigateAds(GuideActivity.this, R.id.fl_ad_placeholder_guide, R.layout.layout_ads_native_custom_1, new NativeAdsListener() {
            @Override
            public void onFail() {

            }
        });
    }

    private void initView() {
        binding.tb.setTitle(R.string.text_guide);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is sent to back handling, after which super's result is still returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
