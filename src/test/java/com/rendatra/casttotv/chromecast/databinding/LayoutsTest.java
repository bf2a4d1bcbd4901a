package com.rendatra.casttotv.chromecast.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.casttotv.chromecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding finds each of its views, of the type it casts to, in the layout it inflates;
 * the layouts the code inflates without a binding hold the views it looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_CastTVChromecast));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        Class<?>[] bindings = {ActivityCastDeviceListBinding.class, ActivityCastForSmartTvActivityBinding.class,
                ActivityCastForWebBrowserBinding.class, ActivityFullImageViewBinding.class, ActivityGuideBinding.class,
                ActivityHelpBinding.class, ActivityMainBinding.class, ActivityPhotosBinding.class,
                ActivitySplashScreenBinding.class, ActivityVideoPlayBinding.class, ActivityWebBinding.class,
                DialogRateUsBinding.class, DialogRewardedAdsBinding.class, FragmentBottomSheetVideoQualityBinding.class,
                FragmentSearchBinding.class, ItemCastDeviceBinding.class, ItemFolderImageBinding.class,
                ItemFullImageBinding.class, ItemImagesBinding.class, ItemMusicBinding.class, ItemSearchBrowserBinding.class,
                ItemWebVideoBinding.class, LayoutAdsNativeCustom1Binding.class, LayoutAdsNativeCustomMediumBinding.class,
                LayoutAdsNativeCustomMedium2Binding.class};
        for (Class<?> binding : bindings) {
            // bind throws, naming the view, when one is missing or of another type.
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        }
        FastScrollerBinding.inflate(inflater, parent);
        LayoutAdsNativeCustomMediumBinding.bind(inflater.inflate(R.layout.layout_ads_native_custom_medium_new, parent, false));

        View exit = inflater.inflate(R.layout.dialog_exit_browser, parent, false);
        assertTrue(exit.findViewById(R.id.tv_exit) instanceof TextView && exit.findViewById(R.id.tv_cancel) instanceof TextView);
        assertTrue(inflater.inflate(R.layout.dialog_no_resource_found, parent, false).findViewById(R.id.actionOk) instanceof TextView);
        View queue = inflater.inflate(R.layout.dialog_queue_layout, parent, false);
        assertTrue(queue.findViewById(R.id.titleText) instanceof TextView && queue.findViewById(R.id.queueListView) instanceof RecyclerView);
    }
}
