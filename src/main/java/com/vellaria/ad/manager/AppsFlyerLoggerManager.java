/*
 * Sends ad revenue maps to AppsFlyer as the event ad_revenue_sdk through a lazily created
 * singleton.
 */
package com.vellaria.ad.manager;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public final class AppsFlyerLoggerManager {

    private static final String TAG = "AppsFlyerLoggerManager";

    public static AppsFlyerLoggerManager getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerLoggerManager.class) {
                if (instance == null) {
                    instance = new AppsFlyerLoggerManager();
                }
            }
        }
        return instance;
    }

    private static AppsFlyerLoggerManager instance;

    private static final String AD_REVENUE_EVENT = "ad_revenue_sdk";

    private AppsFlyerLoggerManager() {

    }


    /**
     * The map is passed to logEvent as given. Success and error results are ignored, and any
     * exception thrown by the call is printed rather than passed on.
     */
    public void logAdRevenue(Map<String, Object> eventValue) {
        try {
            AppsFlyerLib.getInstance().logEvent(AdConfig.appContext, AD_REVENUE_EVENT, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int errorCode, @NonNull String errorDesc) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
