/*
 * Robolectric tests of the web browser screen against an in-process HTTP server on a free loopback
 * port, whose address is put into system properties before each test. The server fakes search
 * suggestions, a media clip, an HLS master playlist and watch pages with embedded player data.
 * Tests open pages, report loaded resources through the WebView client as a real page would, wait
 * with await for background work to post back, and read rows of the search list or resolution
 * sheet with texts. stopServer resets the static cast flags, the global media router and the
 * receiver property so no test leaks connection state into the next.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.view.fragment.BottomSheetDialogSelectResolution;
import com.sun.net.httpserver.HttpServer;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The web browser against a local suggestion service, media server and watch pages. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {
    /**
     * Created anew for each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Scheme, host and port of the server; the handler reads it when building watch pages, so it
     * must be set before any request arrives.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path and chooses the reply by path alone.
        server.createContext("/", ex -> {
            Uri uri = Uri.parse(ex.getRequestURI().toString());
            String path = uri.getPath();
            String type = "text/html";
            String body = "";
            if (path.equals("/complete/search")) {
                String q = uri.getQueryParameter("q");
                // A query starting with "slow" holds the reply for a second, so a test can make a
                // suggestion arrive after the user has moved on.
                if (q.startsWith("slow")) {
                    SystemClock.sleep(1000);
                }
                // Echoes the query into two suggestions, for example "cat" gives "cat videos" then
                // "cat music".
                body = "<toplevel><CompleteSuggestion><suggestion data=\"" + q + " videos\"/></CompleteSuggestion>"
                        + "<CompleteSuggestion><suggestion data=\"" + q + " music\"/></CompleteSuggestion></toplevel>";
            } else if (path.startsWith("/clip")) {
                type = "video/mp4";
                // 2048 NUL characters, each one UTF-8 byte, so the reply is 2048 bytes long; the
                // cast test expects that size.
                body = new String(new char[2048]);
            } else if (path.equals("/master.m3u8")) {
                type = "application/vnd.apple.mpegurl";
                // Two variants, at 360 and 720 pixels high.
                body = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\nhigh.m3u8\n";
            } else if (path.equals("/watch")) {
                // Video id "live" yields only an HLS manifest; any other id yields progressive
                // formats at 360 and 720 plus adaptive streams at 1080 mp4, 720 webm and an
                // audio-only entry.
                String streams = "live".equals(uri.getQueryParameter("v"))
                        ? "\"hlsManifestUrl\":\"" + base + "/master.m3u8\""
                        : "\"formats\":[" + stream(18, "video/mp4; codecs=\\\"avc1\\\"", 360)
                        + "," + stream(22, "video/mp4", 720) + "],\"adaptiveFormats\":[" + stream(137, "video/mp4", 1080)
                        + "," + stream(136, "video/webm", 720) + ",{\"itag\":140,\"url\":\"" + base + "/a\",\"mimeType\":\"audio/mp4\"}]";
                // The player data sits in a script assignment followed by another statement, so a
                // parser must stop at the object's end; the title is "Clip", the length 95
                // seconds, and there are two thumbnails.
                body = "<script>var ytInitialPlayerResponse = {\"streamingData\":{" + streams + "},\"videoDetails\":"
                        + "{\"title\":\"Clip\",\"lengthSeconds\":\"95\",\"thumbnail\":{\"thumbnails\":[{\"url\":\"" + base
                        + "/s.jpg\"},{\"url\":\"" + base + "/l.jpg\"}]}}};var x = 1;</script>";
            } else if (!path.equals("/fake.mp4")) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            byte[] bytes = body.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            // The length is the byte count; for an empty body 0 makes the server send chunked with
            // nothing in it.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The suggest base ends with a slash and the youtube base does not.
        System.setProperty("casttotv.suggest.url", base + "/");
        System.setProperty("casttotv.youtube.url", base);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Tests set these static flags directly, so they are cleared to keep later tests
        // disconnected.
        Constant.isConnected = Constant.isChromeCastConnected = false;
        MediaRouter.resetGlobalRouter();
        System.clearProperty("casttotv.cast.receiver");
    }

    /**
     * For example itag 22 gives a url of base plus "/v22" with mimeType video/mp4 and height 720
     * at 30 fps.
     */
    private String stream(int itag, String mime, int height) {
        return "{\"itag\":" + itag + ",\"url\":\"" + base + "/v" + itag + "\",\"mimeType\":\"" + mime
                + "\",\"height\":" + height + ",\"fps\":30}";
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about ten seconds, idling the main looper each
        // round so results posted from background threads are delivered; fails if the condition
        // still does not hold.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(RecyclerView rv, int id) {
        // A forced 1080 by 1920 layout makes the RecyclerView create and bind its rows; only rows
        // that fit are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Opens the browser with page loads that finish at once. */
    private static WebActivity open(Intent intent) {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The shadow WebView loads nothing, so page started and finished callbacks are fired by
        // hand.
        shadowOf((WebView) web.findViewById(R.id.web_view)).performSuccessfulPageLoadClientCallbacks();
        return web;
    }

    private static boolean playOn(WebActivity web) {
        ImageView play = web.findViewById(R.id.iv_play);
        // The play icon's source drawable resource tells whether Play is lit.
        return shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.ic_play_color_accent;
    }

    /** Taps Play and returns the resolution sheet's list. */
    private static RecyclerView openSheet(WebActivity web) {
        web.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first resolution sheet among the activity's fragments; fails if tapping Play
        // showed none.
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetDialogSelectResolution) {
                return ((BottomSheetDialogSelectResolution) f).getDialog().findViewById(R.id.rv_resolution);
            }
        }
        throw new AssertionError("no sheet");
    }

    /** Opens a site by its shortcut, moves to one of its pages and reports its resources. */
    private static void loadPage(WebActivity web, String page, String... resources) {
        WebView webView = web.findViewById(R.id.web_view);
        // The shortcut is always the ll_youtube one, even when another page follows, so the grid
        // is left before the page loads.
        web.findViewById(R.id.ll_youtube).performClick();
        webView.loadUrl(page);
        for (String resource : resources) {
            // Each resource is fed to the client's onLoadResource, as a WebView reports
            // subresources.
            shadowOf(webView).getWebViewClient().onLoadResource(webView, resource);
        }
    }

    @Test
    public void searchListsHistoryThenSuggestionsAndSearchesThePickOnGoogle() throws Exception {
        Paper.init(RuntimeEnvironment.getApplication());
        // History is stored oldest first and shown newest first.
        Paper.book().write(Constant.LIST_SEARCHED, new ArrayList<>(Arrays.asList("first", "latest")));
        WebActivity web = open(new Intent());
        web.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = web.findViewById(R.id.rv_search);
        assertEquals(Arrays.asList("latest", "first"), texts(rv, R.id.tv_search));

        TextView et = web.findViewById(R.id.et_search);
        // The search field gets focus before typing, as the suggestion flow here expects.
        shadowOf(web).setCurrentFocus(et);
        et.setText("cat");
        await(() -> texts(rv, R.id.tv_search).equals(Arrays.asList("cat videos", "cat music")));
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = web.findViewById(R.id.web_view);
        // The space in the picked suggestion is encoded as %20.
        assertEquals("https://www.google.com/search?q=cat%20videos", shadowOf(webView).getLastLoadedUrl());
        // The picked term is added at the end of the stored history.
        assertEquals(Arrays.asList("first", "latest", "cat videos"), Paper.book().read(Constant.LIST_SEARCHED));
    }

    @Test
    public void aLateSuggestionNeverReplacesTheHistoryWhosePlaceholderDoesNothing() throws Exception {
        Paper.init(RuntimeEnvironment.getApplication());
        // With no stored history the list shows only the placeholder row.
        Paper.book().delete(Constant.LIST_SEARCHED);
        WebActivity web = open(new Intent());
        WebView webView = web.findViewById(R.id.web_view);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        web.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = web.findViewById(R.id.rv_search);
        TextView et = web.findViewById(R.id.et_search);
        shadowOf(web).setCurrentFocus(et);
        et.setText("cat");
        await(() -> texts(rv, R.id.tv_search).equals(Arrays.asList("cat videos", "cat music")));
        et.setText("slow");
        // The "slow" request is in flight when the field is cleared.
        et.setText("");
        List<String> noHistory = Arrays.asList(web.getString(R.string.text_no_history));
        // 75 rounds of 20 ms, about 1.5 s, outlast the one-second server delay, so the late reply
        // has arrived and must not replace the placeholder.
        for (int i = 0; i < 75; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(noHistory, texts(rv, R.id.tv_search));

        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the placeholder loads nothing new and stores nothing.
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
        assertEquals(new ArrayList<>(), Paper.book().read(Constant.LIST_SEARCHED, new ArrayList<>()));
    }

    @Test
    public void pageVideoTurnsPlayOnAndIsCastWhenPicked() throws Exception {
        WebActivity web = open(new Intent());
        // Play with no video found shows a dialog; OK dismisses it.
        web.findViewById(R.id.iv_play).performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none.isShowing());
        none.findViewById(R.id.actionOk).performClick();
        assertTrue(!none.isShowing());

        // fake.mp4 serves HTML, so only clip.mp4 should become a row.
        loadPage(web, "https://www.google.com/", base + "/fake.mp4", base + "/clip.mp4");
        await(() -> playOn(web));
        RecyclerView rv = openSheet(web);
        assertEquals(Arrays.asList("video/mp4"), texts(rv, R.id.tv_video_type));

        // Marked connected, so the pick opens the player instead of the device list.
        Constant.isConnected = true;
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent play = shadowOf(web).getNextStartedActivity();
        assertEquals(WebVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra(Constant.EXTRA_POSITION_DATA, -1));
        List<WebVideo> list = play.getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
        assertEquals(1, list.size());
        // Size comes from the reply's length, type from its Content-Type, and website is the host
        // of the page the clip was found on.
        assertEquals(Arrays.asList("2048", "video/mp4", base + "/clip.mp4", "www.google.com"),
                Arrays.asList(list.get(0).getSize(), list.get(0).getType(), list.get(0).getLink(), list.get(0).getWebsite()));
    }

    @Test
    public void youTubePageListsOneEntryPerHeightAndPickingConnectsFirst() throws Exception {
        WebActivity web = open(new Intent());
        loadPage(web, "https://www.youtube.com/watch?v=abc", "https://www.youtube.com/player.js");
        await(() -> playOn(web));
        RecyclerView rv = openSheet(web);
        // One row per height, all mp4, so the 720 webm and the audio-only entry add no rows.
        assertEquals(Arrays.asList("360", "720", "1080"), texts(rv, R.id.tv_video_size));
        assertEquals(Arrays.asList("mp4", "mp4", "mp4"), texts(rv, R.id.tv_video_type));

        // Not connected, so picking the second row opens the device list and carries its position,
        // 1, to return with.
        rv.getChildAt(1).findViewById(R.id.ll).performClick();
        Intent devices = shadowOf(web).getNextStartedActivity();
        assertEquals(CastDeviceListActivity.class.getName(), devices.getComponent().getClassName());
        assertTrue(devices.getBooleanExtra("come back after connecting", false));
        assertEquals(1, devices.getIntExtra(Constant.EXTRA_POSITION_RESULT, -1));
    }

    @Test
    public void aPickWithNoLiveSessionOnlyConnectsAndOnceConnectedTheNextPickPlaysAtOnce() throws Exception {
        // Names the receiver route that the test later selects by name.
        System.setProperty("casttotv.cast.receiver", "Test TV");
        WebActivity web = open(new Intent());
        loadPage(web, "https://www.google.com/", base + "/clip.mp4", base + "/clip2.mp4");
        await(() -> playOn(web) && sheetRows(web) == 2);
        RecyclerView rv = openSheet(web);
        // The static flags claim a connection, but with no live session the pick must still only
        // open the device list and start nothing else.
        Constant.isConnected = Constant.isChromeCastConnected = true;
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent devices = shadowOf(web).getNextStartedActivity();
        assertEquals(CastDeviceListActivity.class.getName(), devices.getComponent().getClassName());
        assertNull(shadowOf(web).getNextStartedActivity());

        // Selecting the route starts a session; the device list then returns position 0, and after
        // a second of looper time the player opens for that pick.
        MediaRouter.getInstance(web).getRoutes().stream().filter(route -> route.getName().equals("Test TV")).findFirst().get().select();
        shadowOf(web).receiveResult(devices, Activity.RESULT_OK, new Intent().putExtra(Constant.EXTRA_POSITION_RESULT_BACK, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, shadowOf(web).getNextStartedActivity().getIntExtra(Constant.EXTRA_POSITION_DATA, -1));
        // Now connected for real, the next pick plays at once with its own position, 1.
        rv.getChildAt(1).findViewById(R.id.ll).performClick();
        Intent play = shadowOf(web).getNextStartedActivity();
        assertEquals(WebVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra(Constant.EXTRA_POSITION_DATA, -1));
    }

    @Test
    public void liveStreamListsTheMasterPlaylistsVariantsAndAFailedPageGivesNothing() throws Exception {
        WebActivity web = open(new Intent());
        loadPage(web, "https://www.youtube.com/watch?v=live", "https://www.youtube.com/player.js");
        await(() -> playOn(web));
        // The master playlist's variants give 360 and 720, followed by two further rows with these
        // fixed labels.
        assertEquals(Arrays.asList("360", "720", "LINKUCON", "Chuan"), texts(openSheet(web), R.id.tv_video_size));

        Object[] result = new Object[1];
        new YouTubeExtractor(web) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                result[0] = Arrays.asList(ytFiles, videoMeta);
            }
        }.extract("https://www.youtube.com/gone");
        await(() -> result[0] != null);
        // Arrays.asList(null, null) equals any two-element list holding two nulls.
        assertEquals(Arrays.asList(null, null), result[0]);
    }

    /** Moves to a page whose two mp4 files and HLS playlist are reported back-to-back, as a WebView does. */
    private List<String> threeVideosOn(WebActivity web, String page) throws Exception {
        WebView webView = web.findViewById(R.id.web_view);
        webView.loadUrl(page);
        // Reported one after another with no looper idle between, so every report must be kept.
        for (String resource : new String[]{"/clip.mp4", "/clip2.mp4", "/master.m3u8"}) {
            shadowOf(webView).getWebViewClient().onLoadResource(webView, base + resource);
        }
        // Waits until Play is lit and the sheet lists all three.
        await(() -> playOn(web) && sheetRows(web) == 3);
        return texts(openSheet(web), R.id.tv_video_type);
    }

    private static int sheetRows(WebActivity web) {
        // Opening the sheet taps Play, so each call removes the sheet again with commitNow so that
        // the next poll or openSheet starts fresh.
        int rows = openSheet(web).getAdapter().getItemCount();
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetDialogSelectResolution) {
                web.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        return rows;
    }

    /** Taps the middle of the view through the window, as a finger would. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A zero width would mean the view was never laid out and the tap would land nowhere.
        assertTrue(view.getWidth() > 0);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, sent from the root so normal hit-testing
        // picks the target.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void byTouchHomeBeforeAnyPageThenASearchThenHomeShortcutAndPlay() {
        WebActivity web = open(new Intent());
        WebView webView = web.findViewById(R.id.web_view);
        View grid = web.findViewById(R.id.ll_1);
        tap(web.findViewById(R.id.iv_home));
        // Home before any page has loaded must still show the shortcut grid.
        assertEquals(View.VISIBLE, grid.getVisibility());

        tap(web.findViewById(R.id.tv_search));
        TextView et = web.findViewById(R.id.et_search);
        shadowOf(web).setCurrentFocus(et);
        et.setText("cats");
        // The IME search action searches the typed text directly, without picking a suggestion.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        assertEquals("https://www.google.com/search?q=cats", shadowOf(webView).getLastLoadedUrl());

        tap(web.findViewById(R.id.iv_home));
        assertEquals(View.VISIBLE, grid.getVisibility());
        tap(web.findViewById(R.id.ll_vimeo));
        assertEquals("https://vimeo.com/", shadowOf(webView).getLastLoadedUrl());
        tap(web.findViewById(R.id.iv_play));
        // No video has been found on the new page, so Play shows the nothing-found dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mediaReportedBackToBackAllShowInThePlaySheet() throws Exception {
        WebActivity web = open(new Intent());
        web.findViewById(R.id.ll_vimeo).performClick();
        assertEquals(Arrays.asList("video/mp4", "video/mp4", "application/vnd.apple.mpegurl"),
                threeVideosOn(web, "https://vimeo.com/1"));
    }

    @Test
    public void afterHomeAndNextALinkToAPageWithVideosLightsPlayAndListsThem() throws Exception {
        WebActivity web = open(new Intent());
        WebView webView = web.findViewById(R.id.web_view);
        web.findViewById(R.id.ll_vimeo).performClick();
        // Progress 100 marks the page done before going home and then next.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        web.findViewById(R.id.iv_home).performClick();
        web.findViewById(R.id.iv_next).performClick();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(3, threeVideosOn(web, "https://vimeo.com/2").size());
    }

    @Test
    public void shortcutsAndBarNavigateAndBackEndsInTheExitDialog() {
        WebActivity web = open(new Intent());
        WebView webView = web.findViewById(R.id.web_view);
        View grid = web.findViewById(R.id.ll_1);
        for (int id : new int[]{R.id.ll_vimeo, R.id.ll_imdb}) {
            web.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The shadow keeps no history from loadUrl, so each URL is pushed to give back and
            // forward entries to move between.
            shadowOf(webView).pushEntryToHistory(webView.getUrl());
        }
        assertEquals("https://www.imdb.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, grid.getVisibility());
        web.findViewById(R.id.iv_refresh).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        web.findViewById(R.id.iv_prev).performClick();
        assertEquals("https://vimeo.com/", webView.getUrl());
        web.findViewById(R.id.iv_next).performClick();
        assertEquals("https://www.imdb.com/", webView.getUrl());
        web.findViewById(R.id.iv_home).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        web.findViewById(R.id.iv_next).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // The first back leaves the page for the grid without a dialog; only the second back, from
        // the grid, shows the exit dialog.
        web.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        web.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }
}
