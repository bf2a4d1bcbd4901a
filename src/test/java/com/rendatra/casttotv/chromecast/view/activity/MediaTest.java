/*
 * Exercises the album, list, full-image and music screens, the built-in HTTP file server and
 * casting to Chromecast and DLNA, against Robolectric's MediaStore, a shadow Wi-Fi connection and
 * temporary files. Every test starts on loopback Wi-Fi with all three cast flags in Constant
 * false. The @After hook resets the global media router, the receiver property and the device
 * list's factory so no routing state crosses tests. Rows made through row() are tracked so
 * clearRows() can empty the shared MediaStore table before the next kind of album screen loads.
 * Background scans and network replies are waited for with await(), which sleeps and idles the
 * main looper in turn.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.MusicAlbumAdapter;
import com.rendatra.casttotv.chromecast.adapter.VideosAlbumAdapter;
import com.rendatra.casttotv.chromecast.dlna.controller.UpnpServiceController;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.Factory;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.model.MediaFolderData;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.stub.dlna.RendererStandIn;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.utils.WebServerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The album screens, their lists, the full image view, the fast scroller, the media server and casting. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Holds the files that rows and list entries point at; a fresh folder is made for each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both storage permissions are granted or denied together; the refusal test's result array
     * follows this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * URIs of every MediaStore row this test inserted, emptied by clearRows.
     */
    private final ArrayList<Uri> rows = new ArrayList<>();

    /**
     * Sets the shadow WifiManager's connection address. The server test shows that
     * WebServerController takes its URL host from this value.
     */
    private void wifi(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Before
    public void onLoopbackWifi() throws Exception {
        wifi("127.0.0.1");
        // The chained assignment resets all three static connection flags, which the casting tests
        // set to true.
        Constant.isConnected = Constant.isChromeCastConnected = Constant.isDLNACastConnected = false;
    }

    /** MediaRouter and the device list's DLNA parts outlive a test: let the next start afresh. */
    @After
    public void resetCasting() {
        MediaRouter.resetGlobalRouter();
        System.clearProperty("casttotv.cast.receiver");
        CastDeviceListActivity.factory = null;
    }

    /**
     * Polls at most 500 times with 20 ms sleeps, about 10 s, idling the main looper each round so
     * posted results are delivered. The final assertTrue fails the test if the condition never
     * held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A MediaStore row for a temp file, written when exists; the provider makes up DATA on insert, so an update sets it. */
    private String row(Uri uri, String name, String group, boolean exists, long modified) throws Exception {
        // The file is created only when exists is true, so a row can point at a missing path. The
        // video and music cases show that the album screens leave such rows out.
        File file = new File(tmp.getRoot(), name);
        if (exists) {
            file.createNewFile();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri row = app.getContentResolver().insert(uri, values);
        // The URI is recorded straight after the insert, so clearRows removes the row even if the
        // update fails.
        rows.add(row);
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        // Audio rows are grouped by ALBUM, images and videos by BUCKET_DISPLAY_NAME. The URI is
        // compared by identity, so callers must pass the MediaStore constant itself.
        values.put(uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI ? MediaStore.Audio.Media.ALBUM : MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, group);
        // DATE_MODIFIED orders files within an album: in the photos test c1 (3) comes before c2
        // (1).
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        values.put(MediaStore.MediaColumns.DURATION, 95000);
        app.getContentResolver().update(row, values, null, null);
        return file.getPath();
    }

    /** Robolectric's MediaStore keeps every kind in one table, so each screen gets only its own rows. */
    private void clearRows() {
        for (Uri row : rows) {
            app.getContentResolver().delete(row, null, null);
        }
        rows.clear();
    }

    /**
     * Builds and sets up the screen, then waits until pb_load is no longer visible, which marks
     * the end of its background scan.
     */
    private static <T extends Activity> T load(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        await(() -> activity.findViewById(R.id.pb_load).getVisibility() != View.VISIBLE);
        return activity;
    }

    /**
     * Clicks the row at the given adapter position, on its ll view when the row has one and on the
     * whole item otherwise. It then returns the intent that the click started, or null if none.
     */
    private static Intent tap(Activity activity, int position) {
        View item = ((RecyclerView) activity.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(position).itemView;
        (item.findViewById(R.id.ll) != null ? item.findViewById(R.id.ll) : item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails unless the intent targets the given screen, then returns the file list it carries.
     */
    private static ArrayList<MediaFileModel> opened(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
    }

    private static int albums(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_photos)).getAdapter().getItemCount();
    }

    private ArrayList<MediaFileModel> files(String... names) throws Exception {
        ArrayList<MediaFileModel> list = new ArrayList<>();
        for (String name : names) {
            MediaFileModel file = new MediaFileModel();
            // Each file holds its own name as content, so every path exists and is non-empty.
            file.setFilePath(Files.write(new File(tmp.getRoot(), name).toPath(), name.getBytes()).toString());
            file.setFileName(name);
            file.setFolderName(name);
            // Type codes follow the extension: .jpg gives 1, .mp4 gives 2 and anything else 3.
            file.setType(name.endsWith(".jpg") ? 1 : name.endsWith(".mp4") ? 2 : 3);
            list.add(file);
        }
        return list;
    }

    /**
     * Starts a screen with a file list and a start position as extras, the same extras the album
     * screens pass on.
     */
    private <T extends Activity> T open(Class<T> screen, ArrayList<MediaFileModel> files, int position) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL, files)
                .putExtra(Constant.EXTRA_POSITION_DATA, position)).setup().get();
    }

    @Test
    public void albumsGroupTheirFilesAndOpenTheTappedOne() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        String camera1 = row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c1.jpg", "Camera", true, 3);
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "s1.png", "Shots", true, 2);
        String camera2 = row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c2.jpg", "Camera", true, 1);
        PhotosAlbumActivity photos = load(PhotosAlbumActivity.class);
        // Three images in two buckets make two albums. Position 0 must be Camera, and its files
        // come out newest first by DATE_MODIFIED.
        assertEquals(2, albums(photos));
        ArrayList<MediaFileModel> camera = opened(tap(photos, 0), PhotosListActivity.class);
        assertEquals(camera1, camera.get(0).getFilePath());
        assertEquals(camera2, camera.get(1).getFilePath());

        clearRows();
        String clip = row(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "Movies", true, 2);
        // gone.mp4 has no file on disk, so its Gone album is dropped even though it is newer, and
        // only Movies is listed.
        row(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "gone.mp4", "Gone", false, 3);
        VideosAlbumActivity videos = load(VideosAlbumActivity.class);
        assertEquals(1, albums(videos));
        assertEquals(clip, opened(tap(videos, 0), PhotosListActivity.class).get(0).getFilePath());

        clearRows();
        String song = row(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "Hits", true, 2);
        // As with videos, the song without a file is left out, leaving the single Hits album.
        row(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "lost.mp3", "Lost", false, 3);
        MusicAlbumActivity music = load(MusicAlbumActivity.class);
        assertEquals(1, albums(music));
        assertEquals(song, opened(tap(music, 0), MusicsListActivity.class).get(0).getFilePath());
    }

    @Test
    public void noFilesShowTheEmptyViewARefusalClosesAndTheRationaleAsksThroughTheSnackbar() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // With permission granted but no rows, the video screen shows iv_empty.
        assertEquals(View.VISIBLE, load(VideosAlbumActivity.class).findViewById(R.id.iv_empty).getVisibility());

        shadowOf(app).denyPermissions(STORAGE);
        PhotosAlbumActivity refused = Robolectric.buildActivity(PhotosAlbumActivity.class).setup().get();
        // The request code is read back from the shadow so the simulated denial reaches the
        // screen's own handler. Two denials make it finish.
        int code = shadowOf(refused).getLastRequestedPermission().requestCode;
        refused.onRequestPermissionsResult(code, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());

        // When a rationale is due, the screen does not request at once, so there is no last
        // request. It shows a snackbar instead, and its action then requests
        // READ_EXTERNAL_STORAGE.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        MusicAlbumActivity rationale = Robolectric.buildActivity(MusicAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(rationale).getLastRequestedPermission());
        TextView text = rationale.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.text_permission_guide), text.getText().toString());
        rationale.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(STORAGE[0], shadowOf(rationale).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The media store as it answers once the storage permission is revoked. */
    public static class RevokedMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query throws SecurityException, so a scan through this provider fails as it
            // would after a revoked permission. The other methods do nothing.
            throw new SecurityException("Permission Denial: reading MediaStore");
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aSongWithNoPathIsSkippedAndAFailedScanShowsTheEmptyView() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        String song = row(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "Hits", true, 2);
        row(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "nopath.mp3", "Hits", true, 1);
        // The second row's DATA is then set to null. Only song.mp3 is listed, so a row with no
        // path is dropped while the rest of the album still loads.
        ContentValues noPath = new ContentValues();
        noPath.putNull(MediaStore.MediaColumns.DATA);
        app.getContentResolver().update(rows.get(1), noPath, null, null);
        MusicAlbumActivity music = load(MusicAlbumActivity.class);
        assertEquals(1, albums(music));
        ArrayList<MediaFileModel> songs = opened(tap(music, 0), MusicsListActivity.class);
        assertEquals(1, songs.size());
        assertEquals(song, songs.get(0).getFilePath());

        // Created under MediaStore.AUTHORITY, this provider answers media queries for the rest of
        // the test. Each album screen's scan then fails, and each must still show iv_empty.
        Robolectric.buildContentProvider(RevokedMediaStore.class).create(MediaStore.AUTHORITY);
        for (Class<? extends Activity> screen : Arrays.asList(PhotosAlbumActivity.class, VideosAlbumActivity.class, MusicAlbumActivity.class)) {
            assertEquals(View.VISIBLE, load(screen).findViewById(R.id.iv_empty).getVisibility());
        }
    }

    @Test
    public void aRecycledRowOfAnEmptyFolderOpensNothingAndAnEmptyNameHasNoSectionLetter() throws Exception {
        MediaFolderData movies = new MediaFolderData();
        movies.setFolderName("Movies");
        movies.setMediaFileList(files("clip.mp4"));
        MediaFolderData empty = new MediaFolderData();
        empty.setFolderName("");
        empty.setMediaFileList(new ArrayList<>());
        // The adapters are driven directly, with a themed context so the row layout can inflate.
        Context themed = new ContextThemeWrapper(app, R.style.Theme_CastTVChromecast);
        VideosAlbumAdapter videos = new VideosAlbumAdapter(themed);
        videos.setFolderDataList(Arrays.asList(movies, empty));
        ArrayList<Integer> taps = new ArrayList<>();
        videos.setItemOnClickListener(taps::add);
        // One holder is bound to row 0 and then rebound to row 1, the empty folder, as a recycled
        // row would be. Its click must then report nothing.
        VideosAlbumAdapter.AllFolderViewHolder row = videos.onCreateViewHolder(new FrameLayout(themed), 0);
        videos.onBindViewHolder(row, 0);
        videos.onBindViewHolder(row, 1);
        row.itemView.performClick();
        assertTrue(taps.isEmpty());

        MusicAlbumAdapter music = new MusicAlbumAdapter(app);
        music.setFolderDataList(Arrays.asList(empty));
        // An empty folder name gives "" as the section text rather than a first letter.
        assertEquals("", music.getSectionText(0));
    }

    @Test
    public void aTappedImageOpensTheFullViewWhichPagesAndRunsTheSlideshow() throws Exception {
        // The list holds images at positions 0, 2 and 3 and a video at 1. Tapping position 2 opens
        // the full view with just the three images and position 1, which is b.jpg's index among
        // them.
        Intent full = tap(open(PhotosListActivity.class, files("a.jpg", "v.mp4", "b.jpg", "c.jpg"), 0), 2);
        assertEquals(3, opened(full, FullImageViewActivity.class).size());
        assertEquals(1, full.getIntExtra(Constant.EXTRA_POSITION_DATA, -1));

        FullImageViewActivity view = Robolectric.buildActivity(FullImageViewActivity.class, full).setup().get();
        ViewPager2 pager = view.findViewById(R.id.vp2);
        assertEquals(1, pager.getCurrentItem());
        view.findViewById(R.id.iv_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        view.findViewById(R.id.iv_prev).performClick();
        assertEquals(1, pager.getCurrentItem());

        // iv_pause starts the slideshow and sets isQueueImageDisplay. Each 3 s of looper time
        // moves one page, wrapping from page 2 back to 0.
        view.findViewById(R.id.iv_pause).performClick();
        assertTrue(FullImageViewActivity.isQueueImageDisplay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
        // A second click stops the slideshow: 9 more seconds leave the pager on page 0.
        view.findViewById(R.id.iv_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void draggingTheFastScrollerScrollsTheListAndShowsTheSectionText() throws Exception {
        ArrayList<MediaFileModel> tracks = new ArrayList<>();
        // There are 26 tracks, a to z, so the last row's section letter is "z".
        for (char c = 'a'; c <= 'z'; c++) {
            tracks.addAll(files(c + "song.mp3"));
        }
        MusicsListActivity music = open(MusicsListActivity.class, tracks, 0);
        View scroller = music.findViewById(R.id.fast_scroller);
        // The touch stays on the scroller's right edge and moves from its top to its bottom, which
        // should carry the list to its end.
        float x = scroller.getWidth() - 1;
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, scroller.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        TextView bubble = music.findViewById(R.id.fastscroll_bubble);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // The bubble must show "z", and position 25, the last row, must have a bound holder.
        // Releasing hides the bubble as INVISIBLE, not GONE.
        assertEquals("z", bubble.getText().toString());
        assertTrue(((RecyclerView) music.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(25) != null);
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    /**
     * Adds a Range header only when range is non-null. The request is sent when a response value
     * or the stream is first read.
     */
    private static HttpURLConnection get(String url, String range) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        return connection;
    }

    @Test
    public void theServerGivesAFileWholeAndByRange() throws Exception {
        // The folder and file names contain spaces, so the URL must encode them as %20.
        File file = Files.write(tmp.newFolder("My Photos").toPath().resolve("clip 1.mp4"), "0123456789".getBytes()).toFile();
        String url = new WebServerController(app).getUrl(file.getPath());
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/My%20Photos/clip%201.mp4"));

        HttpURLConnection whole = get(url, null);
        assertEquals("video/mp4", whole.getContentType());
        assertEquals("0123456789", new String(whole.getInputStream().readAllBytes()));
        // The range 2-5 is inclusive: four bytes "2345", status 206, and a Content-Range giving
        // the 10-byte total.
        HttpURLConnection part = get(url, "bytes=2-5");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 2-5/10", part.getHeaderField("Content-Range"));
        assertEquals("2345", new String(part.getInputStream().readAllBytes()));
        // One extra character in the path names an unknown file, answered with 404.
        assertEquals(404, get(url + "x", null).getResponseCode());

        // After the Wi-Fi address changes, a new controller builds the URL on the new host with
        // the same port and path, and the server answers there.
        wifi("127.0.0.2");
        String moved = new WebServerController(app).getUrl(file.getPath());
        assertEquals(url.replace("127.0.0.1", "127.0.0.2"), moved);
        assertEquals(200, get(moved, null).getResponseCode());
    }

    /** Opens the remote control as the list asked and returns what the receiver was loaded with. */
    private static MediaInfo play(Intent intent, RemoteMediaClient client, String url) {
        ArrayList<WebVideo> videos = intent.getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
        assertEquals(2, videos.size());
        assertEquals(url, videos.get(intent.getIntExtra(Constant.EXTRA_POSITION_DATA, -1)).getLink());
        Robolectric.buildActivity(WebVideoPlayActivity.class, intent).setup();
        assertEquals(url, client.getMediaInfo().getContentId());
        return client.getMediaInfo();
    }

    @Test
    public void aTappedVideoATappedTrackAndAShownImageReachTheChromecastByTheirServerUrls() throws Exception {
        WebServerController server = new WebServerController(app);
        ArrayList<MediaFileModel> album = files("a.jpg", "v1.mp4", "v2.mp4");
        PhotosListActivity photos = open(PhotosListActivity.class, album, 0);
        // Tapping the mp4 while not connected opens the device list with the come-back flag and
        // the tapped position 2.
        Intent deviceList = tap(photos, 2);
        assertEquals(CastDeviceListActivity.class.getName(), deviceList.getComponent().getClassName());
        assertTrue(deviceList.getBooleanExtra("come back after connecting", false));
        assertEquals(2, deviceList.getIntExtra(Constant.EXTRA_POSITION_RESULT, -1));

        // The property names the receiver whose route appears once CastContext exists and the
        // looper idles. Selecting that route starts the session whose client is read below.
        System.setProperty("casttotv.cast.receiver", "Test TV");
        CastContext.getSharedInstance(app);
        shadowOf(Looper.getMainLooper()).idle();
        MediaRouter.getInstance(app).getRoutes().stream().filter(route -> route.getName().equals("Test TV")).findFirst().get().select();
        Constant.isConnected = Constant.isChromeCastConnected = true;
        RemoteMediaClient client = CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        // Returning RESULT_OK with position 2 makes the list start the player. The player gets
        // only the album's two videos, and index 1 is v2.mp4.
        shadowOf(photos).receiveResult(deviceList, Activity.RESULT_OK, new Intent().putExtra(Constant.EXTRA_POSITION_RESULT_BACK, 2));
        String videoUrl = server.getUrl(album.get(2).getFilePath());
        assertEquals("video/mp4", play(shadowOf(photos).getNextStartedActivity(), client, videoUrl).getContentType());

        ArrayList<MediaFileModel> tracks = files("s1.mp3", "s2.mp3");
        String trackUrl = server.getUrl(tracks.get(1).getFilePath());
        assertEquals("audio/mpeg", play(tap(open(MusicsListActivity.class, tracks, 0), 1), client, trackUrl).getContentType());

        ArrayList<MediaFileModel> images = files("p1.jpg", "p2.jpg");
        // Opening the full view at 1 and pressing prev casts p1.jpg to the session as image/jpeg.
        open(FullImageViewActivity.class, images, 1).findViewById(R.id.iv_prev).performClick();
        assertEquals(server.getUrl(images.get(0).getFilePath()), client.getMediaInfo().getContentId());
        assertEquals("image/jpeg", client.getMediaInfo().getContentType());
    }

    @Test
    public void aShownImageReachesTheDlnaRendererByItsServerUrl() throws Exception {
        // Port 0 lets the renderer take a free port, read back through getPort for the discovery
        // properties.
        RendererStandIn renderer = new RendererStandIn("127.0.0.1", 0, "Test TV");
        renderer.start();
        System.setProperty("casttotv.dlna.address", "127.0.0.1");
        System.setProperty("casttotv.dlna.port", String.valueOf(renderer.getPort()));
        UpnpServiceController controller = new UpnpServiceController(app);
        // resume only needs an Activity instance; this one is built but never set up.
        controller.resume(Robolectric.buildActivity(Activity.class).get());
        await(() -> !controller.getRenderers().isEmpty());
        controller.setSelectedRenderer(controller.getRenderers().get(0));
        // The static factory and the DLNA flags put the app in a connected DLNA state with this
        // controller's selected renderer.
        CastDeviceListActivity.factory = new Factory(controller);
        Constant.isConnected = Constant.isDLNACastConnected = true;

        ArrayList<MediaFileModel> images = files("p1.jpg");
        open(FullImageViewActivity.class, images, 0);
        String url = new WebServerController(app).getUrl(images.get(0).getFilePath());
        // The image's server URL reaches the renderer's metadata over the network, hence await
        // rather than a single idle.
        await(() -> renderer.getMetadata().contains(url));
        // Pausing the controller and stopping the renderer end discovery and free the port.
        controller.pause();
        renderer.stop();
    }
}
