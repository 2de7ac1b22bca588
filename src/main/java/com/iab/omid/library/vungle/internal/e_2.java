/*
 * Immutable holder that keeps a view reference and the view's class name, captured when built,
 * together with a session context and an optional custom id.
 */
package com.iab.omid.library.vungle.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.vungle.adsession.i_2;

import mmadbridgeref.ViewReference;

public class e_2 {

    private final ViewReference a;
    private final String b;
    private final i_2 c;
    private final String d;

    public e_2(View view, i_2 sessionContext, @Nullable String customId) {
        this.a = new ViewReference(view);
        // getCanonicalName gives null for anonymous or local view classes, in which case d()
        // returns null.
        this.b = view.getClass().getCanonicalName();
        this.c = sessionContext;
        this.d = customId;
    }

    public String a() {
        return d;
    }

    public i_2 b() {
        return c;
    }

    public ViewReference c() {
        return a;
    }

    public String d() {
        return b;
    }
}
