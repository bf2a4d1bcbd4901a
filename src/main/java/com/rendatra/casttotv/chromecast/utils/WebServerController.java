package com.rendatra.casttotv.chromecast.utils;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.model.WebVideo;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

/**
 * The app's HTTP server, from which a TV fetches the phone's files: every file by its absolute
 * path, with byte ranges. It runs on the phone's Wi-Fi address and the port of the setting
 * casttotv.server.port (8080), shared by every instance.
 */
public class WebServerController {
    private static SimpleWebServer server;
    private static String serverUrl;

    public WebServerController(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The address is a little-endian int: 127.0.0.1 is 0x0100007f.
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        String host = String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
        // Started once, and again only when the phone's address has changed (another network).
        if (server == null || !server.getHostname().equals(host)) {
            if (server != null) {
                server.stop();
            }
            int port = Integer.parseInt(System.getProperty("casttotv.server.port", "8080"));
            server = new SimpleWebServer(host, port, new File("/"), true);
            serverUrl = "http://" + host + ":" + port;
            try {
                server.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** "/sdcard/My Clip.mp4" gives "http://ip:port/sdcard/My%20Clip.mp4". */
    public String getUrl(String filePath) {
        StringBuilder url = new StringBuilder(serverUrl);
        for (String segment : filePath.substring(1).split("/", -1)) {
            try {
                url.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return url.toString();
    }

    /** The server's content type for a file name: "a.mp4" gives "video/mp4". */
    public String getMimeType(String filePath) {
        return NanoHTTPD.getMimeTypeForFile(filePath);
    }

    /** A local video or track as a WebVideo whose link is its server URL. */
    public WebVideo getWebVideo(MediaFileModel file) {
        return new WebVideo(String.valueOf(file.getLength()), getMimeType(file.getFilePath()), getUrl(file.getFilePath()),
                file.getFileName(), "", "", "", false, false, false, "", "", "");
    }

    public MediaInfo getUrlMediaInfo(WebVideo webVideo) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, webVideo.getName());
        if (!TextUtils.isEmpty(webVideo.getThumbnail_url())) {
            metadata.addImage(new WebImage(Uri.parse(webVideo.getThumbnail_url())));
        }
        return new MediaInfo.Builder(webVideo.getLink())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(webVideo.getType())
                .setMetadata(metadata)
                .build();
    }

    public MediaInfo getImageMediaInfo(MediaFileModel file) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
        metadata.putString(MediaMetadata.KEY_TITLE, file.getFileName());
        return new MediaInfo.Builder(getUrl(file.getFilePath()))
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType(getMimeType(file.getFilePath()))
                .setMetadata(metadata)
                .build();
    }
}
