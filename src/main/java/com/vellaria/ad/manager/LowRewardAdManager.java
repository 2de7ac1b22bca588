/*
 * Loads and shows one AdMob rewarded ad at a time. Load results go to a single RewardLoadListener
 * and show results go to a single RewardCallback, and each step is logged to analytics. requestAd
 * loads only when an ad unit id is set and there is neither a ready ad nor a running load; with no
 * id, it reports error -1 to the listener after 500 ms. showAd attaches fullScreenCallback and
 * passes this manager as the reward listener, which also receives paid events. After dismissal a
 * new request is posted 200 ms later, so the next ad is loaded right away.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.Observable;
import schedulers.RxSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Implementing both listeners lets show(activity, this) and setOnPaidEventListener(this) route
 * rewards and revenue back to this object.
 */
public class LowRewardAdManager implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static final String TAG = "CCCLowRewardAdManager";

    private static volatile LowRewardAdManager instance;
    /**
     * Double-checked locking on a volatile field; the constructor is public, so instances outside
     * getInstance can also exist.
     */
    public static LowRewardAdManager getInstance() {
        if (instance == null) {
            synchronized (LowRewardAdManager.class) {
                if (instance == null) {
                    instance = new LowRewardAdManager();
                }
            }
        }
        return instance;
    }


    private RewardedAd rewardedAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private RewardedAd shownAd;
    private RewardCallback rewardCallback;


    /**
     * True from onAdLoaded until the ad shows, the reward is earned, the show fails or clearAd
     * runs; while true, requestAd returns early.
     */
    private boolean isAdReady = false;
    /**
     * The placement of the current show, used by every analytics call for this ad.
     */
    private String placement = null;
    private long requestStartTime = 0L;

    private boolean isLoading = false;

    /**
     * Overwritten by each requestAd that finds an id, including with null from preloadAd and the
     * reload after dismissal, so a listener only hears loads that finish before it is replaced.
     */
    private RewardLoadListener loadListener;

    public LowRewardAdManager() {
        init();
    }

    private void init() {
    }

    /**
     * Checks the ad object rather than isAdReady, so a shown ad still counts until dismissal
     * clears it.
     */
    public boolean isAdLoaded() {
        return rewardedAd != null;
    }

    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        // Passing null also clears loadListener.
        private void requestAfterDismiss() {
            requestAd(null);
        }

        /** Called when ad fails to show. */
        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Drops the ad that could not show, so requestAd loads a fresh one.
            isAdReady = false;
            rewardedAd = null;

            if (rewardCallback != null) {
                rewardCallback.onAdFailedToShow(adError);
            }
        }

        /** Called when ad is dismissed. */
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Logged with the ad that was on screen, since rewardedAd may by then hold one that
            // loaded meanwhile, or none after a load that failed.
            if (shownAd != null) {
                AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, placement);
            }


            // An ad that loaded while this one was on screen (isAdReady set again) is kept.
            if (!isAdReady) {
                rewardedAd  = null;
            }
            // A dismissed rewarded ad is also recorded with LowInterstitialAdManager, in addition
            // to the recordShown call in showAd.
            LowInterstitialAdManager.getInstance().recordShown();
            // The no-argument Handler posts to the current thread's looper; the reload runs 200 ms
            // after dismissal.
            new Handler().postDelayed(this::requestAfterDismiss, 200);
            if (rewardCallback != null) {
                rewardCallback.onAdDismissed();
            }
        }

        /** Called when ad is shown. */
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Cleared on show so requestAd can preload the next ad while this one is on screen.
            isAdReady = false;
            if (rewardCallback != null) {
                rewardCallback.onAdShowed();
            }
            try {
                // Reads rewardedAd, which still holds the shown ad, since isAdReady was just
                // cleared and no new load could have finished yet.
                AdAnalytics.logAdShown(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            try {
                AdAnalytics.logAdClicked(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            isLoading = false;
            isAdReady  = true;
            rewardedAd = ad;
            // Paid events for this ad go to onPaidEvent on this manager.
            rewardedAd.setOnPaidEventListener(LowRewardAdManager.this);
            // The listener hears of the load before the load time is logged.
            if (loadListener != null) {
                loadListener.onRewardedAdLoaded();
            }
            try {
                long elapsed = System.currentTimeMillis() - requestStartTime;
                AdAnalytics.logAdLoaded(ad.getResponseInfo(), "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, elapsed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            isLoading  = false;
            isAdReady = false;
            rewardedAd = null;
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(adError);
            }
            try {
                long elapsed = System.currentTimeMillis() - requestStartTime;
                AdAnalytics.logAdLoadFailed( "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, adError.getCode(), elapsed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The string is unused. Error code -1 stands for a missing reward ad unit id.
     */
    private static void notifyNoAdId(RewardLoadListener listener, String unused) throws Exception {
        // Builds a LoadAdError with code -1 for both the error and its cause, with no response
        // info.
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError(-1, "no reward ad id", "domain",
                    new AdError(-1, "no reward ad id", "domain"), null));
        }
    }
    public void requestAd(final RewardLoadListener listener) {
        if (TextUtils.isEmpty(AdConfig.rewardAdUnitId)) {
            // The failure is delivered after a 500 ms delay on the schedulers chosen by
            // RxSchedulers; loadListener itself is left unchanged on this path.
            Observable.just("")
                    .delay(500, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(unused -> notifyNoAdId(listener, unused));
            return;
        }
        loadListener = listener;
        // A ready ad is kept and no new load starts; the new listener is stored but is not told
        // about the ad that is already loaded.
        if (isAdReady) {
            return;
        }
        if (isLoading) {
            return;
        }
        // Set before the load call, so a second request made while this one runs returns early.
        isLoading = true;
        try {
            requestStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(AdConfig.appContext, AdConfig.rewardAdUnitId, adRequest, loadCallback);
            AdAnalytics.logAdRequest("RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads with no listener, which also clears any stored load listener.
     */
    public void preloadAd() {
        requestAd(null);
    }


    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            // Uses the current rewardedAd; an exception from the logging is caught and printed.
            AdAnalytics.logPaidEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, placement,  adValue);
            AdAnalytics.logAdapterRevenue(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());
            AdAnalytics.logRevenue(adValue, 0);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reward callback
     */
    @Override
    public void onUserEarnedReward(@NonNull final RewardItem rewardItem) {
        // Cleared on reward as well as on show, so a reload is allowed from then on.
        isAdReady = false;
        if (rewardCallback != null) {
            rewardCallback.onUserEarnedReward(rewardItem);
        }
        try {
            AdAnalytics.logRewardEarned(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardKey, AdConfig.rewardAdUnitId, placement, rewardItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the ad and isAdReady, so the next requestAd loads again; isLoading keeps its value.
     */
    public void clearAd() {
        rewardedAd = null;
        isAdReady = false;
    }

    /**
     * Replaced again by showAd, which stores its own callback argument.
     */
    public void setRewardCallback(RewardCallback callback) {
        rewardCallback = callback;
    }

    public void setLoadListener(RewardLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Does nothing when no ad is loaded; the caller gets no result and the callback is not called.
     */
    public void showAd(final Activity activity, String placement, RewardCallback callback) {
        try {
            if (isAdLoaded()) {
                this.placement = placement;
                this.rewardCallback = callback;
                // Attached just before show, so the shared callback reports this ad's show, click
                // and dismissal.
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                // Kept so the dismissal log uses this ad even if rewardedAd changes before
                // dismissal.
                shownAd = rewardedAd;
                rewardedAd.show(activity, this);
                LowInterstitialAdManager.getInstance().recordShown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface RewardLoadListener {
        void onRewardedAdLoaded();

        void onAdFailedToLoad(LoadAdError error);
    }

    /**
     * Interface definition for callbacks about a shown rewarded ad.
     */
    public interface RewardCallback {

        void onUserEarnedReward(@NonNull RewardItem reward);

        void onAdDismissed();

        void onAdFailedToShow(AdError error);

        void onAdShowed();

    }
}
