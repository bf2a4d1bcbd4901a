/*
 * Callback pair through which the controller reports MediaRenderers as they enter and leave
 * jUPnP's registry.
 */
package com.rendatra.casttotv.chromecast.dlna.controller;

import org.jupnp.model.meta.Device;

/** Told of MediaRenderers coming and going, on jUPnP's threads. */
public interface RendererListener {
    void onRendererAdded(Device<?, ?, ?> device);

    void onRendererRemoved(Device<?, ?, ?> device);
}
