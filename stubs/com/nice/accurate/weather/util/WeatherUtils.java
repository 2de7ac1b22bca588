// Stand-in for the weather SDK's com.nice.accurate.weather.util.WeatherUtils (not available):
// only post, which runs the task later on the main thread.
package com.nice.accurate.weather.util;

import android.os.Handler;
import android.os.Looper;

public class WeatherUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
