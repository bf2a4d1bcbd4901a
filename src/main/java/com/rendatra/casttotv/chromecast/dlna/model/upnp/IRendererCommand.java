/*
 * Control surface for the selected renderer: playback actions, volume, a one-shot full refresh and
 * a start and stop for repeating refreshes, all reporting back through the renderer state rather
 * than through return values.
 */
package com.rendatra.casttotv.chromecast.dlna.model.upnp;

import com.rendatra.casttotv.chromecast.model.MediaFileModel;

/** The actions sent to the selected renderer; their answers fill the renderer state. */
public interface IRendererCommand {
    /** Hands the item's mediaCastUrl to the renderer, then plays it. */
    void launchItem(MediaFileModel item);

    /**
     * Sends Play with the state's current playback speed.
     */
    void commandPlay();

    void commandPause();

    void commandStop();

    /** Seeks to relTime, "hh:mm:ss" from the start. */
    void commandSeek(String relTime);

    void setVolume(int volume);

    /** Reads transport state, position, volume and mute into the state. */
    void updateFull();

    /** Stops the periodic update. */
    void pause();

    /** Starts the periodic update, once a second. */
    void resume();
}
