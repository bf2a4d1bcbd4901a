/*
 * Requests a native ad and lays it out in a screen's FrameLayout placeholder. Both public methods
 * give loadAd a callback that runs once an ad arrives. The callback inflates the given layout into
 * the placeholder through inflateInto, fills headline, body and call-to-action from the ad, and
 * registers those views and the ad with the layout's root. The two methods differ only in which
 * binding class reads the inflated layout. A failed load reaches only the listener's onFail and
 * leaves the placeholder as it was.
 */
package com.rendatra.casttotv.chromecast.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.rendatra.casttotv.chromecast.databinding.LayoutAdsNativeCustom1Binding;
import com.rendatra.casttotv.chromecast.databinding.LayoutAdsNativeCustomMediumBinding;
import com.rendatra.casttotv.chromecast.my_interface.NativeAdsListener;

/**
 * Native ads: asks the ad service for one and shows it in the screen's placeholder. With no ad
 * the placeholder stays empty and the listener's onFail runs.
 */
public class NativeAds {
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    private static NativeAds instance;

    public static NativeAds getInstance() {
        if (instance == null) {
            instance = new NativeAds();
        }
        return instance;
    }

    /**
     * layoutId must inflate to a layout holding the views LayoutInflater binding reads;
     * navigateAdsMedium needs the other binding's views instead, so the two layouts are not
     * interchangeable.
     */
    public void navigateAds(Activity activity, int placeholderId, int layoutId, NativeAdsListener listener) {
        loadAd(activity, listener, nativeAd -> {
            View adView = inflateInto(activity, placeholderId, layoutId);
            LayoutAdsNativeCustom1Binding binding = LayoutAdsNativeCustom1Binding.bind(adView);
            binding.tvAdHeadline.setText(nativeAd.getHeadline());
            binding.tvAdBody.setText(nativeAd.getBody());
            binding.btAdCallToAction.setText(nativeAd.getCallToAction());
            binding.getRoot().setHeadlineView(binding.tvAdHeadline);
            binding.getRoot().setBodyView(binding.tvAdBody);
            binding.getRoot().setCallToActionView(binding.btAdCallToAction);
            binding.getRoot().setNativeAd(nativeAd);
        });
    }

    public void navigateAdsMedium(Activity activity, int placeholderId, int layoutId, NativeAdsListener listener) {
        loadAd(activity, listener, nativeAd -> {
            View adView = inflateInto(activity, placeholderId, layoutId);
            LayoutAdsNativeCustomMediumBinding binding = LayoutAdsNativeCustomMediumBinding.bind(adView);
            binding.tvNameAds.setText(nativeAd.getHeadline());
            binding.tvDesAds.setText(nativeAd.getBody());
            binding.btCallAction.setText(nativeAd.getCallToAction());
            binding.getRoot().setHeadlineView(binding.tvNameAds);
            binding.getRoot().setBodyView(binding.tvDesAds);
            binding.getRoot().setCallToActionView(binding.btCallAction);
            binding.getRoot().setNativeAd(nativeAd);
        });
    }

    /**
     * Each call builds a new AdLoader and sends one request, with nothing cached between calls.
     * The listener hears only failure; success is reported solely through onLoaded.
     */
    private void loadAd(Activity activity, NativeAdsListener listener, NativeAd.OnNativeAdLoadedListener onLoaded) {
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_AD_UNIT_ID)
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        listener.onFail();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * placeholderId must name a FrameLayout in the activity's current content. removeAllViews
     * before addView keeps one ad in the placeholder when a screen loads again. Inflating with the
     * placeholder but attach false takes layout parameters from it while leaving the add to this
     * method.
     */
    private View inflateInto(Activity activity, int placeholderId, int layoutId) {
        FrameLayout placeholder = activity.findViewById(placeholderId);
        View adView = activity.getLayoutInflater().inflate(layoutId, placeholder, false);
        placeholder.removeAllViews();
        placeholder.addView(adView);
        return adView;
    }
}
