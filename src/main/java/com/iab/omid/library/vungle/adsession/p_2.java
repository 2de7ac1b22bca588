package com.iab.omid.library.vungle.adsession;

/**
 * An ad session; f() is the publisher that passes the device volume on to the session.
 */
public class p_2 {

    private final a_2 publisher = new a_2();

    public a_2 f() {
        return publisher;
    }

    /** Keeps the last device volume published to this session. */
    public static class a_2 {

        private float volume;

        public void b(float volume) {
            this.volume = volume;
        }
    }
}
