package com.rendatra.casttotv.chromecast.my_interface;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * RemoteMediaClient.Listener with empty defaults, so callers override only what they need.
 */
public interface RemoteMediaClientListener extends RemoteMediaClient.Listener {
    @Override
    default void onStatusUpdated() {
    }

    @Override
    default void onMetadataUpdated() {
    }

    @Override
    default void onQueueStatusUpdated() {
    }

    @Override
    default void onPreloadStatusUpdated() {
    }

    @Override
    default void onSendingRemoteMediaRequest() {
    }

    @Override
    default void onAdBreakStatusUpdated() {
    }
}
