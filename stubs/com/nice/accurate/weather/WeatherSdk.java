// Stand-in for the maker's weather SDK entry point, com.nice.accurate.weather.WeatherSdk (not
// available). It keeps the application and its UI provider; there is no weather service behind it.
package com.nice.accurate.weather;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;

public class WeatherSdk {

    /** What the host app lends the weather screens: its fonts and the intent that opens it. */
    public interface AppUiProvider {
        Typeface getRegularFont();

        Typeface getMediumFont();

        Typeface getBoldFont();

        Intent getSplashIntent();
    }

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
