/*
 * Callback carrying a single flag that tells whether a device is now connected.
 */
package com.rendatra.casttotv.chromecast.my_interface;

public interface DeviceConnectListener {
    void onDeviceConnect(boolean isConnect);
}
