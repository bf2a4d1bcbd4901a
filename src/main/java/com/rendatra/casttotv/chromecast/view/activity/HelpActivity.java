/*
 * Runs a five-page how-to-use pager in two modes chosen by the DISPLAY_HOW_TO_USE intent extra. As
 * first-run onboarding it hides the toolbar, shows a skip link and loads no native ad. Finishing
 * through Start or Skip passes a callback to the interstitial helper that stores FIRST_OPEN_APP as
 * false and starts MainActivity, and back closes the task. Otherwise it acts as a help screen with
 * toolbar, ad and Finish button. A page-change listener keeps the dot row and the button label in
 * step with the current page.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.ads.LoadInterstitialAds;
import com.rendatra.casttotv.chromecast.ads.MyApplication;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityHelpBinding;
import com.rendatra.casttotv.chromecast.utils.AppPreferences;
import com.rendatra.casttotv.chromecast.utils.Constant;

public class HelpActivity extends AppCompatActivity {
    private ActivityHelpBinding binding;
    private MyViewPagerAdapter viewPagerAdapter;
    private int[] layouts;
    private TextView[] dots;
    private AppPreferences appPreferences;
    /**
     * True when opened as onboarding; read from the intent once in initMain, then consulted by
     * back handling, view setup and the button.
     */
    private boolean isFirstDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityHelpBinding.inflate(getLayoutInflater());
        appPreferences = AppPreferences.getInstance(this);
        setContentView(binding.getRoot());
        initMain();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Consumes the Up event so super does not handle it as well.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // In onboarding mode the shared shouldOpenAds flag is cleared, then finishAffinity
        // finishes this activity together with those beneath it in the same task.
        if (isFirstDisplay) {
            MyApplication.shouldOpenAds = false;
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    private void initMain() {
        isFirstDisplay = getIntent().getBooleanExtra(Constant.DISPLAY_HOW_TO_USE, false);
        if (!isFirstDisplay) {
            displayAds();
        }
        initView();
    }

    private void displayAds() {

        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_help, R.layout.layout_ads_native_custom_1, () -> {

        });
    }

    private void initView() {
        if (isFirstDisplay) {
            binding.tb.setVisibility(View.GONE);
            binding.tvSkip.setVisibility(View.VISIBLE);
        } else {
            binding.tvSkip.setVisibility(View.GONE);
            binding.tb.setTitle(R.string.title_how_to_use);
            binding.tb.setNavigationIcon(R.drawable.ic_back);
            binding.tb.setTitleTextColor(getResources().getColor(R.color.color_text_default_1));
            setSupportActionBar(binding.tb);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewPagerAdapter = new MyViewPagerAdapter();
        layouts = new int[]{R.layout.layout_help_1, R.layout.layout_help_2, R.layout.layout_help_3,
                R.layout.layout_help_4, R.layout.layout_help_5};
        // Dots are drawn for page 0 here because onPageSelected fires only on later page changes;
        // layouts must already be set, since the dot count comes from it.
        addPagerDots(0);
        binding.vp.setAdapter(viewPagerAdapter);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                addPagerDots(position);
                // The last page (index 4 of 5) switches the label to Start in onboarding or Finish
                // otherwise, and every other page shows Next.
                if (position == layouts.length - 1) {
                    if (isFirstDisplay) {
                        binding.skipButton.setText(getString(R.string.text_start));
                    } else {
                        binding.skipButton.setText(getString(R.string.text_finish));
                    }
                } else {
                    binding.skipButton.setText(getString(R.string.text_next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.skipButton.setOnClickListener(view -> {
            // Same last-page test as the label: on the last page the button ends the flow, and
            // anywhere else it advances one page.
            if ((layouts.length - 1) == binding.vp.getCurrentItem()) {
                if (isFirstDisplay) {
                    LoadInterstitialAds.getInstance().openAdsThenOpenActivity(HelpActivity.this,
                            () -> {
                                // FIRST_OPEN_APP is stored as false before MainActivity starts, on
                                // this path and on the skip link alike.
                                appPreferences.saveData(Constant.FIRST_OPEN_APP, false);
                                openMainActivity();
                            });
                } else {
                    finish();
                }
            } else {
                binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1);
            }

        });

        // Skip ends onboarding from any page, using the same save-and-open callback as the
        // last-page button.
        binding.tvSkip.setOnClickListener(view -> LoadInterstitialAds.getInstance().openAdsThenOpenActivity(HelpActivity.this,
                () -> {
                    appPreferences.saveData(Constant.FIRST_OPEN_APP, false);
                    openMainActivity();
                }));
    }

    /**
     * Rebuilds the whole dot row on each call rather than recoloring. Every dot takes
     * colorInactive[currentPage] and the current one colorActive[currentPage], so both color
     * arrays need at least layouts.length entries; for page 2, five dots get colorInactive[2] and
     * dot 2 is then set to colorActive[2].
     */
    private void addPagerDots(int currentPage) {
        this.dots = new TextView[layouts.length];
        int[] colorActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorInactive = getResources().getIntArray(R.array.array_dot_inactive);
        this.binding.dotLayout.removeAllViews();

        for (int i = 0; i < this.dots.length; ++i) {
            this.dots[i] = new TextView(this);
            this.dots[i].setText(Html.fromHtml("&#8226;"));
            this.dots[i].setTextSize(35.0F);
            this.dots[i].setTextColor(colorInactive[currentPage]);
            this.binding.dotLayout.addView(this.dots[i]);
        }

        // Guards the index write for an empty layouts array.
        if (this.dots.length > 0) {
            this.dots[currentPage].setTextColor(colorActive[currentPage]);
        }

    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated from layouts[position] without attaching and added by hand; the view itself
            // is returned as the key that isViewFromObject matches by identity.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    private void openMainActivity() {
        // Starts MainActivity with an explicit intent; this activity is not finished here.
        startActivity(new Intent(this, MainActivity.class));
    }
}
