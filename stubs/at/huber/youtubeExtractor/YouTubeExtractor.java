// Stand-in for the YouTube extractor library (at.huber.youtubeExtractor is not served): it reads
// the streams of a watch page's embedded player response.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a watch page on a background thread and hands its streams, keyed by itag (a live
 * stream's HLS manifest under -100), and the video's details to onExtractionComplete on the main
 * thread. Any failure gives (null, null). The host is the system property casttotv.youtube.url.
 */
public abstract class YouTubeExtractor {
    private final Handler mainHandler;

    public YouTubeExtractor(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void extract(String youtubeLink) {
        new Thread(() -> {
            SparseArray<YtFile> ytFiles = null;
            VideoMeta videoMeta = null;
            try {
                JSONObject response = readPlayerResponse(youtubeLink);
                JSONObject details = response.getJSONObject("videoDetails");
                JSONArray thumbnails = details.getJSONObject("thumbnail").getJSONArray("thumbnails");
                VideoMeta meta = new VideoMeta(details.getString("title"), details.getLong("lengthSeconds"),
                        thumbnails.getJSONObject(thumbnails.length() - 1).getString("url"));
                JSONObject streaming = response.getJSONObject("streamingData");
                SparseArray<YtFile> files = new SparseArray<>();
                if (streaming.has("hlsManifestUrl")) {
                    files.put(-100, new YtFile(new Format(-100, "m3u8", -1, -1),
                            streaming.getString("hlsManifestUrl")));
                }
                addStreams(files, streaming.optJSONArray("formats"));
                addStreams(files, streaming.optJSONArray("adaptiveFormats"));
                ytFiles = files;
                videoMeta = meta;
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            SparseArray<YtFile> files = ytFiles;
            VideoMeta meta = videoMeta;
            mainHandler.post(() -> onExtractionComplete(files, meta));
        }).start();
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    /**
     * Reads the JSON object that follows "ytInitialPlayerResponse =" in the page.
     */
    private static JSONObject readPlayerResponse(String youtubeLink) throws IOException, JSONException {
        URL link = new URL(youtubeLink);
        // Only the link's path and query are kept and the host comes from the system property,
        // while the library always fetches from YouTube itself.
        URL url = new URL(System.getProperty("casttotv.youtube.url", "https://www.youtube.com") + link.getFile());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        String page = new String(out.toByteArray(), StandardCharsets.UTF_8);
        int start = page.indexOf("ytInitialPlayerResponse");
        start = start < 0 ? -1 : page.indexOf('{', start);
        if (start < 0) {
            throw new IOException("No player response in " + url);
        }
        return (JSONObject) new JSONTokener(page.substring(start)).nextValue();
    }

    /**
     * Puts one YtFile per stream with a plain URL; "video/mp4; codecs=..." gives the extension
     * "mp4", a missing height or fps -1.
     */
    private static void addStreams(SparseArray<YtFile> files, JSONArray streams) throws JSONException {
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject stream = streams.getJSONObject(i);
            // Streams without a plain url, such as those carrying a signatureCipher, are dropped
            // in this stub, while the library deciphers them and keeps them.
            if (!stream.has("url")) {
                continue;
            }
            String mimeType = stream.getString("mimeType");
            int end = mimeType.indexOf(';');
            String ext = mimeType.substring(mimeType.indexOf('/') + 1, end < 0 ? mimeType.length() : end).trim();
            int itag = stream.getInt("itag");
            files.put(itag, new YtFile(new Format(itag, ext, stream.optInt("height", -1), stream.optInt("fps", -1)),
                    stream.getString("url")));
        }
    }
}
