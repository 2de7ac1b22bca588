package com.iab.omid.library.vungle.internal;

/**
 * Whether the app is in the foreground.
 */
public class d {

    /** Told when the app comes to the foreground or goes to the background. */
    public interface a_2 {
        void a(boolean appInForeground);
    }
}
