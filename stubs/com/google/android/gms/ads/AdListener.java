/*
 * Stand-in for Google Mobile Ads (AdMob), which is not rebuilt here: only the members the app
 * calls. It never fills a request and says so to the listener, as the ad service does when it
 * has no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
