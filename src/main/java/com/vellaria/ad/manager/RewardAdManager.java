/*
 * Loads and shows one AdMob rewarded ad and logs each step to AdAnalytics. Load results go to a
 * RewardLoadListener, and display and reward events go to a RewardAdCallback. loadAd starts
 * RewardedAd.load with the shared loadCallback, and onAdLoaded stores the ad and makes this object
 * its paid-event listener. showAd stores the placement and callback, attaches fullScreenCallback,
 * and shows the ad with this object as the reward listener. Dismissal calls loadAd(null) 200 ms
 * later to preload the next ad; this manager checks neither SDK init nor adsRemoved.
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

import java.util.concurrent.TimeUnit;

import schedulers.RxSchedulers;

/**
 * Holds at most one loaded RewardedAd and is its reward and paid-event listener. adLoaded gates
 * new loads and rewardedAd gates showing. adLoaded clears as soon as the ad is shown; rewardedAd
 * clears only on dismissal, a failed show or load, or clearAd.
 */
public class RewardAdManager implements OnUserEarnedRewardListener, OnPaidEventListener {

    private static final String TAG = "CCCRewardAdManager";

    private boolean adLoaded = false;
    private RewardedAd rewardedAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private RewardedAd shownAd;
    /**
     * Replaced by each showAd and kept after dismissal. It receives onAdShowed, onAdDismissed,
     * onUserEarnedReward and onAdFailedToShow.
     */
    private RewardAdCallback rewardCallback;

    /**
     * Set by showAd and not reset on dismissal here, so it keeps the last placement until the next
     * show.
     */
    private String placement = null;

    /**
     * Millis of the latest load call. Load durations in both load callbacks are measured from it.
     */
    private long loadStartTime = 0;

    private static volatile RewardAdManager instance;

    /**
     * Set before RewardedAd.load is called, and cleared only by the two load callbacks.
     */
    private boolean loading = false;

    /**
     * onAdLoadFailed receives the SDK error, or a LoadAdError built with code -1 when no rewarded
     * ad id is configured.
     */
    public interface RewardLoadListener{
        void onRewardedAdLoaded();
        void onAdLoadFailed(LoadAdError error);
    }

    /**
     * The listener from the latest loadAd or setLoadListener call. Because loadAd(null) from
     * reloadAd or from dismissal replaces it with null, only the caller of the most recent load
     * hears the outcome.
     */
    private RewardLoadListener loadListener;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so direct construction gives separate instances that do not share state with
     * getInstance.
     */
    public RewardAdManager() {
        init();
    }

    private void init(){

    }

    /**
     * True while an ad is held, including while it is on screen.
     */
    public boolean isAdAvailable(){
        return rewardedAd != null;
    }

