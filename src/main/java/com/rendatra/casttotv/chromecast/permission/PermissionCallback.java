package com.rendatra.casttotv.chromecast.permission;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
