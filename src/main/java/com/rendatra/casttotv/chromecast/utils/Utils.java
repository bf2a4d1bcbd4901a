package com.rendatra.casttotv.chromecast.utils;

import android.content.Context;

import java.util.Locale;

public class Utils {

    /** "/a/b/c.jpg" gives "/a/b"; a path without a slash gives "". */
    public static String getParentPath(String path) {
        int index = path.lastIndexOf('/');
        return index < 0 ? "" : path.substring(0, index);
    }

    /** Seconds as "m:ss", or "h:mm:ss" from one hour on: 95 gives "1:35". */
    public static String makeShortTimeString(Context context, long secs) {
        long hours = secs / 3600;
        long mins = (secs % 3600) / 60;
        long seconds = secs % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, mins, seconds);
        }
        return String.format(Locale.US, "%d:%02d", mins, seconds);
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on: 95000 gives "01:35". */
    public static String formatMillis(int millis) {
        int totalSeconds = millis / 1000;
        int hours = totalSeconds / 3600;
        int mins = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, mins, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", mins, seconds);
    }
}
