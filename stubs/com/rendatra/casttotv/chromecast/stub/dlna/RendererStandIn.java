// Stand-in for a DLNA MediaRenderer on the network (a TV), which is a device and not rebuilt. It
// answers M-SEARCH at the casttotv.dlna.address / casttotv.dlna.port setting, serves its
// description and the AVTransport and RenderingControl SCPDs, and handles those actions: it fetches
// the URI it is handed (an unreachable one is error 716), keeps the transport state, volume and
// mute, and a position that advances while playing through a fixed 10-minute duration (a seek
// target outside it is error 711).
package com.rendatra.casttotv.chromecast.stub.dlna;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A MediaRenderer answering on one address: UDP for discovery, HTTP for description and control. */
public class RendererStandIn {
    private static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    /** Each action as name:inputs:outputs. */
    private static final String[] AV_TRANSPORT_ACTIONS = {
            "SetAVTransportURI:InstanceID,CurrentURI,CurrentURIMetaData:", "Play:InstanceID,Speed:",
            "Pause:InstanceID:", "Stop:InstanceID:", "Seek:InstanceID,Unit,Target:",
            "GetTransportInfo:InstanceID:CurrentTransportState,CurrentTransportStatus,CurrentSpeed",
            "GetPositionInfo:InstanceID:Track,TrackDuration,TrackMetaData,TrackURI,RelTime,AbsTime,RelCount,AbsCount"};
    private static final String[] RENDERING_CONTROL_ACTIONS = {
            "SetVolume:InstanceID,Channel,DesiredVolume:", "GetVolume:InstanceID,Channel:CurrentVolume",
            "SetMute:InstanceID,Channel,DesiredMute:", "GetMute:InstanceID,Channel:CurrentMute"};
    /**
     * Every URI is treated as exactly 10 minutes long and reported as 00:10:00, whatever its
     * media; a real renderer reports the length of the track it has loaded.
     */
    private static final long DURATION_MS = 600_000;

    private final InetAddress address;
    private final int port;
    private final String friendlyName;
    private final String udn = "uuid:" + UUID.randomUUID();
    private DatagramSocket udp;
    private HttpServer http;

    private String transportState = "NO_MEDIA_PRESENT";
    private String uri = "";
    private String metadata = "";
    private String speed = "1";
    private long positionMs;
    private long playingSince;
    private int volume = 10;
    private boolean mute;

    public RendererStandIn(String address, int port, String friendlyName) throws IOException {
        this.address = InetAddress.getByName(address);
        this.port = port;
        this.friendlyName = friendlyName;
    }

    /** Runs until killed: -Dcasttotv.dlna.address (default 127.0.0.1), -Dcasttotv.dlna.port, [name]. */
    public static void main(String[] args) throws Exception {
        RendererStandIn renderer = new RendererStandIn(System.getProperty("casttotv.dlna.address", "127.0.0.1"),
                Integer.parseInt(System.getProperty("casttotv.dlna.port", "1900")),
                args.length > 0 ? args[0] : "DLNA renderer stand-in");
        renderer.start();
        System.out.println("Renderer stand-in answering M-SEARCH at " + renderer.address.getHostAddress() + ":"
                + renderer.getPort() + ", description " + renderer.location());
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        udp = new DatagramSocket(new InetSocketAddress(address, port));
        Thread discovery = new Thread(this::answerSearches, "renderer-stand-in-ssdp");
        discovery.setDaemon(true);
        discovery.start();
    }

    public synchronized void stop() {
        udp.close();
        http.stop(0);
    }

    /** The UDP port it answers M-SEARCH on (the one asked for, or the one given for 0). */
    public int getPort() {
        return udp.getLocalPort();
    }

    /** The DIDL-Lite metadata of the last SetAVTransportURI. */
    public synchronized String getMetadata() {
        return metadata;
    }

    /** The Speed of the last Play. */
    public synchronized String getSpeed() {
        return speed;
    }

    private String location() {
        return "http://" + address.getHostAddress() + ":" + http.getAddress().getPort() + "/description.xml";
    }

