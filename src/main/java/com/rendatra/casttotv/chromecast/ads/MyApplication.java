/*
 * Holds a single process-wide static flag, which starts out true.
 */
package com.rendatra.casttotv.chromecast.ads;

import android.app.Application;

public class MyApplication extends Application {
    /** Cleared when the user leaves from the first-run how-to screen. */
    public static boolean shouldOpenAds = true;
}
