// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework.media):
// RemoteMediaClient, with the receiver's player kept here in place of a Chromecast.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the session's media player: what it was loaded with, its player state, a position that
 * advances with time at the playback rate while playing, and the rate. Every change tells the
 * listeners and callbacks; progress listeners are told periodically while media is loaded.
 */
public class RemoteMediaClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();
    private final Map<ProgressListener, Runnable> progressTicks = new HashMap<>();
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private double playbackRate = 1;
    private long position;
    private long positionTime;

    /**
     * The request takes effect at once and nothing is returned, while the library sends it to the
     * receiver and answers with a PendingResult.
     */
    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        playbackRate = request.getPlaybackRate();
        setPosition(Math.max(0, request.getCurrentTime()));
        Boolean autoplay = request.getAutoplay();
        playerState = autoplay == null || autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        for (Runnable tick : progressTicks.values()) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
        notifyStatus();
    }

    public void play() {
        changeState(MediaStatus.PLAYER_STATE_PLAYING);
    }

    public void pause() {
        changeState(MediaStatus.PLAYER_STATE_PAUSED);
    }

    public void stop() {
        setPosition(0);
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        notifyStatus();
    }

    public void seek(long position) {
        seek(new MediaSeekOptions.Builder().setPosition(position).build());
    }

    public void seek(MediaSeekOptions options) {
        setPosition(Math.max(0, options.getPosition()));
        if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PLAY) {
            changeState(MediaStatus.PLAYER_STATE_PLAYING);
        } else if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PAUSE) {
            changeState(MediaStatus.PLAYER_STATE_PAUSED);
        } else {
            notifyStatus();
        }
    }

    public void setPlaybackRate(double playbackRate) {
        setPosition(getApproximateStreamPosition());
        this.playbackRate = playbackRate;
        notifyStatus();
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * The loaded media's duration in ms. The stand-in receiver plays no media, so one of unknown
     * length lasts 10 minutes, as on the DLNA renderer stand-in.
     */
    public long getStreamDuration() {
        if (mediaInfo == null) {
            return 0;
        }
        return mediaInfo.getStreamDuration() > 0 ? mediaInfo.getStreamDuration() : 600000;
    }

    public long getApproximateStreamPosition() {
        long now = position;
        if (isPlaying()) {
            now += (long) ((SystemClock.uptimeMillis() - positionTime) * playbackRate);
        }
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public MediaStatus getMediaStatus() {
        return new MediaStatus.Builder().setMediaInfo(mediaInfo).setPlayerState(playerState)
                .setPlaybackRate(playbackRate).setStreamPosition(getApproximateStreamPosition()).build();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Tells the listener the position and duration every periodMs while media is loaded. */
    public void addProgressListener(ProgressListener listener, long periodMs) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (playerState != MediaStatus.PLAYER_STATE_IDLE) {
                    listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                    handler.postDelayed(this, periodMs);
                }
            }
        };
        progressTicks.put(listener, tick);
        handler.postDelayed(tick, periodMs);
    }

    public void removeProgressListener(ProgressListener listener) {
        handler.removeCallbacks(progressTicks.remove(listener));
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Play and pause act on loaded media only. */
    private void changeState(int state) {
        if (playerState != MediaStatus.PLAYER_STATE_IDLE) {
            setPosition(getApproximateStreamPosition());
            playerState = state;
            notifyStatus();
        }
    }

    private void setPosition(long position) {
        this.position = position;
        positionTime = SystemClock.uptimeMillis();
    }

    /**
     * Only onStatusUpdated is ever called here; the library also reports metadata, queue, preload
     * and other changes through the remaining listener and callback methods.
     */
    private void notifyStatus() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStatusUpdated();
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }
}
