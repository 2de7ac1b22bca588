/* Stand-in for the Facebook SDK app events (com.facebook). facebook-core is served, but it starts only with an app id, which the manifest lacks, and sends its events to its servers: no network here. */
package com.facebook;

/** The SDK starts itself with the app (the real one through its init provider), so it is always initialized. */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return true;
    }
}
