package com.iab.omid.library.vungle.internal;

/**
 * Keeps the listener for app foreground changes; i() starts and j() stops the watching.
 */
public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private d.a_2 listener;
    private boolean started;

    public static b_2 k() {
        return INSTANCE;
    }

    public void b(d.a_2 listener) {
        this.listener = listener;
    }

    public void i() {
        started = true;
    }

    public void j() {
        started = false;
    }
}
