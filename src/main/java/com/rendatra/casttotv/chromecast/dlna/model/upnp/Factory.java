/*
 * Builds the state and command pair for playback. Each command is tied to the renderer the
 * controller has selected at the moment of the call and uses the controller's current control
 * point.
 */
package com.rendatra.casttotv.chromecast.dlna.model.upnp;

import com.rendatra.casttotv.chromecast.dlna.controller.UpnpServiceController;

import org.jupnp.model.meta.Device;

/** Makes renderer states, and commands for the controller's selected renderer. */
public class Factory {
    private final UpnpServiceController controller;

    public Factory(UpnpServiceController controller) {
        this.controller = controller;
    }

    public ARendererState createRendererState() {
        return new ARendererState();
    }

    /** Commands for the selected renderer that fill state; null while none is selected. */
    public IRendererCommand createRendererCommand(IRendererState state) {
        Device<?, ?, ?> renderer = controller.getSelectedRenderer();
        if (renderer == null) {
            return null;
        }
        // The cast means the state must come from createRendererState; the RendererCommand
        // constructor also links itself into that state.
        return new RendererCommand(controller.getControlPoint(), renderer, (ARendererState) state);
    }
}
