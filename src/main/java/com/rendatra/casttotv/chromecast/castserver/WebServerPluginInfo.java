/*
 * Describes a plugin per MIME type: its index file names and handler instance.
 */
package com.rendatra.casttotv.chromecast.castserver;

public interface WebServerPluginInfo {
    String[] getIndexFilesForMimeType(String mimeType);

    String[] getMimeTypes();

    WebServerPlugin getWebServerPlugin(String mimeType);
}
