/*
 * Drives CastDeviceListActivity under Robolectric with a Cast receiver named through the
 * casttotv.cast.receiver property and a RendererStandIn named Kitchen TV, tapping rows that row
 * finds and reading their selection marks through mark. The checks cover the global Constant
 * connection flags, the static controller's selected renderer, the Cast session, and the values
 * collected in told from onDeviceConnect. setUp and tearDown reset the flags, the MediaRouter and
 * the static controller, since each of them outlives a single test.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.stub.dlna.RendererStandIn;
import com.rendatra.casttotv.chromecast.utils.Constant;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The device list finds the stand-in receiver's route and the DLNA renderer stand-in, and connects each. */
@RunWith(RobolectricTestRunner.class)
public class CastDeviceListTest {
    /**
     * Every value passed to onDeviceConnect, in order.
     */
    private final List<Boolean> told = new ArrayList<>();
    private RendererStandIn renderer;

    @BeforeClass
    public static void receiver() {
        // The name the tests look for as the Chromecast row; it is cleared after the class so
        // later classes do not see it.
        System.setProperty("casttotv.cast.receiver", "Living Room TV");
    }

    @AfterClass
    public static void noReceiver() {
        System.clearProperty("casttotv.cast.receiver");
    }

    @Before
    public void setUp() throws Exception {
        // The flags are static and may be left set by an earlier test, so each test starts
        // disconnected.
        Constant.isConnected = Constant.isChromeCastConnected = Constant.isDLNACastConnected = false;
        // Registered through a new instance, as the list activities do; the calls then arrive in
        // told.
        new CastDeviceListActivity().setDeviceConnectListener(told::add);
        renderer = new RendererStandIn("127.0.0.1", 0, "Kitchen TV");
        renderer.start();
        // Given before the activity is built, so its controller can reach this renderer on
        // loopback.
        System.setProperty("casttotv.dlna.address", "127.0.0.1");
        System.setProperty("casttotv.dlna.port", String.valueOf(renderer.getPort()));
    }

    @After
    public void tearDown() {
        // Drops MediaRouter's process-wide state so routes from this test do not carry into the
        // next.
        MediaRouter.resetGlobalRouter();
        // The controller is static on the activity; pausing and clearing it means the next test's
        // activity starts with none, and that test's renderer listens on a new port.
        CastDeviceListActivity.upnpServiceController.pause();
        CastDeviceListActivity.upnpServiceController = null;
        renderer.stop();
    }

    /** The row listing the named device, waiting 10 s at most for it. */
    static View row(Activity activity, String name) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.rv_devices);
        // Polls every 20 ms; each pass runs pending main-looper work so discovery results reach
        // the adapter.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Nothing lays the list out in the test, so it is measured and placed at 1000 by 2000
            // pixels by hand; without that, RecyclerView creates no child rows to search.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 2000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // The row's tv_device_name text must equal the device name exactly.
                if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_device_name)).getText().toString())) {
                    return rv.getChildAt(i);
                }
            }
        }
        // Reached only when the name never appeared within 10 s.
        throw new AssertionError(name + " not listed");
    }

    private static int mark(Activity activity, String name) throws InterruptedException {
        // The visibility of the row's iv_selected mark: VISIBLE for the connected device, GONE
        // otherwise.
        return row(activity, name).findViewById(R.id.iv_selected).getVisibility();
    }

    @Test
    public void tapConnectsChromecastInPlaceOfTheRendererAndDisconnectEndsIt() throws Exception {
        CastDeviceListActivity list = Robolectric.buildActivity(CastDeviceListActivity.class).setup().get();
        // Connecting the renderer first shows that tapping the Chromecast afterwards replaces that
        // connection rather than adding a second one.
        row(list, "Kitchen TV").performClick();
        row(list, "Living Room TV").performClick();

        assertNull(CastDeviceListActivity.upnpServiceController.getSelectedRenderer());
        assertTrue(Constant.isConnected && Constant.isChromeCastConnected && !Constant.isDLNACastConnected);
        assertEquals(View.VISIBLE, mark(list, "Living Room TV"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_searching).getVisibility());
        assertNotNull(CastContext.getSharedInstance(list).getSessionManager().getCurrentCastSession());
        // Opened without the come-back flag, the list stays open after connecting.
        assertFalse(list.isFinishing());

        list.findViewById(R.id.bt_disconnect).performClick();
        assertFalse(Constant.isConnected || Constant.isChromeCastConnected || Constant.isDLNACastConnected);
        assertEquals(View.GONE, mark(list, "Living Room TV"));
        assertNull(CastContext.getSharedInstance(list).getSessionManager().getCurrentCastSession());
        // One true for each tap that connected, then one false for the disconnect.
        assertEquals(List.of(true, true, false), told);
    }

    @Test
    public void tapConnectsDlnaRendererInPlaceOfTheChromecastAndDisconnectEndsIt() throws Exception {
        CastDeviceListActivity list = Robolectric.buildActivity(CastDeviceListActivity.class).setup().get();
        row(list, "Living Room TV").performClick();
        // The reverse order: the renderer must take over from a live Cast session, which then
        // ends.
        row(list, "Kitchen TV").performClick();

        assertNull(CastContext.getSharedInstance(list).getSessionManager().getCurrentCastSession());
        assertTrue(Constant.isConnected && Constant.isDLNACastConnected && !Constant.isChromeCastConnected);
        assertEquals("Kitchen TV", CastDeviceListActivity.upnpServiceController.getSelectedRenderer().getDetails().getFriendlyName());
        assertEquals(View.VISIBLE, mark(list, "Kitchen TV"));
        assertEquals(View.GONE, mark(list, "Living Room TV"));

        list.findViewById(R.id.bt_disconnect).performClick();
        assertFalse(Constant.isConnected || Constant.isChromeCastConnected || Constant.isDLNACastConnected);
        assertNull(CastDeviceListActivity.upnpServiceController.getSelectedRenderer());
        assertEquals(View.GONE, mark(list, "Kitchen TV"));
        assertEquals(List.of(true, true, false), told);
    }

    @Test
    public void openedToComeBackReturnsThePosition() throws Exception {
        // The same extras the list screens send when a tap needs a device first.
        Intent intent = new Intent().putExtra("come back after connecting", true).putExtra(Constant.EXTRA_POSITION_RESULT, 3);
        CastDeviceListActivity list = Robolectric.buildActivity(CastDeviceListActivity.class, intent).setup().get();
        row(list, "Kitchen TV").performClick();

        // Connecting finishes the list and returns 3 under EXTRA_POSITION_RESULT_BACK, the value
        // MusicsListActivity and PhotosListActivity read in onActivityResult.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(3, shadowOf(list).getResultIntent().getIntExtra(Constant.EXTRA_POSITION_RESULT_BACK, -1));
    }

    @Test
    public void startMirrorOpensTheMirroringGuide() {
        CastDeviceListActivity list = Robolectric.buildActivity(CastDeviceListActivity.class).setup().get();
        list.findViewById(R.id.bt_start_mirror).performClick();
        // The started intent is read from the shadow; the guide screen itself is not run.
        assertEquals(CastForSmartTvActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
