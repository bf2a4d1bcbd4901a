// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework): CastContext,
// with a MediaRouter route for a stand-in receiver in place of the framework's device discovery.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

/**
 * The app's shared Cast entry point. Its options come from the OptionsProvider that the manifest's
 * meta-data names. When the system property casttotv.cast.receiver names a receiver, a MediaRouter
 * route of that name is published for the options' receiver application; selecting it starts a
 * CastSession and unselecting it ends the session.
 */
public class CastContext {
    private static final String OPTIONS_PROVIDER_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;

    private final Context appContext;
    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(Context appContext) {
        this.appContext = appContext;
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            OptionsProvider provider = (OptionsProvider) Class.forName(info.metaData.getString(OPTIONS_PROVIDER_KEY))
                    .getDeclaredConstructor().newInstance();
            castOptions = provider.getCastOptions(appContext);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
        // Without the property no route is published, so no session can ever start, whereas the
        // library discovers real Cast devices on the network.
        String receiverName = System.getProperty("casttotv.cast.receiver");
        if (receiverName != null) {
            MediaRouter.getInstance(appContext).addProvider(new ReceiverRouteProvider(receiverName));
        }
    }

    /**
     * One context per application. A new application in the same process (each Robolectric test
     * has its own; a test that used MediaRouter calls MediaRouter.resetGlobalRouter() when done)
     * gets a new one, which reads the options and the receiver setting again.
     */
    public static CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the instance here, while the library keeps the
        // first instance for the whole process.
        if (instance == null || instance.appContext != appContext) {
            instance = new CastContext(appContext);
        }
        return instance;
    }

    /** The context made by getSharedInstance(Context), or null before it. */
    public static CastContext getSharedInstance() {
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    /** Publishes the stand-in receiver's route; its controller starts and ends the session. */
    private class ReceiverRouteProvider extends MediaRouteProvider {
        ReceiverRouteProvider(String receiverName) {
            super(appContext);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()));
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder(receiverName, receiverName)
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                            .build())
                    .build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSelect() {
                    sessionManager.startSession();
                }

                @Override
                public void onUnselect(int reason) {
                    sessionManager.endSession();
                }
            };
        }
    }
}
