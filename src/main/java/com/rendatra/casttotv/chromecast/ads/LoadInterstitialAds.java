/*
 * Gates a navigation step behind a full-screen ad. openAdsThenOpenActivity takes the ad that the
 * previous load left behind. It shows that ad and defers the step until the ad is dismissed, or
 * runs the step at once if no ad is held. Either way it then starts the next load, whose callback
 * stores the ad for the following call.
 */
package com.rendatra.casttotv.chromecast.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen ads between screens: a loaded one is shown and the next step runs when it closes;
 * without one the next step runs at once. A new ad is asked for after each use.
 */
public class LoadInterstitialAds {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static LoadInterstitialAds instance;
    /**
     * Set only by a finished load and cleared by the call that takes it, so each ad is shown at
     * most once.
     */
    private InterstitialAd interstitialAd;

    public static LoadInterstitialAds getInstance() {
        if (instance == null) {
            instance = new LoadInterstitialAds();
        }
        return instance;
    }

    public void openAdsThenOpenActivity(Activity activity, Runnable callback) {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        if (ad == null) {
            callback.run();
        } else {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    callback.run();
                }
            });
            ad.show(activity);
        }
        // Loading starts only here, so the very first call never has an ad and runs its step
        // directly.
        loadAd(activity);
    }

    private void loadAd(Activity activity) {
        InterstitialAd.load(activity.getApplicationContext(), INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
}