    /**
     * With an empty id, the failure goes only to this listener and loadListener is left unchanged.
     * Otherwise the listener is stored even when the call returns early; if an ad is already
     * loaded, that listener gets no callback for this call.
     */
    public void loadAd(RewardLoadListener listener){

        if(TextUtils.isEmpty(AdConfig.rewardAdId)){
            // No ad unit configured: report the failure after a short delay
            io.reactivex.Observable.just("").delay(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers()).subscribe(unused -> notifyMissingAdId(listener, unused));
            return;
        }

        loadListener = listener;

        if(adLoaded){
            return;
        }

        if(loading){
            return;
        }

        loading = true;

        try {
            loadStartTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(AdConfig.appContext, AdConfig.rewardAdId,
                    adRequest, loadCallback);

            AdAnalytics.logAdRequest("RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a LoadAdError with code -1 and no response info, so the listener receives the same
     * type it would get from an SDK failure.
     */
    private static void notifyMissingAdId(RewardLoadListener listener, String unused) throws Exception{
        if(listener != null){
            AdError adError = new AdError(-1, "no reward ad id", "domain");
            LoadAdError loadAdError = new LoadAdError(-1, "no reward ad id", "domain", adError, null);
            listener.onAdLoadFailed(loadAdError);
        }
    }

    /**
     * Passing null also clears any stored loadListener.
     */
    public void reloadAd(){
        loadAd(null);
    }

    /**
     * Logs with rewardedAd's response info. Any exception, including one from a null rewardedAd,
     * is printed and swallowed.
     */
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            AdAnalytics.logPaidEvent(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, placement, adValue);
            AdAnalytics.logAdapterRevenue(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());
            AdAnalytics.logRevenue(adValue, 0.0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        // Also cleared on reward. onAdShowedFullScreenContent has normally cleared it already.
        adLoaded = false;

        // The caller's reward handler runs before the analytics call, so a logging failure cannot
        // block the reward.
        if(rewardCallback != null){
            rewardCallback.onUserEarnedReward(rewardItem);
        }

        try {
            AdAnalytics.logRewardEarned(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, placement, rewardItem);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Also clears adLoaded, so the next loadAd loads again.
     */
    public void clearAd(){
        rewardedAd = null;
        adLoaded = false;
    }

    public interface RewardAdCallback {

        void onAdShowed();

        void onAdDismissed();

        void onUserEarnedReward(@NonNull RewardItem rewardItem);

        void onAdFailedToShow(AdError err);
    }

    public void setRewardCallback(RewardAdCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public void setLoadListener(RewardLoadListener listener){
        loadListener = listener;
    }

    /**
     * Attached in showAd just before show, not at load time.
     */
    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {


        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            // Logged with the ad that was on screen, since rewardedAd may by then hold one that
            // loaded meanwhile, or none after a load that failed.
            if (shownAd != null) {
                AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, placement);
            }

            // An ad that loaded while this one was on screen (adLoaded set again) is kept.
            if (!adLoaded) {
                rewardedAd = null;
            }

            // showAd already reported this ad once, so a shown and dismissed ad reports to
            // recordShown twice.
            LowInterstitialAdManager.getInstance().recordShown();

            // Preloads the next ad 200 ms later with a null listener, through a Handler on the
            // calling thread's Looper.
            new Handler().postDelayed(()-> loadAgain(), 200);

            if(rewardCallback != null){
                rewardCallback.onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);

            // Drops the ad that could not show, so loadAd loads a fresh one.
            adLoaded = false;
            rewardedAd = null;

            if(rewardCallback != null){
                rewardCallback.onAdFailedToShow(adError);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();

            // Cleared on show so that loadAd can fetch the next ad while this one is on screen.
            adLoaded = false;


            if(rewardCallback != null){
                rewardCallback.onAdShowed();
            }

            try {

                AdAnalytics.logAdShown(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, placement);

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Calls the outer loadAd(null), which clears loadListener.
        private void loadAgain() {
            loadAd(null);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            try {
                AdAnalytics.logAdClicked(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, placement);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            loading = false;
            adLoaded = true;
            rewardedAd = ad;
            // This manager is the paid-event listener for every ad it loads.
            ad.setOnPaidEventListener(RewardAdManager.this);

            // The listener is notified before the load is logged, and rewardedAd is already set,
            // so the listener may call showAd.
            if(loadListener != null){
                loadListener.onRewardedAdLoaded();
            }


            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdAnalytics.logAdLoaded(rewardedAd.getResponseInfo(), "RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, duration);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Clearing all three lets the next loadAd start a new load.
            loading = false;
            adLoaded = false;
            rewardedAd = null;

            if(loadListener != null){
                loadListener.onAdLoadFailed(loadAdError);
            }

            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdAnalytics.logAdLoadFailed("RewardedAd", AdConfig.rewardAdName, AdConfig.rewardAdId, loadAdError.getCode(), duration);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    };

    /**
     * Returns nothing. When no ad is held, the callback is neither stored nor called. Exceptions
     * are printed and swallowed.
     */
    public void showAd(Activity context, String source, RewardAdCallback callback){
        try {
            if(isAdAvailable()){

                placement = source;

                rewardCallback = callback;

                // Attached before show so that the show events reach fullScreenCallback.
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);

                // Stored before show so the dismissal log refers to this ad even if rewardedAd
                // changes while it is on screen.
                shownAd = rewardedAd;
                rewardedAd.show(context, RewardAdManager.this);

                LowInterstitialAdManager.getInstance().recordShown();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
