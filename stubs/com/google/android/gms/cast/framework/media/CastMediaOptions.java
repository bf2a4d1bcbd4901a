// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework.media): CastMediaOptions.
package com.google.android.gms.cast.framework.media;

/**
 * Media options of a session, holding its notification options.
 */
public class CastMediaOptions {
    private final NotificationOptions notificationOptions;

    private CastMediaOptions(NotificationOptions notificationOptions) {
        this.notificationOptions = notificationOptions;
    }

    public static class Builder {
        private NotificationOptions notificationOptions;

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(notificationOptions);
        }
    }
}
