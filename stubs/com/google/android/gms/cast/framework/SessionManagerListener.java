// Stand-in for Google Play services' Cast framework (com.google.android.gms.cast.framework): SessionManagerListener.
package com.google.android.gms.cast.framework;

/**
 * Told of a session's life: starting, started, ending, ended, and the resume and failure events.
 */
public interface SessionManagerListener<T> {
    void onSessionStarting(T session);

    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionEnding(T session);

    void onSessionEnded(T session, int error);

    void onSessionResuming(T session, String sessionId);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionResumeFailed(T session, int error);

    void onSessionSuspended(T session, int reason);
}
