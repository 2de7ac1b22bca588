package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * The app's analytics events: a name with optional parameters. No analytics service is bundled
 * here, so each event is written to the log.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    /** Nothing to connect to: events go to the log. */
    public static void init(Context context) {
    }

    public static void logEvent(String event) {
        logEventWithParams(event, Collections.emptyMap());
    }

    public static void logEventWithParam(String event, String key, Object value) {
        logEventWithParams(event, Collections.singletonMap(key, String.valueOf(value)));
    }

    public static void logEventWithParams(String event, Map<String, String> params) {
        Log.i(TAG, event + (params.isEmpty() ? "" : " " + params));
    }

    /** The install referrer reported at launch. */
    public static void logInstallSource(String source) {
        logEventWithParam("InstallSource", "source", source);
    }
}
