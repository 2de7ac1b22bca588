package com.iab.omid.library.vungle.internal;

import com.iab.omid.library.vungle.adsession.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The registry of the ad sessions that are currently active.
 */
public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private final ArrayList<p_2> sessions = new ArrayList<>();

    public static c_2 e() {
        return INSTANCE;
    }

    public Collection<p_2> a() {
        return Collections.unmodifiableCollection(sessions);
    }
}
