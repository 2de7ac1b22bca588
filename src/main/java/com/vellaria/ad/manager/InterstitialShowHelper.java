/*
 * Picks the interstitial source for a placement and keeps a per-activity no-fill count through
 * InterstitialNoFillCounter. Each show tries BidInterstitialManager, then
 * LowInterstitialAdManager. When neither has an ad, it reloads the low source and records a
 * no-fill. It asks InterstitialAdManager for an ad once three no-fills are reached, and shows that
 * ad from four on if it is ready. Showing a primary ad decrements the count, and showing the
 * fallback resets it. Every failed show is reported to AdAnalytics with a reason string.
 */
package com.vellaria.ad.manager;

import android.app.Activity;

import com.vellaria.ad.util.InterstitialNoFillCounter;

public final class InterstitialShowHelper {

    /**
     * Only LowInterstitialAdManager is asked to load here; InterstitialAdManager is requested only
     * by the no-fill paths below.
     */
    public static void requestInterstitial() {
        LowInterstitialAdManager.getInstance().requestAd();
    }

    /**
     * Ad sources are tried in order: BidInterstitialManager, then LowInterstitialAdManager, then
     * InterstitialAdManager, which is reached only after repeated no-fills. Returns whether a show
     * call reported success.
     */
    public static boolean showInterstitial(Activity activity, String placement) {
        if (BidInterstitialManager.getInstance().isAdAvailable()) {
            // The count is decremented before showing, whatever showAd then returns.
            InterstitialNoFillCounter.decrementNoFill(activity);
            return BidInterstitialManager.getInstance().showAd(activity, placement);
        } else if (LowInterstitialAdManager.getInstance().isAdLoaded()) {
            InterstitialNoFillCounter.decrementNoFill(activity);
            return LowInterstitialAdManager.getInstance().showAd(activity, placement);
        } else {
            // A reload is started on every empty call, even when AdConfig.adsRemoved then returns
            // early.
            LowInterstitialAdManager.getInstance().requestAd();
            boolean shown = false;
            // When AdConfig.adsRemoved is true, no no-fill is recorded and the fallback is never
            // tried.
            if (AdConfig.adsRemoved) {
                AdAnalytics.logShowFailure(placement, "RemoveAds");
                return false;
            }
            InterstitialNoFillCounter.recordNoFill(activity);
            // Any count that passes the four-no-fill check also passes this one, so on such a call
            // isAdReady is checked right after requestAd.
            if (InterstitialNoFillCounter.isAtLeastThreeNoFills(activity)) {
                InterstitialAdManager.getInstance().requestAd();
            }
            if (InterstitialNoFillCounter.isAtLeastFourNoFills(activity) && InterstitialAdManager.getInstance().isAdReady()) {
                // The reset happens before the show, so the count restarts even if showAd returns
                // false.
                InterstitialNoFillCounter.resetNoFill(activity);
                shown = InterstitialAdManager.getInstance().showAd(activity, placement);
            }
            if (!shown) {
                AdAnalytics.logShowFailure(placement, "NoFill");
            }
            return shown;
        }
    }

    /**
     * Like showInterstitial, but first checks the LowInterstitialAdManager interval gate. Every show
     * also fires a showIntersByCnt event when isLimitReached().
     */
    public static boolean showInterstitialWithInterval(Activity activity, String placement) {
        // When the gate is closed the reason tells the cases apart. RemoveAds means ads are off.
        // IntervalLimit means an ad was available but the interval held it back.
        // IntervalLimitAndNoFill means nothing was loaded; that case still records a no-fill and
        // may request the fallback, but never shows it.
        if (!LowInterstitialAdManager.getInstance().canShow()) {
            if (AdConfig.adsRemoved) {
                AdAnalytics.logShowFailure(placement, "RemoveAds");
            } else if (BidInterstitialManager.getInstance().isAdAvailable() || LowInterstitialAdManager.getInstance().isAdLoaded()) {
                AdAnalytics.logShowFailure(placement, "IntervalLimit");
            } else {
                InterstitialNoFillCounter.recordNoFill(activity);
                if (InterstitialNoFillCounter.isAtLeastThreeNoFills(activity)) {
                    InterstitialAdManager.getInstance().requestAd();
                }
                AdAnalytics.logShowFailure(placement, "IntervalLimitAndNoFill");
            }
            return false;
        }
        boolean shown = false;
        if (BidInterstitialManager.getInstance().isAdAvailable()) {
            // The showIntersByCnt type labels the source: splashInters for the bid source,
            // homeInters for the low source, lowInters for the fallback. It fires before the show,
            // whatever its result.
            if (LowInterstitialAdManager.getInstance().isLimitReached()) {
                AdAnalytics.logEventWithParam("showIntersByCnt", "type", "splashInters");
            }
            InterstitialNoFillCounter.decrementNoFill(activity);
            return BidInterstitialManager.getInstance().showAd(activity, placement);
        } else if (LowInterstitialAdManager.getInstance().isAdLoaded()) {
            if (LowInterstitialAdManager.getInstance().isLimitReached()) {
                AdAnalytics.logEventWithParam("showIntersByCnt", "type", "homeInters");
            }
            InterstitialNoFillCounter.decrementNoFill(activity);
            return LowInterstitialAdManager.getInstance().showAd(activity, placement);
        } else {
            // From here on, the no-fill path is the same as in showInterstitial, plus the count
            // event.
            LowInterstitialAdManager.getInstance().requestAd();
            InterstitialNoFillCounter.recordNoFill(activity);
            if (InterstitialNoFillCounter.isAtLeastThreeNoFills(activity)) {
                InterstitialAdManager.getInstance().requestAd();
            }
            if (InterstitialNoFillCounter.isAtLeastFourNoFills(activity) && InterstitialAdManager.getInstance().isAdReady()) {
                if (LowInterstitialAdManager.getInstance().isLimitReached()) {
                    AdAnalytics.logEventWithParam("showIntersByCnt", "type", "lowInters");
                }
                InterstitialNoFillCounter.resetNoFill(activity);
                shown = InterstitialAdManager.getInstance().showAd(activity, placement);
            }
            if (!shown) {
                AdAnalytics.logShowFailure(placement, "NoFill");
            }
            return shown;
        }
    }
}
