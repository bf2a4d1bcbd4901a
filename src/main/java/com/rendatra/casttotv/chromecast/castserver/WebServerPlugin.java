/*
 * Contract for a pluggable file handler: it takes options, reports which URIs under a root it
 * serves, and builds NanoHTTPD responses.
 */
package com.rendatra.casttotv.chromecast.castserver;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.util.Map;

public interface WebServerPlugin {
    void initialize(Map<String, String> options);

    NanoHTTPD.Response serveFile(String uri, Map<String, String> headers, NanoHTTPD.IHTTPSession session, File file, String mimeType);

    boolean canServeUri(String uri, File rootDir);
}
