/*
 * Robolectric tests that drive the app from the launcher splash to either the first-run help
 * screen or the main screen, check which activity each main-screen entry and the cast menu item
 * opens, and check that screens still work when no ad loads. startApp builds the splash, advances
 * the paused main looper by two seconds of fake time so any delayed launch runs, and returns the
 * intent the splash started. The first test starts the app twice, so it relies on whatever the
 * help skip records surviving into the second start within the same test.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;


import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.ads.LoadInterstitialAds;
import com.rendatra.casttotv.chromecast.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start, the main screen's entries and the ads' empty paths. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher, lets the splash pass and returns the screen it opened. */
    private static Intent startApp() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // Null when the splash started nothing, so a caller's getComponent would then throw.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsHowToUseThenSkipOpensMainAndNextStartGoesStraightToMain() {
        Intent first = startApp();
        assertEquals(HelpActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra(Constant.DISPLAY_HOW_TO_USE, false));

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, first).setup().get();
        help.findViewById(R.id.tv_skip).performClick();
        // Skipping help leads to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        // The second start in the same test must skip help, which proves the first-run state was
        // kept.
        assertEquals(MainActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Activity splash = controller.get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // The splash is destroyed before the looper moves on, so a launch it posted earlier must
        // not fire; the two-second idle then shows that nothing was started.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel by index, so a new entry needs its screen at the same
        // position.
        int[] entries = {R.id.cl_screen_mirror, R.id.ll_browser, R.id.ll_photo, R.id.ll_video, R.id.ll_music, R.id.tv_mn_1, R.id.tv_mn_4};
        Class<?>[] screens = {CastForSmartTvActivity.class, WebActivity.class, PhotosAlbumActivity.class,
                VideosAlbumActivity.class, MusicAlbumActivity.class, GuideActivity.class, HelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Builds each opened screen from its own intent, so its creation must succeed with
            // exactly what main passed.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
        shadowOf(main).clickMenuItem(R.id.media_route_menu_item);
        assertEquals(CastDeviceListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAdsPlaceholdersStayEmptyAndTheInterstitialRunsItsCallback() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad loaded the placeholder must have no child views after pending looper work has
        // run.
        assertEquals(0, ((FrameLayout) guide.findViewById(R.id.fl_ad_placeholder_guide)).getChildCount());

        // A one-element array lets the lambda record that the callback ran.
        boolean[] ran = {false};
        // With no interstitial ready, the callback must still run, so the next screen is never
        // blocked.
        LoadInterstitialAds.getInstance().openAdsThenOpenActivity(guide, () -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        guide.findViewById(R.id.bt_ok).performClick();
        assertTrue(guide.isFinishing());
    }
}