    private void answerSearches() {
        byte[] buffer = new byte[4096];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
                // Any M-SEARCH gets one reply with the MediaRenderer type as ST, whatever ST or MX
                // it asked with; a real device answers only searches whose ST it matches, after a
                // random delay of up to MX seconds.
                if (new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).startsWith("M-SEARCH")) {
                    byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + location()
                            + "\r\nSERVER: Linux/1.0 UPnP/1.0 RendererStandIn/1.0\r\nST: " + DEVICE_TYPE
                            + "\r\nUSN: " + udn + "::" + DEVICE_TYPE + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        if (path.equals("/description.xml")) {
            body = description();
        } else if (path.endsWith(".xml")) {
            body = scpd(path.startsWith("/AVTransport") ? AV_TRANSPORT_ACTIONS : RENDERING_CONTROL_ACTIONS);
        } else {
            String soapAction = exchange.getRequestHeaders().getFirst("SOAPACTION").replace("\"", "");
            String action = soapAction.substring(soapAction.indexOf('#') + 1);
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                body = "<u:" + action + "Response xmlns:u=\"" + soapAction.substring(0, soapAction.indexOf('#')) + "\">"
                        + act(action, request) + "</u:" + action + "Response>";
            } catch (UpnpError e) {
                status = 500;
                body = "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                        + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + e.code
                        + "</errorCode><errorDescription>" + escape(e.getMessage())
                        + "</errorDescription></UPnPError></detail></s:Fault>";
            }
            body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                    + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Carries out one action and gives its output arguments, or the UPnP error it answers with. */
    private synchronized String act(String action, String request) throws UpnpError {
        // Each action first folds the time played since the last action into positionMs, so
        // position grows at wall-clock rate; the Speed given to Play is only stored and echoed,
        // never applied as a real renderer would.
        long now = System.currentTimeMillis();
        positionMs = position(now);
        playingSince = now;
        // InstanceID is never read, so every instance number acts on the one transport, where a
        // real renderer refuses unknown ones with error 718.
        switch (action) {
            case "SetAVTransportURI":
                String newUri = argument(request, "CurrentURI");
                try {
                    // Only the status code is checked; the media is not read or played. A connect
                    // failure within 5 seconds or any status of 400 or more becomes error 716.
                    HttpURLConnection connection = (HttpURLConnection) new URL(newUri).openConnection();
                    connection.setConnectTimeout(5000);
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code >= 400) {
                        throw new IOException(newUri + " answered " + code);
                    }
                } catch (IOException e) {
                    throw new UpnpError(716, "Resource not found: " + e.getMessage());
                }
                uri = newUri;
                metadata = argument(request, "CurrentURIMetaData");
                transportState = "STOPPED";
                positionMs = 0;
                return "";
            case "Play":
                speed = argument(request, "Speed");
                transportState = "PLAYING";
                return "";
            case "Pause":
                transportState = "PAUSED_PLAYBACK";
                return "";
            case "Stop":
                transportState = "STOPPED";
                positionMs = 0;
                return "";
            case "Seek":
                String target = argument(request, "Target");
                // Only H:MM:SS is read and Unit is ignored, so 0:01:30 goes to 90 000 ms while
                // 0:01:30.500 or a byte offset is error 711.
                Matcher hms = Pattern.compile("(\\d+):(\\d\\d):(\\d\\d)").matcher(target);
                long targetMs = hms.matches() ? (Long.parseLong(hms.group(1)) * 3600
                        + Long.parseLong(hms.group(2)) * 60 + Long.parseLong(hms.group(3))) * 1000 : -1;
                if (targetMs < 0 || targetMs > DURATION_MS) {
                    throw new UpnpError(711, "Illegal seek target: " + target);
                }
                positionMs = targetMs;
                return "";
            case "GetTransportInfo":
                return "<CurrentTransportState>" + transportState + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>" + speed + "</CurrentSpeed>";
            case "GetPositionInfo":
                String time = time(positionMs);
                return "<Track>1</Track><TrackDuration>" + time(DURATION_MS) + "</TrackDuration><TrackMetaData>"
                        + escape(metadata) + "</TrackMetaData><TrackURI>" + escape(uri) + "</TrackURI><RelTime>" + time
                        + "</RelTime><AbsTime>" + time + "</AbsTime><RelCount>0</RelCount><AbsCount>0</AbsCount>";
            case "SetVolume":
                volume = Integer.parseInt(argument(request, "DesiredVolume"));
                return "";
            case "GetVolume":
                return "<CurrentVolume>" + volume + "</CurrentVolume>";
            case "SetMute":
                String desired = argument(request, "DesiredMute");
                mute = desired.equals("1") || desired.equalsIgnoreCase("true");
                return "";
            // Every other action name is answered as GetMute, where a real renderer answers an
            // unknown action with error 401.
            default: // GetMute
                return "<CurrentMute>" + (mute ? 1 : 0) + "</CurrentMute>";
        }
    }

