/*
 * Counts interstitial no-fill results in a private preferences file, mirrored in a static int that
 * is loaded lazily on first use. The mutators and the threshold checks do nothing, or return
 * false, unless AdConfig.hasConfigKeys() is true; getNoFillCount itself is not gated. Each change
 * updates the in-memory copy first and then writes it with apply().
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellaria.ad.manager.AdConfig;

/**
 * Tracks consecutive interstitial no-fill results, persisted in shared preferences.
 */
public class InterstitialNoFillCounter {

    private static final String PREFS_NAME = "INTERS_AD_HELPER_PREF";

    private static final String NO_FILL_COUNT_KEY = "KEY_NO_FILL_CNT";

    /**
     * -1 means not yet read from preferences; getNoFillCount replaces it with the stored value,
     * which defaults to 0.
     */
    private static int noFillCount = -1;

    public static void recordNoFill(Context context) {
        if (!AdConfig.hasConfigKeys()) {
            return;
        }
        // Loads the stored count first so the increment applies to it. Without this, a fresh
        // process would turn -1 into 0 and overwrite a stored 2 instead of writing 3.
        getNoFillCount(context);
        noFillCount++;
        getEditor(context).putInt(NO_FILL_COUNT_KEY, noFillCount).apply();
    }

    public static boolean isAtLeastThreeNoFills(Context context) {
        if (!AdConfig.hasConfigKeys()) {
            return false;
        }
        return getNoFillCount(context) >= 3;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static int getNoFillCount(Context context) {
        if (noFillCount < 0) {
            noFillCount = getPrefs(context).getInt(NO_FILL_COUNT_KEY, 0);
        }
        return noFillCount;
    }

    public static boolean isAtLeastFourNoFills(Context context) {
        if (!AdConfig.hasConfigKeys()) {
            return false;
        }
        return getNoFillCount(context) >= 4;
    }

    public static void decrementNoFill(Context context) {
        if (!AdConfig.hasConfigKeys()) {
            return;
        }
        getNoFillCount(context);
        // Clamps at 0, so a count of 0 stays 0 rather than becoming -1, which would read as not
        // loaded.
        noFillCount = Math.max(noFillCount - 1, 0);
        getEditor(context).putInt(NO_FILL_COUNT_KEY, noFillCount).apply();
    }

    public static void resetNoFill(Context context) {
        if (!AdConfig.hasConfigKeys()) {
            return;
        }
        noFillCount = 0;
        getEditor(context).putInt(NO_FILL_COUNT_KEY, 0).apply();
    }
}
