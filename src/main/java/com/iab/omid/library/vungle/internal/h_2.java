/*
 * Lazily built singleton that connects a change observer to the ad sessions. b(Context) creates
 * the observer from the provider's config and registers this object as its listener. e() and f()
 * start and stop tracking, and they also toggle the walker and the b_2 registration. Each volume
 * report is stored and forwarded to the sessions c_2 lists. Foreground changes resume or pause the
 * walker.
 */
package com.iab.omid.library.vungle.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.vungle.adsession.p_2;

import mmadbridgeobserver.ChangeListener;
import mmadbridgeobserver.ChangeObserver;
import mmadbridgeobserver.ChangeObserverFactory;
import mmadbridgeobserver.ObserverConfig;
import mmadbridgeobserver.ObserverConfigProvider;

public class h_2 implements d.a_2, ChangeListener {

    /**
     * Built by the first d() call with new providers; every later call returns it unchanged.
     */
    private static h_2 f;

    private final ChangeObserverFactory b;
    private final ObserverConfigProvider c;

    /**
     * Most recent volume reported; 0 until the first report arrives.
     */
    private float a = 0;

    private ChangeObserver d;
    /**
     * Obtained lazily from c_2.e() and kept for later calls.
     */
    private c_2 e;

    public h_2(ChangeObserverFactory dataProvider, ObserverConfigProvider settingsProvider) {
        this.b = dataProvider;
        this.c = settingsProvider;
    }

    private c_2 a() {
        if (e == null) {
            e = c_2.e();
        }
        return e;
    }

    public static h_2 d() {
        if (f == null) {
            ObserverConfigProvider settingsProvider = new ObserverConfigProvider();
            ChangeObserverFactory dataProvider = new ChangeObserverFactory();
            f = new h_2(dataProvider, settingsProvider);
        }
        return f;
    }

    /**
     * Call before e() or f(), since they start and stop the observer created here; the Handler
     * uses the calling thread's looper.
     */
    public void b(Context context) {
        ObserverConfig settings = c.get();
        d = b.create(new Handler(), context, settings, this);
    }

    public float c() {
        return a;
    }

    public void e() {
        b_2.k().b(this);
        b_2.k().i();

        com.iab.omid.library.vungle.walking.a_2.q().r();

        d.start();
    }

    public void f() {
        com.iab.omid.library.vungle.walking.a_2.q().t();

        b_2.k().j();

        d.stop();
    }

    @Override
    public void a(float volume) {
        this.a = volume;

        // Forwards the volume to every session currently listed.
        for (p_2 session : a().a()) {
            session.f().b(volume);
        }
    }

    @Override
    public void a(boolean appInForeground) {
        if (appInForeground) {
            com.iab.omid.library.vungle.walking.a_2.q().r();
        } else {
            com.iab.omid.library.vungle.walking.a_2.q().p();
        }
    }
}
