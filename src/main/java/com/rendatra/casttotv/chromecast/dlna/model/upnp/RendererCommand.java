/*
 * Sends AVTransport and RenderingControl actions to one renderer through jUPnP's control point and
 * feeds every answer into its ARendererState. Every action goes through call, which finds the
 * service, sets InstanceID 0 and the name/value arguments, and runs asynchronously; on success it
 * runs a continuation, and on failure it stores jUPnP's message as the state's error. Commands
 * chain: launchItem's SetAVTransportURI continues with Play, and each control action continues
 * with updateFull, which issues four reads. resume and pause start and stop a single-thread poller
 * that calls updateFull every second.
 */
package com.rendatra.casttotv.chromecast.dlna.model.upnp;

import com.rendatra.casttotv.chromecast.model.MediaFileModel;

import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.ServiceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.VideoItem;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * AVTransport and RenderingControl actions for one renderer (instance 0, channel Master). Each
 * answer is read into the state; an error answer is recorded there as its error.
 */
class RendererCommand implements IRendererCommand {
    private static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");

    private final ControlPoint controlPoint;
    private final Device<?, ?, ?> renderer;
    private final ARendererState state;
    /**
     * Null when not polling; pause and resume are synchronized, so at most one poller exists at a
     * time.
     */
    private ScheduledExecutorService poller;

    RendererCommand(ControlPoint controlPoint, Device<?, ?, ?> renderer, ARendererState state) {
        this.controlPoint = controlPoint;
        this.renderer = renderer;
        this.state = state;
        // Links back so that state.setMute and setPlaybackSpeed can send actions; a later command
        // built for the same state replaces this link.
        state.command = this;
    }

    /** SetAVTransportURI with DIDL-Lite metadata of the item's kind (1 image, 3 audio, else video), then Play. */
    @Override
    public void launchItem(MediaFileModel item) {
        // The protocol info uses wildcards for everything after http-get, and the null argument
        // leaves the size unknown.
        Res res = new Res(new ProtocolInfo("http-get:*:*:*"), null, item.getMediaCastUrl());
        String title = item.getFileName();
        // Type 2 and every other value fall through to VideoItem; the id "0" and parent "-1" are
        // the same for every item.
        Item didlItem = item.getType() == 1 ? new ImageItem("0", "-1", title, null, res)
                : item.getType() == 3 ? new AudioItem("0", "-1", title, null, res)
                : new VideoItem("0", "-1", title, null, res);
        String metadata;
        try {
            metadata = new DIDLParser().generate(new DIDLContent().addItem(didlItem));
        } catch (Exception e) {
            // A failure to build the DIDL-Lite XML becomes an unchecked exception on the caller's
            // thread, before anything is sent.
            throw new IllegalStateException(e);
        }
        // Clears the previous item's error before sending, so a stale message does not outlive a
        // new launch.
        state.setError(null);
        // Play is sent only from the success callback, so it never runs ahead of the renderer
        // accepting the URI.
        call(AV_TRANSPORT, "SetAVTransportURI", answer -> commandPlay(),
                "CurrentURI", item.getMediaCastUrl(), "CurrentURIMetaData", metadata);
    }

    @Override
    public void commandPlay() {
        call(AV_TRANSPORT, "Play", answer -> updateFull(), "Speed", state.getPlaybackSpeed());
    }

    @Override
    public void commandPause() {
        call(AV_TRANSPORT, "Pause", answer -> updateFull());
    }

    @Override
    public void commandStop() {
        call(AV_TRANSPORT, "Stop", answer -> updateFull());
    }

    @Override
    public void commandSeek(String relTime) {
        call(AV_TRANSPORT, "Seek", answer -> updateFull(), "Unit", "REL_TIME", "Target", relTime);
    }

    @Override
    public void setVolume(int volume) {
        // DesiredVolume is wrapped as an unsigned two-byte integer, the type the action's argument
        // takes here.
        call(RENDERING_CONTROL, "SetVolume", answer -> updateFull(),
                "Channel", "Master", "DesiredVolume", new UnsignedIntegerTwoBytes(volume));
    }

    void setMute(boolean mute) {
        call(RENDERING_CONTROL, "SetMute", answer -> updateFull(), "Channel", "Master", "DesiredMute", mute);
    }

    @Override
    public void updateFull() {
        // The four reads go out back to back without waiting, so their answers may arrive in any
        // order, and each answer updates only its own fields; GetVolume and GetMute also need the
        // Master channel.
        call(AV_TRANSPORT, "GetTransportInfo", answer ->
                state.updateState(new TransportInfo(answer.getOutputMap()).getCurrentTransportState()));
        call(AV_TRANSPORT, "GetPositionInfo", answer -> state.updatePosition(new PositionInfo(answer.getOutputMap())));
        // CurrentVolume arrives as an unsigned two-byte wrapper around a Long, which is narrowed
        // to int.
        call(RENDERING_CONTROL, "GetVolume", answer -> state.updateVolume(
                ((UnsignedIntegerTwoBytes) answer.getOutput("CurrentVolume").getValue()).getValue().intValue()),
                "Channel", "Master");
        call(RENDERING_CONTROL, "GetMute", answer ->
                state.updateMute((Boolean) answer.getOutput("CurrentMute").getValue()), "Channel", "Master");
    }

    @Override
    public synchronized void pause() {
        if (poller != null) {
            // shutdownNow stops further runs; actions already handed to the control point still
            // complete and may still update the state.
            poller.shutdownNow();
            poller = null;
        }
    }

    @Override
    public synchronized void resume() {
        if (poller == null) {
            poller = Executors.newSingleThreadScheduledExecutor();
            // An initial delay of 0 refreshes at once, and the fixed delay counts from the end of
            // each run, so runs never overlap.
            poller.scheduleWithFixedDelay(this::updateFull, 0, 1, TimeUnit.SECONDS);
        }
    }

    /** Sends action with InstanceID 0 and the given name/value pairs; then gets the answer. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void call(ServiceType serviceType, String action, Consumer<ActionInvocation> then, Object... args) {
        Service service = renderer.findService(serviceType);
        // Arguments come in name, value pairs; for example, Seek sets Unit to REL_TIME and Target
        // to relTime, in addition to InstanceID 0.
        ActionInvocation invocation = new ActionInvocation(service.getAction(action));
        invocation.setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        for (int i = 0; i < args.length; i += 2) {
            invocation.setInput((String) args[i], args[i + 1]);
        }
        controlPoint.execute(new ActionCallback(invocation) {
            @Override
            public void success(ActionInvocation answer) {
                // Runs on a jUPnP thread; the continuations only touch the state, which posts its
                // own notifications to the main thread.
                then.accept(answer);
            }

            @Override
            public void failure(ActionInvocation answer, UpnpResponse response, String message) {
                // The error stays until the next launchItem clears it, because successful answers
                // never reset it.
                state.setError(message);
            }
        });
    }
}