    private long position(long now) {
        return Math.min(DURATION_MS, positionMs + (transportState.equals("PLAYING") ? now - playingSince : 0));
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static String argument(String request, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(request);
        return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&") : "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String description() {
        StringBuilder services = new StringBuilder();
        for (String name : new String[] {"AVTransport", "RenderingControl"}) {
            services.append("<service><serviceType>urn:schemas-upnp-org:service:").append(name)
                    .append(":1</serviceType><serviceId>urn:upnp-org:serviceId:").append(name)
                    .append("</serviceId><SCPDURL>/").append(name).append(".xml</SCPDURL><controlURL>/").append(name)
                    .append("/control</controlURL><eventSubURL>/").append(name).append("/event</eventSubURL></service>");
        }
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major>"
                + "<minor>0</minor></specVersion><device><deviceType>" + DEVICE_TYPE + "</deviceType><friendlyName>"
                + escape(friendlyName) + "</friendlyName><manufacturer>Stand-in</manufacturer><modelName>Renderer stand-in"
                + "</modelName><UDN>" + udn + "</UDN><serviceList>" + services + "</serviceList></device></root>";
    }

    /** The service description of actions; each argument has its own A_ARG_TYPE_ state variable. */
    private static String scpd(String[] actions) {
        StringBuilder actionList = new StringBuilder();
        Set<String> arguments = new LinkedHashSet<>();
        for (String action : actions) {
            String[] parts = action.split(":", -1);
            actionList.append("<action><name>").append(parts[0]).append("</name><argumentList>");
            for (int direction = 1; direction <= 2; direction++) {
                for (String argument : parts[direction].isEmpty() ? new String[0] : parts[direction].split(",")) {
                    actionList.append("<argument><name>").append(argument).append("</name><direction>")
                            .append(direction == 1 ? "in" : "out").append("</direction><relatedStateVariable>A_ARG_TYPE_")
                            .append(argument).append("</relatedStateVariable></argument>");
                    arguments.add(argument);
                }
            }
            actionList.append("</argumentList></action>");
        }
        StringBuilder variables = new StringBuilder();
        for (String argument : arguments) {
            String type = argument.equals("InstanceID") || argument.equals("Track") ? "ui4"
                    : argument.endsWith("Count") ? "i4" : argument.endsWith("Volume") ? "ui2"
                    : argument.endsWith("Mute") ? "boolean" : "string";
            variables.append("<stateVariable sendEvents=\"no\"><name>A_ARG_TYPE_").append(argument)
                    .append("</name><dataType>").append(type).append("</dataType></stateVariable>");
        }
        return "<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><specVersion><major>1</major>"
                + "<minor>0</minor></specVersion><actionList>" + actionList + "</actionList><serviceStateTable>"
                + variables + "</serviceStateTable></scpd>";
    }

    /** An action's UPnP error: its code and description. */
    private static class UpnpError extends Exception {
        final int code;

        UpnpError(int code, String description) {
            super(description);
            this.code = code;
        }
    }
}
