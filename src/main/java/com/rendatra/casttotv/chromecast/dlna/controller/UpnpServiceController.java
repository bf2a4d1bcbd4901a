/*
 * Owns the lifecycle of one jUPnP service and narrows its registry down to devices that offer
 * AVTransport. The first resume creates and starts the service, adding registryListener inside
 * createRegistry before startup, and then sends a MediaRenderer search. pause shuts the service
 * down and drops it, so the next resume builds a fresh one. Registry events go out to every
 * RendererListener, and getRenderers rebuilds its list from the registry on each call. The picked
 * renderer is held apart from the service and survives pause and resume.
 */
package com.rendatra.casttotv.chromecast.dlna.controller;

import android.app.Activity;
import android.content.Context;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.protocol.ProtocolFactory;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs jUPnP's control point in this process, finds the DLNA MediaRenderers (devices with an
 * AVTransport service) and keeps the one the user picked. Discovery goes to the
 * casttotv.dlna.address / casttotv.dlna.port setting.
 */
public class UpnpServiceController {
    /**
     * Devices are matched by service type, so any device that exposes AVTransport counts as a
     * renderer, whatever its own device type.
     */
    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");

    /**
     * Copy-on-write lets jUPnP threads iterate over the listeners while the UI adds or removes
     * them, without a ConcurrentModificationException.
     */
    private final List<RendererListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null before the first resume and after each pause.
     */
    private UpnpService upnpService;
    private Device<?, ?, ?> selectedRenderer;

    private final DefaultRegistryListener registryListener = new DefaultRegistryListener() {
        @Override
        public void deviceAdded(Registry registry, Device device) {
            // Devices without AVTransport are ignored, so listeners only hear of renderers;
            // removal applies the same test, so every add is matched by its remove.
            if (device.findService(AV_TRANSPORT) != null) {
                for (RendererListener listener : listeners) {
                    listener.onRendererAdded(device);
                }
            }
        }

        @Override
        public void deviceRemoved(Registry registry, Device device) {
            if (device.findService(AV_TRANSPORT) != null) {
                for (RendererListener listener : listeners) {
                    listener.onRendererRemoved(device);
                }
            }
        }
    };

    /** jUPnP runs in-process here, so the context is not needed. */
    public UpnpServiceController(Context context) {
    }

    /** Starts jUPnP once, then searches for renderers. */
    public synchronized void resume(Activity activity) {
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl(new DlnaConfiguration()) {
                @Override
                protected Registry createRegistry(ProtocolFactory protocolFactory) {
                    // Listening from the start, so no renderer found by the first search is missed.
                    Registry registry = super.createRegistry(protocolFactory);
                    registry.addListener(registryListener);
                    return registry;
                }
            };
            upnpService.startup();
        }
        // Sends a new search on every resume, including when the service was already running.
        search();
    }

    /** Shuts jUPnP down; resume starts it again. */
    public synchronized void pause() {
        if (upnpService != null) {
            upnpService.shutdown();
            // Dropping the reference makes the next resume build a new service rather than reuse
            // the one that was shut down.
            upnpService = null;
        }
    }

    /** Sends an M-SEARCH for MediaRenderers while jUPnP runs. */
    public synchronized void search() {
        if (upnpService != null) {
            // Devices that answer arrive later through registryListener, not as a return value.
            upnpService.getControlPoint().search(new UDADeviceTypeHeader(new UDADeviceType("MediaRenderer")));
        }
    }

    public synchronized ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    /** The renderers found so far. */
    public synchronized List<Device<?, ?, ?>> getRenderers() {
        // A new list on each call, so callers may change it freely; it is empty while jUPnP is not
        // running.
        List<Device<?, ?, ?>> renderers = new ArrayList<>();
        if (upnpService != null) {
            for (Device<?, ?, ?> device : upnpService.getRegistry().getDevices()) {
                if (device.findService(AV_TRANSPORT) != null) {
                    renderers.add(device);
                }
            }
        }
        return renderers;
    }

    public void addRendererListener(RendererListener listener) {
        listeners.add(listener);
    }

    public void removeRendererListener(RendererListener listener) {
        listeners.remove(listener);
    }

    /** Null clears the selection. */
    public void setSelectedRenderer(Device<?, ?, ?> renderer) {
        // Kept across pause and resume; Factory reads it when it builds a command, so a change
        // only affects commands created afterwards.
        selectedRenderer = renderer;
    }

    public Device<?, ?, ?> getSelectedRenderer() {
        return selectedRenderer;
    }
}
