package com.vellaria.ad.manager;

import android.app.Activity;

import com.vellaria.ad.util.InterstitialNoFillCounter;

public final class InterstitialShowHelper {

    public static void requestInterstitial() {
        InterstitialAdManager2.getInstance().requestAd();
    }

    /**
     * Ad sources are tried in order: BidInterstitialManager, then InterstitialAdManager2, then
     * InterstitialAdManager, which is reached only after repeated no-fills. Returns whether a show
     * call reported success.
     */
    public static boolean showInterstitial(Activity activity, String str) {
        if (BidInterstitialManager.getInstance().isAdAvailable()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append(": high");
            // The no-fill count is lowered before showAd runs, so it drops even when showAd
            // returns false.
            InterstitialNoFillCounter.decrementNoFill(activity);
            return BidInterstitialManager.getInstance().showAd(activity, str);
        } else if (InterstitialAdManager2.getInstance().isAdLoaded()) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str);
            sb3.append(": low");
            InterstitialNoFillCounter.decrementNoFill(activity);
            return InterstitialAdManager2.getInstance().showAd(activity, str);
        } else {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(str);
            sb4.append(": empty");
            // A reload is started on every empty call, even when AdConfig.adsRemoved then returns
            // early.
            InterstitialAdManager2.getInstance().requestAd();
            boolean z = false;
            // When AdConfig.adsRemoved is true, no no-fill is recorded and the fallback is never
            // tried.
            if (AdConfig.adsRemoved) {
                AdAnalytics.logShowFailure(str, "RemoveAds");
                return false;
            }
            // Example: empty calls 1 and 2 only count. Call 3 also preloads the fallback. From
            // call 4, a ready fallback is shown and the count resets.
            InterstitialNoFillCounter.recordNoFill(activity);
            if (InterstitialNoFillCounter.isAtLeastThreeNoFills(activity)) {
                InterstitialAdManager.getInstance().requestAd();
            }
            if (InterstitialNoFillCounter.isAtLeastFourNoFills(activity) && InterstitialAdManager.getInstance().isAdReady()) {
                InterstitialNoFillCounter.resetNoFill(activity);
                z = InterstitialAdManager.getInstance().showAd(activity, str);
            }
            if (!z) {
                AdAnalytics.logShowFailure(str, "NoFill");
            }
            return z;
        }
    }

    /**
     * Like showInterstitial, but first checks the InterstitialAdManager2 interval gate. Every show
     * also fires a showIntersByCnt event when isLimitReached().
     */
    public static boolean showInterstitialWithInterval(Activity activity, String str) {
        if (!InterstitialAdManager2.getInstance().canShow()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append(": limit");
            if (AdConfig.adsRemoved) {
                AdAnalytics.logShowFailure(str, "RemoveAds");
            } else if (BidInterstitialManager.getInstance().isAdAvailable() || InterstitialAdManager2.getInstance().isAdLoaded()) {
                AdAnalytics.logShowFailure(str, "IntervalLimit");
            } else {
                InterstitialNoFillCounter.recordNoFill(activity);
                if (InterstitialNoFillCounter.isAtLeastThreeNoFills(activity)) {
                    InterstitialAdManager.getInstance().requestAd();
                }
                AdAnalytics.logShowFailure(str, "IntervalLimitAndNoFill");
            }
            return false;
        }
        boolean z = false;
        if (BidInterstitialManager.getInstance().isAdAvailable()) {
            if (InterstitialAdManager2.getInstance().isLimitReached()) {
                AdAnalytics.logEventWithParam("showIntersByCnt", "type", "splashInters");
            }
            InterstitialNoFillCounter.decrementNoFill(activity);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str);
            sb3.append(": high");
            return BidInterstitialManager.getInstance().showAd(activity, str);
        } else if (InterstitialAdManager2.getInstance().isAdLoaded()) {
            if (InterstitialAdManager2.getInstance().isLimitReached()) {
                AdAnalytics.logEventWithParam("showIntersByCnt", "type", "homeInters");
            }
            InterstitialNoFillCounter.decrementNoFill(activity);
            StringBuilder sb4 = new StringBuilder();
            sb4.append(str);
            sb4.append(": low");
            return InterstitialAdManager2.getInstance().showAd(activity, str);
        } else {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(str);
            sb5.append(": empty");
            InterstitialAdManager2.getInstance().requestAd();
            InterstitialNoFillCounter.recordNoFill(activity);
            if (InterstitialNoFillCounter.isAtLeastThreeNoFills(activity)) {
                InterstitialAdManager.getInstance().requestAd();
            }
            if (InterstitialNoFillCounter.isAtLeastFourNoFills(activity) && InterstitialAdManager.getInstance().isAdReady()) {
                if (InterstitialAdManager2.getInstance().isLimitReached()) {
                    AdAnalytics.logEventWithParam("showIntersByCnt", "type", "lowInters");
                }
                InterstitialNoFillCounter.resetNoFill(activity);
                z = InterstitialAdManager.getInstance().showAd(activity, str);
            }
            if (!z) {
                AdAnalytics.logShowFailure(str, "NoFill");
            }
            return z;
        }
    }
}
