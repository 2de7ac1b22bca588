/*
 * Writes the ad library's messages to logcat at debug or info level, under the shared AdLogger tag
 * unless the caller passes its own.
 */
package com.vellaria.ad.util;

import android.util.Log;

/**
 * Debug and info logging of the ad library to logcat.
 */
public final class AdLogger {

    private static final String TAG = "AdLogger";

    private AdLogger() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    /**
     * String.valueOf turns a null message into the text "null", so logcat never receives a null
     * message.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        logInfo(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
