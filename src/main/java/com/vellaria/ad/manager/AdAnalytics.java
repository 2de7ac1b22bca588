/*
 * Every logging method ends in logEvent, which joins the event name and key=value pairs into one
 * line and writes it through AdLogger under the AdAnalytics tag. The ad-event methods share one
 * order of fields: format, slot, unit, then placement, code, time or micros as each needs. The
 * revenue methods pass AdValue on instead: logAdapterRevenue builds a map for the AppsFlyer
 * manager, and logRevenue hands the value to the Facebook logger. The threshold array and the
 * three config lists are public static state; they start empty or zeroed.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.model.AdrConfigBean;
import com.vellaria.ad.util.AdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Ad analytics: each ad event (format, slot name, unit, placement) is logged, and paid values are
 * handed on as revenue to AppsFlyer and Facebook. RemoteConfigManager fills the revenue thresholds.
 */
public final class AdAnalytics {

    private static final String TAG = "AdAnalytics";

    /** Five ad-revenue thresholds from ad_threshold_config. */
    public static float[] adThresholds = new float[5];
    /**
     * Public, mutable and empty until filled from outside this class.
     */
    public static ArrayList<AdrConfigBean> ac30AdrConfigs = new ArrayList<>();
    public static ArrayList<AdrConfigBean> ac25In24hAdrConfigs = new ArrayList<>();
    public static ArrayList<AdrConfigBean> ac25In48hAdrConfigs = new ArrayList<>();

    private AdAnalytics() {
    }

    /** Runs a little after SDK start, once consent and init have settled. */
    public static void postInit(Context context) {
        // The flag is written as the text true or false, so the line reads ad_sdk_init
        // initialized=true after a finished init.
        logEvent("ad_sdk_init", new Pair<>("initialized", String.valueOf(AdConfig.isSdkInitialized())));
    }

    @SafeVarargs
    public static void logEvent(String name, Pair<String, String>... params) {
        // Builds one space-separated line, such as "ad_request ad_format=BannerAd slot=s unit=u
        // placement=null"; a null value is appended as the text null, not skipped.
        StringBuilder sb = new StringBuilder(name);
        for (Pair<String, String> p : params) {
            sb.append(' ').append(p.first).append('=').append(p.second);
        }
        AdLogger.log(TAG, sb.toString());
    }

    public static void logEventWithParam(String name, String key, String value) {
        logEvent(name, new Pair<>(key, value));
    }

    /**
     * Shared shape for the events that carry a placement, so each of these lines lists ad_format,
     * slot, unit and placement in that order.
     */
    private static void logAdEvent(String name, String format, String slot, String unit, String placement) {
        logEvent(name, new Pair<>("ad_format", format), new Pair<>("slot", slot), new Pair<>("unit", unit),
                new Pair<>("placement", placement));
    }

    public static void logAdRequest(String format, String slot, String unit) {
        // A request has no placement yet, so its line always ends with placement=null.
        logAdEvent("ad_request", format, slot, unit, null);
    }

    public static void logAdLoaded(ResponseInfo info, String format, String slot, String unit, long millis) {
        // The latency in milliseconds takes the place of placement here, for example time_ms=2500
        // for a load that took 2.5 seconds.
        logEvent("ad_loaded", new Pair<>("ad_format", format), new Pair<>("slot", slot), new Pair<>("unit", unit),
                new Pair<>("time_ms", String.valueOf(millis)));
    }

    public static void logAdLoadFailed(String format, String slot, String unit, int code, long millis) {
        // The error code comes before the latency, as in code=3 time_ms=800.
        logEvent("ad_load_failed", new Pair<>("ad_format", format), new Pair<>("slot", slot), new Pair<>("unit", unit),
                new Pair<>("code", String.valueOf(code)), new Pair<>("time_ms", String.valueOf(millis)));
    }

    public static void logImpression(ResponseInfo info, String format, String slot, String unit, String placement) {
        logAdEvent("ad_impression", format, slot, unit, placement);
    }

    public static void logAdShown(ResponseInfo info, String format, String slot, String unit, String placement) {
        logAdEvent("ad_show", format, slot, unit, placement);
    }

    public static void logAdClicked(ResponseInfo info, String format, String slot, String unit, String placement) {
        logAdEvent("ad_click", format, slot, unit, placement);
    }

    public static void logAdDismissed(ResponseInfo info, String format, String slot, String unit, String placement) {
        logAdEvent("ad_dismiss", format, slot, unit, placement);
    }

    public static void logAdShowFailed(String format, String slot, String unit, String placement, int code) {
        // Unlike the load failure, this line carries the placement and no latency, with the code
        // last.
        logEvent("ad_show_failed", new Pair<>("ad_format", format), new Pair<>("slot", slot), new Pair<>("unit", unit),
                new Pair<>("placement", placement), new Pair<>("code", String.valueOf(code)));
    }

    /** Why an interstitial was not shown: RemoveAds, NoFill, IntervalLimit or IntervalLimitAndNoFill. */
    public static void logShowFailure(String placement, String reason) {
        // Only placement and reason are logged; there is no format, slot or unit.
        logEvent("ad_show_failure", new Pair<>("placement", placement), new Pair<>("reason", reason));
    }

    public static void logRewardEarned(ResponseInfo info, String format, String slot, String unit, String placement, RewardItem item) {
        logAdEvent("ad_reward", format, slot, unit, placement);
    }

    public static void logPaidEvent(ResponseInfo info, String format, String slot, String unit, String placement, AdValue value) {
        // The value is logged in raw micros: a paid event of 1,500 micros writes micros=1500.
        logEvent("ad_paid", new Pair<>("ad_format", format), new Pair<>("slot", slot), new Pair<>("unit", unit),
                new Pair<>("placement", placement), new Pair<>("micros", String.valueOf(value.getValueMicros())));
    }

    /** Hands the paid value, with the mediation adapter that served it, to AppsFlyer. */
    public static void logAdapterRevenue(AdValue value, String adapterClass) {
        Map<String, Object> event = new HashMap<>();
        event.put("ad_adapter", adapterClass);
        // Micros are turned into currency units as a double, so 2,500 micros gives 0.0025.
        event.put("revenue", value.getValueMicros() / 1000000d);
        event.put("currency", value.getCurrencyCode());
        AppsFlyerLoggerManager.getInstance().logAdRevenue(event);
    }

    /** Hands the paid value to Facebook as a purchase. Every caller passes 0 as the second value. */
    public static void logRevenue(AdValue value, double unused) {
        // Only the AdValue is passed on to the Facebook logger; the second argument is not read.
        FacebookRevenueLogger.getInstance().logRevenue(value);
    }

    public static void logCountry(String name, String key, String code) {
        logEventWithParam(name, key, code);
    }

    public static void logUmpRequest(String name, String key1, String value1, String key2, String value2) {
        // Logs exactly two pairs, with keys chosen by the caller.
        logEvent(name, new Pair<>(key1, value1), new Pair<>(key2, value2));
    }
}
