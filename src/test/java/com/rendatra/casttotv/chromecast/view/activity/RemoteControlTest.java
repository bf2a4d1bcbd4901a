/*
 * Drives WebVideoPlayActivity against a Chromecast session whose receiver is named by a system
 * property, and against a DLNA renderer connected through the device list. setUp points Wi-Fi at
 * loopback and starts a small HTTP server that answers every path with an empty 200, so the hd and
 * sd links resolve. tearDown resets the media router and stops that server. After a DLNA test it
 * also pauses and clears the device list's static UPnP controller before stopping the renderer.
 * connectChromecast must run before open when the screen should find a session, except in the test
 * where a session started later must still get the video.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.ARendererState;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.IRendererCommand;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.IRendererState.State;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.stub.dlna.RendererStandIn;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.sun.net.httpserver.HttpServer;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The remote control on the Chromecast stand-in's session and on the DLNA renderer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer media;
    private String hd;
    private String sd;
    private RendererStandIn renderer;
    /**
     * Keeps the controller of the last opened screen so a test can drive its lifecycle, as the
     * leak test does.
     */
    private ActivityController<WebVideoPlayActivity> shown;

    @BeforeClass
    public static void receiver() {
        // Set once for the class, before any CastContext exists, so the receiver's route carries
        // this name.
        System.setProperty("casttotv.cast.receiver", "Living Room TV");
    }

    @AfterClass
    public static void noReceiver() {
        System.clearProperty("casttotv.cast.receiver");
    }

    @Before
    public void setUp() throws Exception {
        Constant.isConnected = Constant.isChromeCastConnected = Constant.isDLNACastConnected = false;
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets status 200; -1 means no body.
        media.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        media.start();
        hd = "http://127.0.0.1:" + media.getAddress().getPort() + "/clip-720.mp4";
        sd = "http://127.0.0.1:" + media.getAddress().getPort() + "/clip-360.mp4";
    }

    @After
    public void tearDown() {
        MediaRouter.resetGlobalRouter();
        media.stop(0);
        if (renderer != null) {
            CastDeviceListActivity.upnpServiceController.pause();
            CastDeviceListActivity.upnpServiceController = null;
            renderer.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the receiver's route and sets the flags, as the device list does. */
    private CastSession connectChromecast() {
        CastContext.getSharedInstance(app);
        idle();
        MediaRouter router = MediaRouter.getInstance(app);
        // A route is selected only if one has this name; otherwise nothing is selected and the
        // returned session is null.
        for (MediaRouter.RouteInfo route : router.getRoutes()) {
            if (route.getName().equals("Living Room TV")) {
                router.selectRoute(route);
            }
        }
        Constant.isConnected = Constant.isChromeCastConnected = true;
        return CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession();
    }

    private Activity open() {
        ArrayList<WebVideo> videos = new ArrayList<>();
        for (String link : new String[]{hd, sd}) {
            videos.add(new WebVideo("1000", "video/mp4", link, link, "", "", "", false, false, true, "30", "", ""));
        }
        Intent intent = new Intent(app, WebVideoPlayActivity.class)
                .putParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, videos).putExtra(Constant.EXTRA_POSITION_DATA, 0);
        // Stored in shown so the leak test can destroy the screen and drop the reference.
        shown = Robolectric.buildActivity(WebVideoPlayActivity.class, intent).setup();
        idle();
        return shown.get();
    }

    /** A touch released at the given fraction of the bar's width. */
    private static void drag(IndicatorSeekBar bar, float fraction) {
        // Down and up at the same point make the bar jump straight to that fraction; y = 1 keeps
        // the touch on the bar.
        float x = bar.getWidth() * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /**
     * The dialog's list is measured and laid out by hand at 1000x2000 so view holders exist for
     * the click.
     */
    private static void pickResolution(int position) {
        RecyclerView links = ShadowDialog.getLatestDialog().findViewById(R.id.queueListView);
        links.measure(0, 0);
        links.layout(0, 0, 1000, 2000);
        links.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll).performClick();
    }

    /** Runs the main looper until the condition holds (10 s at most), then 1.2 s more for the screen's polling. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        long settled = Long.MAX_VALUE;
        while (System.currentTimeMillis() < settled) {
            // The deadline is checked every round, including during the 1.2 s settle period.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            // Once the condition holds it is not checked again; the loop only runs out the settle
            // time.
            if (settled == Long.MAX_VALUE && condition.getAsBoolean()) {
                settled = System.currentTimeMillis() + 1200;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void chromecastControlsReachTheReceiver() {
        CastSession session = connectChromecast();
        Activity screen = open();
        RemoteMediaClient client = session.getRemoteMediaClient();
        assertEquals(hd, client.getMediaInfo().getContentId());
        assertTrue(client.isPlaying());
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());

        // After 2.1 s of looper time the shown position reads 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", ((TextView) screen.findViewById(R.id.current_time_text)).getText().toString());

        screen.findViewById(R.id.iv_pause).performClick();
        assertFalse(client.isPlaying());
        screen.findViewById(R.id.iv_pause).performClick();
        assertTrue(client.isPlaying());

        IndicatorSeekBar bar = screen.findViewById(R.id.seek_bar);
        drag(bar, 0.5f);
        // Half the bar is 300000 ms, so the receiver reports a 600000 ms clip. The 15 s buttons
        // then move it to 315000 and back to 285000.
        assertEquals(300000, client.getApproximateStreamPosition());
        screen.findViewById(R.id.iv_next_15).performClick();
        assertEquals(315000, client.getApproximateStreamPosition());
        screen.findViewById(R.id.iv_prev_15s).performClick();
        assertEquals(285000, client.getApproximateStreamPosition());

        screen.findViewById(R.id.iv_volume_up).performClick();
        // Volume moves in steps of 0.01: up once from 0.5 gives 0.51, then down twice gives 0.49.
        assertEquals(0.51, session.getVolume(), 1e-9);
        screen.findViewById(R.id.iv_volume_down).performClick();
        screen.findViewById(R.id.iv_volume_down).performClick();
        assertEquals(0.49, session.getVolume(), 1e-9);
        screen.findViewById(R.id.iv_mute).performClick();
        assertTrue(session.isMute());

        screen.findViewById(R.id.iv_speed).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_speed).getVisibility());
        IndicatorSeekBar speed = screen.findViewById(R.id.sb);
        drag(speed, 0.5f);
        // The receiver's playback rate must equal the speed bar's value.
        assertEquals(speed.getProgressFloat(), client.getMediaStatus().getPlaybackRate(), 1e-6);

        screen.findViewById(R.id.iv_queue).performClick();
        idle();
        pickResolution(1);
        // Picking position 1 in the queue dialog loads sd and keeps it playing.
        assertEquals(sd, client.getMediaInfo().getContentId());
        assertTrue(client.isPlaying());

        screen.findViewById(R.id.actionCast).performClick();
        assertEquals(CastDeviceListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Stop leaves the receiver IDLE and finishes the screen.
        screen.findViewById(R.id.iv_stop).performClick();
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, client.getMediaStatus().getPlayerState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aClosedScreenIsNotKeptByTheSession() throws Exception {
        connectChromecast();
        Activity screen = open();
        WeakReference<Activity> closed = new WeakReference<>(screen);
        // Once the screen is destroyed and no strong reference is left, the collector must be able
        // to reclaim it. The loop retries GC up to 50 times before checking.
        shown.pause().stop().destroy();
        shown = null;
        screen = null;
        idle();
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());
    }

    @Test
    public void aSessionStartedWhileOpenGetsTheVideo() {
        CastSession first = connectChromecast();
        open();
        MediaRouter router = MediaRouter.getInstance(app);
        // Unselecting ends the first session. Connecting again makes a new one, and the still-open
        // screen must load hd onto it.
        router.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
        CastSession second = connectChromecast();
        assertNotSame(first, second);
        assertEquals(hd, second.getRemoteMediaClient().getMediaInfo().getContentId());
    }

    @Test
    public void dlnaControlsReachTheRenderer() throws Exception {
        renderer = new RendererStandIn("127.0.0.1", 0, "Kitchen TV");
        renderer.start();
        System.setProperty("casttotv.dlna.address", "127.0.0.1");
        System.setProperty("casttotv.dlna.port", String.valueOf(renderer.getPort()));
        Activity list = Robolectric.buildActivity(CastDeviceListActivity.class).setup().get();
        // Clicking the Kitchen TV row connects it and sets the static controller and factory used
        // below and in tearDown.
        CastDeviceListTest.row(list, "Kitchen TV").performClick();

        Activity screen = open();
        // A second state and command from the same factory read the renderer independently of the
        // screen. reader.resume starts this reading and reader.pause stops it at the end.
        ARendererState tv = CastDeviceListActivity.factory.createRendererState();
        IRendererCommand reader = CastDeviceListActivity.factory.createRendererCommand(tv);
        reader.resume();
        TextView total = screen.findViewById(R.id.total_time_text);
        // The 00:10:00 total shows that the screen took the duration from the renderer.
        await(() -> tv.getState() == State.PLAY && renderer.getMetadata().contains(hd) && total.getText().toString().equals("00:10:00"));

        screen.findViewById(R.id.iv_pause).performClick();
        await(() -> tv.getState() == State.PAUSE);
        screen.findViewById(R.id.iv_pause).performClick();
        await(() -> tv.getState() == State.PLAY);

        // A quarter of the bar is a quarter of the 10-minute duration: "00:02:30".
        drag(screen.findViewById(R.id.seek_bar), 0.25f);
        await(() -> tv.getPosition().startsWith("00:02:3"));
        // +15 s from the bar's 25 %: "00:02:45" (the bar moves by whole percents of 6 s)
        await(() -> ((IndicatorSeekBar) screen.findViewById(R.id.seek_bar)).getProgress() >= 25);
        screen.findViewById(R.id.iv_next_15).performClick();
        await(() -> tv.getPosition().compareTo("00:02:45") >= 0 && tv.getPosition().compareTo("00:03") < 0);
        // Paused, -15 s at 6 s goes to the start and +15 s at 9:54 to the end (the renderer refuses targets outside)
        screen.findViewById(R.id.iv_pause).performClick();
        await(() -> tv.getState() == State.PAUSE);
        drag(screen.findViewById(R.id.seek_bar), 0.01f);
        await(() -> tv.getPosition().equals("00:00:06"));
        screen.findViewById(R.id.iv_prev_15s).performClick();
        await(() -> tv.getPosition().equals("00:00:00"));
        drag(screen.findViewById(R.id.seek_bar), 0.99f);
        await(() -> tv.getPosition().equals("00:09:54"));
        screen.findViewById(R.id.iv_next_15).performClick();
        await(() -> tv.getPosition().equals("00:10:00"));

        screen.findViewById(R.id.iv_volume_up).performClick();
        // Volume and mute presses reach the renderer; one press up reads back as 11.
        await(() -> tv.getVolume() == 11);
        screen.findViewById(R.id.iv_mute).performClick();
        await(tv::isMute);

        screen.findViewById(R.id.iv_queue).performClick();
        idle();
        pickResolution(1);
        // Picking position 1 must send sd's metadata and leave the renderer playing.
        await(() -> renderer.getMetadata().contains(sd) && tv.getState() == State.PLAY);

        screen.findViewById(R.id.iv_stop).performClick();
        // Stop must leave the renderer in STOP and finish the screen.
        await(() -> tv.getState() == State.STOP);
        assertTrue(screen.isFinishing());
        reader.pause();
    }
}
