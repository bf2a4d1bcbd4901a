/*
 * Stand-in for Google Mobile Ads (AdMob), which is not rebuilt here: only the members the app
 * calls. It never fills a request and says so to the listener, as the ad service does when it
 * has no ad.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
