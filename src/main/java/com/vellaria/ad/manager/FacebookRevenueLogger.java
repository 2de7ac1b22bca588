/*
 * Turns an AdMob AdValue into a Facebook purchase event. A lazily created singleton holds an
 * AppEventsLogger that is built only once the Facebook SDK reports itself initialized. logRevenue
 * retries building it on each call until that succeeds. Any exception raised while converting or
 * logging is printed and swallowed.
 */
package com.vellaria.ad.manager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.vellaria.ad.util.AdLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Facebook Revenue Logger Manager
 */
public final class FacebookRevenueLogger {
    private static final String TAG = "FacebookLoggerManager";

    /**
     * Stays null until the Facebook SDK is initialized; it is built by initLogger, from the
     * constructor or later from logRevenue.
     */
    private AppEventsLogger logger;
    private static FacebookRevenueLogger instance;

    /**
     * Returns the shared instance.
     *
     * @return the shared instance
     */
    public static FacebookRevenueLogger getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (FacebookRevenueLogger.class) {
                if (instance == null) {
                    instance = new FacebookRevenueLogger();
                }
            }
        }
        return instance;
    }

    private FacebookRevenueLogger() {
        initLogger();
    }

    private void initLogger() {
        // Skip until the Facebook SDK is ready.
        if (!FacebookSdk.isInitialized()) {
            return;
        }
        // The logger is bound to whatever AdConfig.appContext holds at this moment.
        logger = AppEventsLogger.newLogger(AdConfig.appContext);
    }

    /**
     * Log Revenue event with Facebook
     *
     * @param data the AdValue
     */
    public void logRevenue(AdValue data) {
        try {
            // Skip until the Facebook SDK is ready.
            if (!FacebookSdk.isInitialized()) {
                return;
            }

            if (logger == null) {
                initLogger();
                if (logger == null) {
                    return;
                }
            }
            // Converts micros to currency units, e.g. 2,500,000 micros becomes 2.5. The division
            // is done in double, and valueOf builds the decimal from the double's string form.
            BigDecimal valueAsDecimal = BigDecimal.valueOf(data.getValueMicros() / 1000000d);
            // Currency.getInstance throws for a code that is not an ISO 4217 currency, and the
            // catch below then drops the event.
            Currency currency = Currency.getInstance(data.getCurrencyCode());
            logger.logPurchase(valueAsDecimal, currency);
            AdLogger.log(TAG, "logRevenueEvent: " + data);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
