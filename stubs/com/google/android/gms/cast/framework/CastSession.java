// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework): CastSession.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;

/**
 * A session with the receiver: its media client and the receiver's volume (0 to 1) and mute.
 */
public class CastSession {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    /**
     * A fixed starting volume here; the library reports the receiver's own.
     */
    private double volume = 0.5;
    private boolean mute;

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) throws IOException {
        this.volume = Math.max(0, Math.min(1, volume));
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) throws IOException {
        this.mute = mute;
    }
}
