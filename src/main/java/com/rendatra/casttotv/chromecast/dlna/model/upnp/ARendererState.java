/*
 * Holds the renderer's last known transport state, position, volume, mute, speed and error, which
 * RendererCommand's answers fill through the package-private update methods. Every change posts
 * setChanged and notifyObservers to the main looper, so observers run on the UI thread even though
 * answers come in on jUPnP threads. setMute and setPlaybackSpeed work the other way: they forward
 * to the linked command once RendererCommand's constructor has set it.
 */
package com.rendatra.casttotv.chromecast.dlna.model.upnp;

import android.os.Handler;
import android.os.Looper;

import org.jupnp.model.ModelUtil;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportState;

import java.util.Observable;

/**
 * The renderer's state as its answers last gave it. Observers are told on the main thread after
 * every update, as they refresh views; mute and speed set here are sent to the renderer.
 */
public class ARendererState extends Observable implements IRendererState {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The command that sends what is set here; null until one is created for this state. */
    RendererCommand command;
    /**
     * Stays STOP until the first GetTransportInfo answer arrives.
     */
    private State state = State.STOP;
    private long durationSeconds;
    private long elapsedSeconds;
    private int volume;
    private boolean mute;
    /**
     * Passed unchanged as Play's Speed argument.
     */
    private String playbackSpeed = "1";
    private String error;

    @Override
    public State getState() {
        return state;
    }

    @Override
    public String getDuration() {
        return ModelUtil.toTimeString(durationSeconds);
    }

    @Override
    public long getDurationSeconds() {
        return durationSeconds;
    }

    /** The elapsed time, "hh:mm:ss". */
    public String getPosition() {
        return ModelUtil.toTimeString(elapsedSeconds);
    }

    @Override
    public String getRemainingDuration() {
        // Clamped at zero, so an elapsed time past the duration shows a zero span rather than a
        // negative one.
        return "-" + ModelUtil.toTimeString(Math.max(0, durationSeconds - elapsedSeconds));
    }

    @Override
    public int getElapsedPercent() {
        // Guards the zero duration of an unknown track; for example, 90 s elapsed of 360 s gives
        // 9000 / 360 = 25.
        return durationSeconds == 0 ? 0 : (int) (elapsedSeconds * 100 / durationSeconds);
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    /** Sends SetMute to the renderer. */
    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        // The local value changes and observers are told before the renderer confirms; the
        // updateFull that follows SetMute then overwrites it with the renderer's answer.
        changed();
        if (command != null) {
            command.setMute(mute);
        }
    }

    public String getPlaybackSpeed() {
        return playbackSpeed;
    }

    /** Used by every Play; while playing, Play is sent again at once with the new speed. */
    @Override
    public void setPlaybackSpeed(String speed) {
        playbackSpeed = speed;
        changed();
        // Outside PLAY the speed is only stored, and it takes effect with the next Play.
        if (command != null && state == State.PLAY) {
            command.commandPlay();
        }
    }

    /** The renderer's last error answer (e.g. it could not fetch the URI), or null. */
    public String getError() {
        return error;
    }

    void setError(String error) {
        this.error = error;
        changed();
    }

    void updateState(TransportState transportState) {
        // Any transport state other than PLAYING or PAUSED_PLAYBACK, such as TRANSITIONING or
        // NO_MEDIA_PRESENT, maps to STOP.
        state = transportState == TransportState.PLAYING ? State.PLAY
                : transportState == TransportState.PAUSED_PLAYBACK ? State.PAUSE : State.STOP;
        changed();
    }

    void updatePosition(PositionInfo positionInfo) {
        durationSeconds = positionInfo.getTrackDurationSeconds();
        elapsedSeconds = positionInfo.getTrackElapsedSeconds();
        changed();
    }

    void updateVolume(int volume) {
        this.volume = volume;
        changed();
    }

    void updateMute(boolean mute) {
        this.mute = mute;
        changed();
    }

    private void changed() {
        // setChanged runs inside the posted task as well, so the changed flag and the notification
        // both happen on the main thread.
        mainHandler.post(() -> {
            setChanged();
            notifyObservers();
        });
    }
}
