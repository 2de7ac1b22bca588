/* Stand-in for the Facebook SDK app events (com.facebook). facebook-core is served, but it starts only with an app id, which the manifest lacks, and sends its events to its servers: no network here. */
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/** App events: with no network they are written to the log only. */
public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        Log.d(TAG, "activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        Log.d(TAG, "purchase " + amount + " " + currency.getCurrencyCode());
    }
}
