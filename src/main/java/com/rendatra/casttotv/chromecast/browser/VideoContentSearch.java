/*
 * Decides whether one resource URL from a browsed page is playable media. A caller stores URL,
 * page and title with newSearch, then calls run. run opens the URL, reads only its headers, and
 * reports media through onVideoFound between onStartInspectingURL and onFinishedInspectingURL.
 * Each newSearch overwrites all three fields, so one instance can be reused for URL after URL, one
 * at a time.
 */
package com.rendatra.casttotv.chromecast.browser;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Inspects one resource URL of a web page. newSearch sets the URL, page and title; run asks the
 * URL for its content type and length and reports a video, audio, HLS or DASH stream through
 * onVideoFound.
 */
public abstract class VideoContentSearch implements Runnable {
    private String url;
    private String page;
    private String title;

    public void newSearch(String url, String page, String title) {
        this.url = url;
        this.page = page;
        this.title = title;
    }

    /**
     * Runs on the caller's thread. The body is never read: only the response headers count.
     */
    @Override
    public void run() {
        onStartInspectingURL();
        boolean finished = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            String contentType = connection.getContentType();
            String contentLength = connection.getHeaderField("Content-Length");
            // finished becomes true once the headers are in, before classification, so a reachable
            // URL that is not media still reports true.
            finished = true;
            String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            String path = Uri.parse(url).getPath();
            path = path == null ? "" : path.toLowerCase(Locale.ROOT);
            // Either the type or the path suffix is enough: a server sending text/plain for
            // /live/index.M3U8 still matches, since both are lowercased first.
            boolean isHls = type.contains("mpegurl") || path.endsWith(".m3u8");
            boolean isDash = type.contains("dash+xml") || path.endsWith(".mpd");
            if (type.startsWith("video/") || type.startsWith("audio/") || isHls || isDash) {
                String host = Uri.parse(page).getHost();
                // A missing length, type, title or host goes out as an empty string, and fps,
                // height and thumbnail are always empty from here.
                onVideoFound(contentLength == null ? "" : contentLength, contentType == null ? "" : contentType,
                        url, title == null ? "" : title, page, isDash, host == null ? "" : host, "", "", "");
            }
        } catch (IOException | ClassCastException e) {
            // A non-HTTP scheme fails the cast and lands here with connection still null; either
            // way the search ends through onFinishedInspectingURL.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        onFinishedInspectingURL(finished);
    }

    public abstract void onStartInspectingURL();

    public abstract void onVideoFound(String contentLength, String contentType, String videoURL,
                                      String videoTitle, String page, boolean isDash, String website,
                                      String fps, String height, String thumbnailUrl);

    /**
     * finished is false when the URL could not be asked.
     */
    public abstract void onFinishedInspectingURL(boolean finished);
}
