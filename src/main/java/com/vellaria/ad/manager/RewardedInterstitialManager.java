/*
 * Keeps a single rewarded interstitial ad for AdConfig.highRewardIntersAdUnitId.
 * loadAdWithListener starts a load unless an ad is loaded or a request is running. loadCallback
 * stores the ad and sets adLoaded, and show attaches fullScreenCallback and shows the ad with this
 * object as its reward and paid listener. When the ad is dismissed, a reload is scheduled 200 ms
 * later with a null listener, which replaces whatever listener was set. The adLoaded,
 * isRequesting, rewardedAd and shownAd fields are shared across these callbacks.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import schedulers.RxSchedulers;

import java.util.concurrent.TimeUnit;

public class RewardedInterstitialManager implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static final String logTag = "HiIntersRewardAd";

    private static volatile RewardedInterstitialManager instance;
    private InterstitialListener listener;
    /**
     * Set on load, and cleared on show, on reward, on a failed show or load, and by clearAd. It
     * gates new loads and decides whether a dismissal keeps rewardedAd.
     */
    private boolean adLoaded = false;
    private String entrance = null; // 属于哪个入口
    private RewardCallback rewardCallback;
    private long requestTime = 0;

    private RewardedInterstitialAd rewardedAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private RewardedInterstitialAd shownAd;

    /**
     * Prevents a second concurrent load and is cleared by both load outcomes.
     */
    private boolean isRequesting = false;

    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        // Passing null here clears the listener that was set by the caller of the last load.
        private void reloadAd() {
            loadAdWithListener(null);
        }

        @Override public void onAdClicked() {
            super.onAdClicked();
            try {
                AdAnalytics.logAdClicked(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, entrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override public void onAdDismissedFullScreenContent() {

            super.onAdDismissedFullScreenContent();
            // Logged with the ad that was on screen, since rewardedAd may by then hold one that
            // loaded meanwhile, or none after a load that failed.
            if (shownAd != null) {
                AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, entrance);
            }
            // An ad that loaded while this one was on screen (adLoaded set again) is kept.
            if (!adLoaded) {
                rewardedAd = null;
            }
            // show also calls recordShown, so a shown and dismissed ad reaches it twice.
            LowInterstitialAdManager.getInstance().recordShown();
            // The Handler is bound to the calling thread's looper. Because the reload runs 200 ms
            // later, the listener call below still reaches the current listener.
            new Handler().postDelayed(this::reloadAd, 200);

            if (listener != null) {
                listener.onAdDismissed();
            }

        }

        @Override public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Drops the ad that could not show, so a load can start again, and tells the listener.
            adLoaded = false;
            rewardedAd = null;
            if (listener != null) {
                listener.onAdFailedToShow();
            }
        }

        // Clearing adLoaded here lets a new load begin while this ad is still on screen.
        @Override public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            adLoaded = false;

            if (listener != null) {
                listener.onAdShowed();
            }

            try {
                AdAnalytics.logImpression(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, entrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both outcomes clear isRequesting. Success stores the ad and attaches this object as the paid
     * listener.
     */
    private RewardedInterstitialAdLoadCallback loadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            isRequesting = false;
            adLoaded = true;
            rewardedAd = ad;
            rewardedAd.setOnPaidEventListener(RewardedInterstitialManager.this);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }

            try {
                long timeTaken = System.currentTimeMillis() - requestTime;
                AdAnalytics.logAdLoaded(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, timeTaken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            isRequesting = false;
            rewardedAd = null;
            adLoaded = false;
            if (listener != null) {
                listener.onAdLoadFailed();
            }

            try {
                long timeTaken = System.currentTimeMillis() - requestTime;
                AdAnalytics.logAdLoadFailed("RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, loadAdError.getCode(), timeTaken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void init() {

    }

    /**
     * Double-checked locking on a volatile field creates one shared instance on first use.
     */
    public static RewardedInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialManager.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialManager();
                }
            }
        }
        return instance;
    }

    public RewardedInterstitialManager() {
        init();
    }

    /**
     * The argument is ignored. The throws clause lets this serve as an RxJava consumer.
     */
    private void notifyAdFailed(String unused) throws Exception {
        if (listener != null) {
            listener.onAdLoadFailed();
        }
    }

    /**
     * Returns false while AdConfig.adsRemoved is set, even when an ad is held.
     */
    public boolean isAdReady() {
        if (AdConfig.adsRemoved)
        {
            return false;
        }

        return rewardedAd != null;
    }

    /**
     * Clears any listener that was set earlier.
     */
    public void loadAd() {
        loadAdWithListener(null);
    }

    public void clearAd() {
        rewardedAd = null;
        adLoaded = false;
    }

    /**
     * The listener is replaced before any check, so even an early return changes it.
     */
    public void loadAdWithListener(InterstitialListener listener) {
        this.listener = listener;

        if (TextUtils.isEmpty(AdConfig.highRewardIntersAdUnitId)) {
            // With no unit id, failure is reported 300 ms later through the composed Rx
            // schedulers.
            io.reactivex.Observable.just("").delay(300, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers()).subscribe(unused -> notifyAdFailed(unused));
            return;
        }

        if (adLoaded) {
            return;
        }

        if (isRequesting) {
            return;
        }

        // Set before the load call, so a repeat call in the meantime returns at the check above.
        isRequesting = true;
        try {
            requestTime = System.currentTimeMillis();
            AdRequest request = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(AdConfig.appContext, AdConfig.highRewardIntersAdUnitId, request, loadCallback);
            AdAnalytics.logAdRequest("RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attributes revenue to the ad currently held in rewardedAd. Any exception is printed.
     */
    @Override public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            AdAnalytics.logPaidEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, entrance, adValue);
            AdAnalytics.logAdapterRevenue(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());
            AdAnalytics.logRevenue(adValue, 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reward callback runs before analytics. The response info is read from rewardedAd, which
     * is cleared on dismissal or a failed show or load.
     */
    @Override public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        adLoaded = false;
        if (rewardCallback != null) {
            rewardCallback.onReward();
        }
        try {
            AdAnalytics.logRewardEarned(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.highRewardIntersUnitName, AdConfig.highRewardIntersAdUnitId, entrance, rewardItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    /**
     * Nothing happens unless isAdReady is true. entrance is set before the ad shows so that
     * impression, click and dismissal logs carry it, and shownAd keeps the instance for the
     * dismissal log.
     */
    public void show(Activity activity, String entrance) {
        try {
            if (isAdReady()) {
                this.entrance = entrance;
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                shownAd = rewardedAd;
                rewardedAd.show(activity, this);
                LowInterstitialAdManager.getInstance().recordShown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
