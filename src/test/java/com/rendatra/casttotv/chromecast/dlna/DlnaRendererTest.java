package com.rendatra.casttotv.chromecast.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.rendatra.casttotv.chromecast.dlna.controller.RendererListener;
import com.rendatra.casttotv.chromecast.dlna.controller.UpnpServiceController;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.ARendererState;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.Factory;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.IRendererCommand;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.IRendererState.State;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.stub.dlna.RendererStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.Device;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The controller finding the renderer stand-in on loopback, and commands driving it. */
@RunWith(RobolectricTestRunner.class)
public class DlnaRendererTest {
    /**
     * The listener may run off the test thread; a copy-on-write list can be read without locking
     * while another thread adds to it.
     */
    private final List<Device<?, ?, ?>> added = new CopyOnWriteArrayList<>();
    private RendererStandIn renderer;
    private HttpServer media;
    private UpnpServiceController controller;
    private Factory factory;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, read back with getPort.
        renderer = new RendererStandIn("127.0.0.1", 0, "Test TV");
        renderer.start();
        // Set before the controller is built, carrying the renderer's loopback address and its
        // actual port.
        System.setProperty("casttotv.dlna.address", "127.0.0.1");
        System.setProperty("casttotv.dlna.port", String.valueOf(renderer.getPort()));
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every request to /clip.mp4 with status 200 and four zero bytes; the length given
        // to sendResponseHeaders matches what is written.
        media.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        media.start();
        controller = new UpnpServiceController(RuntimeEnvironment.getApplication());
        controller.addRendererListener(new RendererListener() {
            @Override
            public void onRendererAdded(Device<?, ?, ?> device) {
                added.add(device);
            }

            @Override
            public void onRendererRemoved(Device<?, ?, ?> device) {
            }
        });
        // Resuming starts the search, and setUp blocks until the listener has seen at least one
        // renderer.
        controller.resume(Robolectric.buildActivity(Activity.class).get());
        await(() -> !added.isEmpty());
        // The first listed renderer becomes the target; the first assertion of the play test
        // expects it to be Test TV.
        controller.setSelectedRenderer(controller.getRenderers().get(0));
        factory = new Factory(controller);
    }

    @After
    public void tearDown() {
        // The controller is paused first, so it stops before the renderer it talks to goes away.
        controller.pause();
        renderer.stop();
        media.stop(0);
    }

    @Test
    public void launchedItemPlaysAndStateFollowsRenderer() {
        assertEquals("Test TV", added.get(0).getDetails().getFriendlyName());
        ARendererState state = factory.createRendererState();
        IRendererCommand command = factory.createRendererCommand(state);
        AtomicInteger notified = new AtomicInteger();
        state.addObserver((observable, arg) -> notified.incrementAndGet());
        // Without resume the state is not filled; the reader below is started the same way and
        // stopped with pause.
        command.resume();

        command.launchItem(item("http://127.0.0.1:" + media.getAddress().getPort() + "/clip.mp4"));
        // The renderer reports a 600 second duration for the clip; the wait holds until both the
        // play state and the duration have arrived.
        await(() -> state.getState() == State.PLAY && state.getDurationSeconds() == 600);
        // The item was made with type 2, so its metadata goes out as a video item.
        assertTrue(renderer.getMetadata().contains("object.item.videoItem"));
        // Speed is set on the state object, yet the wait checks the renderer, so setting it on the
        // state sends it on.
        state.setPlaybackSpeed("2");
        await(() -> renderer.getSpeed().equals("2"));
        command.commandPause();
        await(() -> state.getState() == State.PAUSE);
        // Seeking to 60 s of 600 s leaves 540 s, shown as -00:09:00, and 60 / 600 gives the 10
        // percent asserted next.
        command.commandSeek("00:01:00");
        await(() -> state.getRemainingDuration().equals("-00:09:00"));
        assertEquals(10, state.getElapsedPercent());
        // Volume goes through the command and mute through the state; the second pair below shows
        // that both reached the renderer.
        command.setVolume(7);
        state.setMute(true);
        // A second state filled only from the renderer's answers.
        ARendererState read = factory.createRendererState();
        IRendererCommand reader = factory.createRendererCommand(read);
        reader.resume();
        await(() -> read.getVolume() == 7 && read.isMute() && read.getState() == State.PAUSE);
        reader.pause();
        command.commandStop();
        await(() -> state.getState() == State.STOP);
        command.pause();
        // Observers were told at least once over the whole run.
        assertTrue(notified.get() > 0);
    }

    @Test
    public void unreachableUrlIsReportedAsError() {
        ARendererState state = factory.createRendererState();
        // Port 1 on loopback normally has nothing listening, so fetching this URL fails.
        factory.createRendererCommand(state).launchItem(item("http://127.0.0.1:1/missing.mp4"));
        await(() -> state.getError() != null);
        // The error text is passed as the assertion message, so a failure shows what was reported.
        assertTrue(state.getError(), state.getError().contains("Resource not found"));
        assertNotEquals(State.PLAY, state.getState());
    }

    private static MediaFileModel item(String url) {
        MediaFileModel item = new MediaFileModel();
        item.setFileName("Clip");
        // Type 2 marks a video, matching the videoItem check in the play test.
        item.setType(2);
        item.setMediaCastUrl(url);
        return item;
    }

    /** Runs the main looper (where observers are told) until condition holds, 10 s at most. */
    private static void await(BooleanSupplier condition) {
        // A wall-clock limit; between checks the main looper is idled and the thread sleeps 20 ms
        // so work from other threads can land.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
