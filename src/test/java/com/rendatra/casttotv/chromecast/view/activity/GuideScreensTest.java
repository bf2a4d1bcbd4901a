/*
 * Drives the help pages and the screen-mirroring guide under Robolectric and checks what their
 * views show after each click. checkPages walks the five-page pager through its bottom button,
 * idling the main looper after every click so the page change and its dot recolouring run before
 * the next checks. The two help tests differ only in the DISPLAY_HOW_TO_USE extra, which decides
 * toolbar and skip visibility, the last button label and what the final click does. The mirroring
 * tests register a Wi-Fi display settings activity with the shadow package manager, add and remove
 * displays, and count the listeners DisplayManagerGlobal holds across lifecycle steps.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.ads.MyApplication;
import com.rendatra.casttotv.chromecast.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The how-to-use pages in both modes and the screen-mirroring guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    /**
     * Walks all five pages starting from page 0, checking the pager index, the five dots and the
     * button label on each. It clicks only on pages 0 to 3, so it returns with the pager on the
     * last page and leaves the final click to the caller.
     */
    private static void checkPages(HelpActivity help, int lastLabel) {
        int[] active = help.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = help.getResources().getIntArray(R.array.array_dot_inactive);
        ViewPager vp = help.findViewById(R.id.vp);
        TextView button = help.findViewById(R.id.skipButton);
        LinearLayout dots = help.findViewById(R.id.dotLayout);
        for (int page = 0; page < 5; page++) {
            assertEquals(page, vp.getCurrentItem());
            assertEquals(5, dots.getChildCount());
            for (int i = 0; i < 5; i++) {
                // The colour arrays are indexed by the current page, not by the dot. On page 2,
                // dot 2 must show active[2] and every other dot inactive[2], so each page may use
                // its own colour pair.
                assertEquals(i == page ? active[page] : inactive[page], ((TextView) dots.getChildAt(i)).getCurrentTextColor());
            }
            // Page 0's label is never checked. From page 1 the button reads text_next until page
            // 4, where it shows the label the caller passes (text_finish or text_start).
            if (page > 0) {
                assertEquals(help.getString(page == 4 ? lastLabel : R.string.text_next), button.getText().toString());
            }
            // No click on page 4, because a click there finishes the screen or starts the next
            // one.
            if (page < 4) {
                button.performClick();
                // The click's effects are posted to the main looper; without this idle the next
                // round would still see the old page.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void howToUseFromMainShowsToolbarAndFinishCloses() {
        // Started without extras, the screen is in the mode used when it is opened from the main
        // screen.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(View.VISIBLE, help.findViewById(R.id.tb).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.tv_skip).getVisibility());
        checkPages(help, R.string.text_finish);
        help.findViewById(R.id.skipButton).performClick();
        assertTrue(help.isFinishing());
        // In this mode, finishing starts no other screen.
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    @Test
    public void firstRunModeHidesToolbarStartsMainAndBackClosesTheApp() {
        // The DISPLAY_HOW_TO_USE extra switches the screen into first-run mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra(Constant.DISPLAY_HOW_TO_USE, true);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals(View.GONE, help.findViewById(R.id.tb).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.tv_skip).getVisibility());
        checkPages(help, R.string.text_start);
        help.findViewById(R.id.skipButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        help.onBackPressed();
        assertTrue(help.isFinishing());
        // In first-run mode, back also leaves MyApplication.shouldOpenAds false.
        assertTrue(!MyApplication.shouldOpenAds);
    }

    @Test
    public void mirroringGuideConnectsThroughTheFirstResolvableScreenAndFollowsDisplays() {
        CastForSmartTvActivity activity = Robolectric.buildActivity(CastForSmartTvActivity.class).setup().get();
        ViewPager vp = activity.findViewById(R.id.vp2);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.ci3)).getChildCount());
        TextView connect = activity.findViewById(R.id.bt_connect);
        assertEquals(activity.getString(R.string.text_connect), connect.getText().toString());

        // checkActivities(true) makes a start of an unresolvable intent fail, so the first click
        // finds no settings screen and shows the not-supported toast instead of starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        connect.performClick();
        assertEquals(activity.getString(R.string.text_device_not_support), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering an activity whose filter holds WIFI_DISPLAY_SETTING in the default category
        // lets the second click resolve that action and start it.
        ComponentName settings = new ComponentName("com.android.settings", "WifiDisplaySettings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Constant.WIFI_DISPLAY_SETTING);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        connect.performClick();
        assertEquals(Constant.WIFI_DISPLAY_SETTING, shadowOf(activity).getNextStartedActivity().getAction());

        // Adding a display and idling delivers the display-added callback, which turns the label
        // to text_disconnect. Removing the display turns it back to text_connect.
        int displayId = ShadowDisplayManager.addDisplay("w400dp-h300dp");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.text_disconnect), connect.getText().toString());
        ShadowDisplayManager.removeDisplay(displayId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.text_connect), connect.getText().toString());
    }

    @Test
    public void theMirroringGuideFollowsDisplaysOnlyWhileShown() throws Exception {
        // DisplayManagerGlobal is reached by reflection so the registered display listeners can be
        // counted directly.
        Object displays = ReflectionHelpers.callStaticMethod(Class.forName("android.hardware.display.DisplayManagerGlobal"), "getInstance");
        List<?> listeners = ReflectionHelpers.getField(displays, "mDisplayListeners");
        int before = listeners.size();
        ActivityController<CastForSmartTvActivity> guide = Robolectric.buildActivity(CastForSmartTvActivity.class).setup();
        int shown = listeners.size();
        // Repeated pause and resume must leave the count where setup left it, so no extra listener
        // piles up on each resume.
        guide.pause().resume().pause().resume();
        assertEquals(shown, listeners.size());
        guide.pause().stop().destroy();
        // After destroy the count must be back at the value it had before the screen was built.
        assertEquals(before, listeners.size());
    }
}
