package com.rendatra.casttotv.chromecast.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /** Android keeps one SharedPreferences per file, so each instance reads the same data. */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void saveData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getData(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
