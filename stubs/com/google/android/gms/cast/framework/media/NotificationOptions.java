// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework.media): NotificationOptions.
package com.google.android.gms.cast.framework.media;

/**
 * Options of the media notification; the app takes the defaults.
 */
public class NotificationOptions {
    public static class Builder {
        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
