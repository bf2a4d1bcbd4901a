/*
 * Inflates every generated binding, a few plain layouts and the main menu in one themed context,
 * failing on the first that throws or yields no view. Each binding is held as a function from the
 * inflater to the binding, so a single loop covers both the plain inflate methods and two lambdas
 * for cases that need more.
 */
package com.rendatra.casttotv.chromecast.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.viewbinding.ViewBinding;

import com.rendatra.casttotv.chromecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** Every binding inflates its layout in the app theme; so do the pages and the menu. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingAndPageInflates() {
        // Wrapping the application in the app theme lets the theme attributes used by the layouts
        // resolve; the bare application context may not provide them.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_CastTVChromecast);
        LayoutInflater inflater = LayoutInflater.from(context);
        // layout_ads_native_custom_medium_new is inflated directly and bound with
        // LayoutAdsNativeCustomMediumBinding, whose bind throws when a view it requires is absent;
        // FastScrollerBinding is given a LinearLayout because its inflate takes a parent.
        List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
                ActivityCastDeviceListBinding::inflate, ActivityCastForSmartTvActivityBinding::inflate,
                ActivityCastForWebBrowserBinding::inflate, ActivityFullImageViewBinding::inflate,
                ActivityGuideBinding::inflate, ActivityHelpBinding::inflate, ActivityMainBinding::inflate,
                ActivityPhotosBinding::inflate, ActivitySplashScreenBinding::inflate,
                ActivityVideoPlayBinding::inflate, ActivityWebBinding::inflate, DialogRateUsBinding::inflate,
                DialogRewardedAdsBinding::inflate, FragmentBottomSheetVideoQualityBinding::inflate,
                FragmentSearchBinding::inflate, ItemCastDeviceBinding::inflate, ItemFolderImageBinding::inflate,
                ItemFullImageBinding::inflate, ItemImagesBinding::inflate, ItemMusicBinding::inflate,
                ItemSearchBrowserBinding::inflate, ItemWebVideoBinding::inflate,
                LayoutAdsNativeCustom1Binding::inflate, LayoutAdsNativeCustomMediumBinding::inflate,
                LayoutAdsNativeCustomMedium2Binding::inflate,
                i -> LayoutAdsNativeCustomMediumBinding.bind(i.inflate(R.layout.layout_ads_native_custom_medium_new, null)),
                i -> FastScrollerBinding.inflate(i, new LinearLayout(context)));
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            // A missing view or an unresolved attribute makes inflation throw, so most failures
            // surface before the assertion itself.
            assertNotNull(inflate.apply(inflater).getRoot());
        }
        // Pages with no binding class are inflated by resource id alone, with a null parent so no
        // layout params are needed.
        int[] pages = {R.layout.layout_help_1, R.layout.layout_help_2, R.layout.layout_help_3,
                R.layout.layout_help_4, R.layout.layout_help_5, R.layout.layout_smart_tv_guide_1,
                R.layout.layout_smart_tv_guide_2, R.layout.layout_smart_tv_guide_3, R.layout.layout_smart_tv_guide_4};
        for (int page : pages) {
            assertNotNull(inflater.inflate(page, null));
        }
        MenuBuilder menu = new MenuBuilder(context);
        // MenuBuilder is a menu with no activity behind it, filled by AppCompat's menu inflater.
        new SupportMenuInflater(context).inflate(R.menu.menu_main, menu);
        // Both list activities look this item up to set their cast icon, so it must exist and
        // carry an icon.
        assertNotNull(menu.findItem(R.id.media_route_menu_item).getIcon());
    }
}
