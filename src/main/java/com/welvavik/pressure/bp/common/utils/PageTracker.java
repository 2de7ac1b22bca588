package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;

import com.vellaria.ad.manager.InterstitialShowHelper;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;

/**
 * Counts page views since the last reset. Every inters_ad_limit_interval-th view asks for an
 * interstitial, which the ad library's own interval gate may still refuse; splash points ask for
 * one at once.
 */
public class PageTracker {
    private static int pageViews = 0;

    public static void reset() {
        pageViews = 0;
    }

    /**
     * @return true when an interstitial was shown over the page
     */
    public static boolean trackPage(Activity activity, String page) {
        pageViews++;
        if (pageViews < RemoteConfigManager.getInstance().getIntersAdLimitInterval()) {
            return false;
        }
        boolean shown = InterstitialShowHelper.showInterstitialWithInterval(activity, page);
        if (shown) {
            pageViews = 0;
        }
        return shown;
    }

    /**
     * @return true when an interstitial was shown
     */
    public static boolean trackSplash(Activity activity, String page) {
        return InterstitialShowHelper.showInterstitial(activity, page);
    }
}
