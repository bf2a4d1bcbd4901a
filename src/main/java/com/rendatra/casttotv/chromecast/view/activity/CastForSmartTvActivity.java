/*
 * Screen-mirroring guide screen: a pager of four guide layouts with an indicator, a native ad, and
 * a connect button whose label and background follow whether a non-virtual secondary display is
 * present. Each onResume calls managerInit, which creates a DisplayManager listener, stores it in
 * a field and syncs the button with the current displays. Display additions and removals then go
 * through onDisplayStateChanged, and onPause unregisters the instance held in the field. Tapping
 * the button hands a callback to the interstitial-ad helper; that callback tries a chain of
 * settings intents and shows a toast if none of them resolves.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.ads.LoadInterstitialAds;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityCastForSmartTvActivityBinding;
import com.rendatra.casttotv.chromecast.utils.Constant;

public class CastForSmartTvActivity extends AppCompatActivity {
    private ActivityCastForSmartTvActivityBinding binding;
    /**
     * Layout resource ids, one per pager page; the adapter's count and inflation both read this
     * array, so it must be set before the adapter is attached.
     */
    private int[] layouts;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Listener created by the most recent onResume; onPause unregisters exactly this instance.
     */
    private DisplayManager.DisplayListener displayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCastForSmartTvActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMain();
    }

    @Override
    protected void onResume() {
        // Registers a fresh listener and syncs the button with the current displays each time the
        // screen returns to the foreground.
        managerInit();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The listener that onResume registered is dropped, so one is registered while shown.
        ((DisplayManager) getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is routed to back handling, but the call still falls through to super and
        // returns its result.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void initMain() {
        displayAds();
        initView();
        addEvent();
    }

    private void displayAds() {

       NativeAds.getInstance().navigateAdsMedium(this, R.id.fl_ad_placeholder_screen_mirror_cast, R.layout.layout_ads_native_custom_medium_new, () -> {

       });
    }

    private void initView() {
        binding.tb.setTitle(R.string.text_screen_mirroring);
        binding.tb.setNavigationIcon(R.drawable.ic_back);
        binding.tb.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(binding.tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Four guide pages, assigned before setAdapter because getCount and instantiateItem read
        // this array.
        layouts = new int[]{R.layout.layout_smart_tv_guide_1, R.layout.layout_smart_tv_guide_2, R.layout.layout_smart_tv_guide_3,
                R.layout.layout_smart_tv_guide_4};
        viewPagerAdapter = new MyViewPagerAdapter();
        binding.vp2.setAdapter(viewPagerAdapter);
        binding.ci3.setViewPager(binding.vp2);
        // Registers the ci3 view's data-set observer on the adapter, so that view is told when the
        // adapter's data changes.
        viewPagerAdapter.registerDataSetObserver(binding.ci3.getDataSetObserver());
    }

    private void addEvent() {
        // The intent chain runs inside the callback given to the interstitial helper, so when it
        // runs depends on that helper.
        binding.btConnect.setOnClickListener(view -> LoadInterstitialAds.getInstance().openAdsThenOpenActivity(CastForSmartTvActivity.this,
                ()->{
                    // Set by the first startActivity that does not throw; each later attempt runs
                    // only while it is still false, so at most one screen is opened.
                    boolean opened = false;

                    try {
                        // startActivity throws ActivityNotFoundException when no installed
                        // activity handles the action, and that is what moves control on to the
                        // next fallback.
                        startActivity(new Intent(Constant.CAST_SETTING));
                        opened = true;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                    // fall back to the Wi-Fi Display picker dialog
                    if (!opened) {
                        try {
                            startActivity(new Intent(Constant.LAUNCH_WFD_PICKER_DLG));
                            opened = true;
                        } catch (Exception e) {
                        }
                    }


                    // open Android Setting Direct
                    if (!opened) {
                        try {
                            startActivity(new Intent(Constant.WIFI_DISPLAY_SETTING));
                            opened = true;
                        } catch (Exception e) {
                        }
                    }

                    // try for HTC Device
                    if (!opened) {
                        try {
                            startActivity(new Intent(Constant.CAST_HTC));
                            opened = true;
                        } catch (Exception e) {
                        }
                    }
                    // Still false only when all four intents threw.
                    if (!opened) {
                        Toast.makeText(CastForSmartTvActivity.this.getApplicationContext(),
                                R.string.text_device_not_support, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void managerInit() {
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);

        displayListener = new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
                Display display = displayManager.getDisplay(displayId);
                onDisplayStateChanged(display);
            }

            @Override
            public void onDisplayRemoved(int displayId) {
                // Any removal resets the button to the connect state, whichever display left.
                onDisplayStateChanged(null);
            }

            @Override
            public void onDisplayChanged(int displayId) {
            }
        };
        // Displays are read before the listener is registered. With more than one display, the
        // last array entry decides the state: two displays pass displays[1], while a single
        // display passes null and shows Connect.
        final Display[] displays = displayManager.getDisplays();
        // A null handler delivers callbacks on the calling thread's looper, here the main thread,
        // so they can update views directly.
        displayManager.registerDisplayListener(displayListener, null);
        if (displays.length > 1) {
            Display display = displays[displays.length - 1];
            onDisplayStateChanged(display);
        } else {
            onDisplayStateChanged(null);
        }
    }

    private void onDisplayStateChanged(Display display) {
        try {
            // A null display, or one whose name equals Constant.VIRTUAL_DISPLAY_NAME, counts as
            // not connected and shows Connect; any other display shows Disconnect with the red
            // selector.
            if (display == null || display.getName().equals(Constant.VIRTUAL_DISPLAY_NAME)) {
                binding.btConnect.setText(R.string.text_connect);
                binding.btConnect.setBackground(getResources().getDrawable(R.drawable.selector_button_screen_mirroring));
            } else {
                binding.btConnect.setText(R.string.text_disconnect);
                binding.btConnect.setBackground(getResources().getDrawable(R.drawable.selector_button_screen_mirroring_red));
            }
        } catch (Exception e) {
            // Failures from the name lookup or resource loading are only logged, and the button
            // keeps its previous look.
            e.printStackTrace();
        }
    }

    /**
     * PagerAdapter over the layouts array: each page is a freshly inflated view that also serves
     * as its own key object.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and then added by hand, because ViewPager expects
            // instantiateItem to add the page to the container itself.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }
    }
}
