/*
 * Configures jUPnP for discovering and commanding media renderers by swapping in three parts.
 * AddressFactory picks interfaces and the multicast group from the address() and port() setting. A
 * DatagramIO redirects any multicast-addressed packet to that setting. UrlStreamClient carries the
 * HTTP requests. There is no stream server, and no multicast receiver for a non-multicast setting,
 * so inbound traffic is only replies to the sockets jUPnP sends from. address() and port() read
 * system properties on every call, so a changed property applies to the next packet or lookup.
 */
package com.rendatra.casttotv.chromecast.dlna.controller;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.MulticastReceiver;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * jUPnP set up as a control point only: discovery goes to the casttotv.dlna.address /
 * casttotv.dlna.port setting (default the UPnP group 239.255.255.250:1900) and HTTP goes through
 * HttpURLConnection. A loopback setting binds jUPnP to that address alone; a unicast setting has
 * no NOTIFY group to listen to, so only search answers find renderers then.
 */
class DlnaConfiguration extends DefaultUpnpServiceConfiguration {

    DlnaConfiguration() {
        // false: jUPnP's own check refuses Android, where this plain configuration is fine.
        super(false);
    }

    /**
     * Resolves the setting on each call; an unresolvable host name becomes
     * IllegalArgumentException, thrown wherever jUPnP reaches one of these overrides.
     */
    static InetAddress address() {
        try {
            return InetAddress.getByName(System.getProperty("casttotv.dlna.address", "239.255.255.250"));
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static int port() {
        // A non-numeric casttotv.dlna.port throws NumberFormatException on every call that needs
        // the port.
        return Integer.parseInt(System.getProperty("casttotv.dlna.port", "1900"));
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new AddressFactory(streamListenPort, multicastResponsePort);
    }

    @Override
    public MulticastReceiver createMulticastReceiver(NetworkAddressFactory networkAddressFactory) {
        return address().isMulticastAddress() ? super.createMulticastReceiver(networkAddressFactory) : null;
    }

    /** Sends what jUPnP addresses to the UPnP group (M-SEARCH) to the setting instead. */
    @Override
    public DatagramIO createDatagramIO(NetworkAddressFactory networkAddressFactory) {
        return new DatagramIOImpl(new DatagramIOConfigurationImpl()) {
            @Override
            public synchronized void send(DatagramPacket packet) {
                if (packet.getAddress().isMulticastAddress()) {
                    packet.setSocketAddress(new InetSocketAddress(address(), port()));
                }
                super.send(packet);
            }
        };
    }

    /** None: renderers are polled, so no event callbacks come in. */
    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return null;
    }

    @Override
    public StreamClient createStreamClient() {
        return new UrlStreamClient();
    }

    /** Interfaces and addresses of the setting: loopback only when it is a loopback address. */
    private static class AddressFactory extends NetworkAddressFactoryImpl {
        AddressFactory(int streamListenPort, int multicastResponsePort) throws InitializationException {
            super(streamListenPort, multicastResponsePort);
        }

        @Override
        protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
            // For a loopback setting only interfaces that are up and loopback qualify; any other
            // setting leaves the choice to jUPnP's own rules.
            return address().isLoopbackAddress() ? iface.isUp() && iface.isLoopback() : super.isUsableNetworkInterface(iface);
        }

        @Override
        protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
            return address().isLoopbackAddress() ? address.equals(address()) : super.isUsableAddress(iface, address);
        }

        @Override
        public InetAddress getMulticastGroup() {
            // Reports the setting as the group, so any part of jUPnP that asks the factory sees
            // the same address that send redirects to.
            return address();
        }

        @Override
        public int getMulticastPort() {
            return port();
        }
    }

    /** Descriptions and SOAP actions over HttpURLConnection; null when the renderer can't be reached. */
    private static class UrlStreamClient implements StreamClient<StreamClientConfiguration> {
        @Override
        public StreamResponseMessage sendRequest(StreamRequestMessage request) {
            try {
                HttpURLConnection connection = (HttpURLConnection) request.getUri().toURL().openConnection();
                connection.setRequestMethod(request.getOperation().getHttpMethodName());
                // An unreachable renderer fails within 5 seconds of connecting, while a slow
                // action gets 20 seconds to answer.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(20000);
                // addRequestProperty keeps every value of a repeated header, where
                // setRequestProperty would keep only the last.
                for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
                // setDoOutput must come before getOutputStream; the body is fully written before
                // getResponseCode completes the exchange and reads the reply.
                if (request.hasBody()) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(request.getBodyBytes());
                }
                int code = connection.getResponseCode();
                StreamResponseMessage response =
                        new StreamResponseMessage(new UpnpResponse(code, connection.getResponseMessage()));
                // getHeaderFields returns an unmodifiable map that lists the status line under a
                // null key, so it is copied and that key removed before building UpnpHeaders.
                Map<String, List<String>> headers = new HashMap<>(connection.getHeaderFields());
                headers.remove(null);
                response.setHeaders(new UpnpHeaders(headers));
                // A status of 400 or more, such as a 500 SOAP fault, has its body on the error
                // stream, where getInputStream would throw; getErrorStream can be null when there
                // is no body.
                InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (body != null) {
                    response.setBodyCharacters(body.readAllBytes());
                }
                return response;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void stop() {
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return null;
        }
    }
}
