// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework): OptionsProvider.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Gives the framework its options; the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data names the
 * implementing class.
 */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
