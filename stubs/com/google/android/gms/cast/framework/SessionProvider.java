// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework): SessionProvider.
package com.google.android.gms.cast.framework;

/**
 * A provider of sessions beyond the Cast one; the app adds none.
 */
public abstract class SessionProvider {
}
