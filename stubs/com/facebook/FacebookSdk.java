/* Stand-in for the Facebook SDK app events (com.facebook), whose facebook-core does not resolve here: no network. */
package com.facebook;

/** The SDK starts itself with the app (the real one through its init provider), so it is always initialized. */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return true;
    }
}
