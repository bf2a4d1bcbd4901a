package com.rendatra.casttotv.chromecast.my_interface;

public interface NativeAdsListener {
    void onFail();
}
