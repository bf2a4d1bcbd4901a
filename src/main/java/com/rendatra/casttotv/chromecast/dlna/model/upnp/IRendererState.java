/*
 * Read side of the renderer's status for the UI, plus the two settings the UI can change, mute and
 * playback speed.
 */
package com.rendatra.casttotv.chromecast.dlna.model.upnp;

/** What the selected renderer is doing, as its last answers told. */
public interface IRendererState {
    /**
     * A coarse view of the transport, in which anything that is neither playing nor paused counts
     * as STOP.
     */
    enum State { PLAY, PAUSE, STOP }

    State getState();

    /** The item's length, "hh:mm:ss". */
    String getDuration();

    long getDurationSeconds();

    /** The time left, "-hh:mm:ss". */
    String getRemainingDuration();

    /** The elapsed time, 0 to 100 of the duration. */
    int getElapsedPercent();

    int getVolume();

    boolean isMute();

    void setMute(boolean mute);

    void setPlaybackSpeed(String speed);
}
