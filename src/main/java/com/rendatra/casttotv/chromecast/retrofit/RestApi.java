package com.rendatra.casttotv.chromecast.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client for the suggestion service. The base URL is the system property
 * casttotv.suggest.url, by default the real service. Callbacks run on the main thread, as the
 * callers touch views in them.
 */
public class RestApi {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("casttotv.suggest.url", "https://www.google.com/"))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
