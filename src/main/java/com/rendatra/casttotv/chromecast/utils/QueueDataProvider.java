package com.rendatra.casttotv.chromecast.utils;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items cast in a row to a Chromecast. Casting a single video clears it.
 */
public class QueueDataProvider {
    private static QueueDataProvider instance;
    private final List<MediaQueueItem> queue = new ArrayList<>();

    public static synchronized QueueDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new QueueDataProvider();
        }
        return instance;
    }

    public void clearQueue() {
        queue.clear();
    }
}
