package com.iab.omid.library.mmadbridge.walking;

/**
 * Walks the view tree of the measured ads: r() starts or resumes, p() pauses and t() stops.
 */
public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private boolean walking;

    public static a_2 q() {
        return INSTANCE;
    }

    public void r() {
        walking = true;
    }

    public void p() {
        walking = false;
    }

    public void t() {
        walking = false;
    }
}
