/*
 * Answers whether a network is connected, through the system ConnectivityManager, and converts
 * density-independent pixels to pixels for the screen's display metrics, all through static calls
 * with no state.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

/**
 * Network state checks and dp conversion for ad views.
 */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or an absent connectivity service counts as offline rather than failing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network the info is null, which also reads as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * E.g. 8 dp at density 2.0 gives 16.0 px; a null resources throws.
     */
    public static float dpToPx(Resources resources, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
