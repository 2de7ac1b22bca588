/*
 * Follows the load, show and reload cycle of RewardAdManager for an AdMob rewarded interstitial.
 * Load, show, show-failure and dismissal events go to one InterstitialListener, and rewards go to
 * a RewardCallback. Unlike RewardAdManager, loadAd stores its listener before checking the ad id,
 * so the delayed missing-id failure reaches whatever listener is stored when it fires.
 * isAdAvailable, and through it showAd, also honors AdConfig.adsRemoved. Dismissal calls
 * loadAd(null) 200 ms later, so the next ad is preloaded after each show.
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

import java.util.concurrent.TimeUnit;

import schedulers.RxSchedulers;

/**
 * Same flow as RewardAdManager for RewardedInterstitialAd. Load and display events go to an
 * InterstitialListener, and rewards go to a RewardCallback without the RewardItem.
 */
public class RewardedInterstitialAdManager implements OnUserEarnedRewardListener, OnPaidEventListener {

    private static final String TAG = "IntersRewardAdManager";


    /**
     * True from onAdLoaded until the ad is shown, rewarded, fails to load or show, or clearAd
     * runs. While true, loadAd returns early.
     */
    private boolean adLoaded = false;

    /**
     * The ad that showAd will display, or null. Unlike adLoaded, it stays set while the ad is on
     * screen.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private RewardedInterstitialAd shownAd;

    /**
     * Set by showAd and not reset on dismissal, so it keeps the last placement.
     */
    private String placement = null;

    private long loadStartTime = 0;

    /**
     * The latest listener from loadAd or setLoadListener. It receives load, show, show-failure and
     * dismissal events, but clicks are only logged.
     */
    private InterstitialListener loadListener;

    /**
     * Replaced only by setRewardCallback, because showAd takes no callback.
     */
    private RewardCallback rewardCallback;

    private static volatile RewardedInterstitialAdManager instance;

    /**
     * Set before the load call and cleared by either load callback.
     */
    private boolean loading = false;

    public static RewardedInterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialAdManager.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so direct construction gives instances separate from getInstance.
     */
    public RewardedInterstitialAdManager() {
        init();
    }

    private void init(){

    }

    public boolean isAdAvailable(){


        // Reports no ad whenever AdConfig.adsRemoved is true, even with an ad held. Otherwise true
        // while an ad is held, including while it is on screen.
        return AdConfig.adsRemoved ? false : (rewardedInterstitialAd != null);
    }

    /**
     * Passing null clears the stored listener.
     */
    public void reloadAd(){
        loadAd(null);
    }

    /**
     * Also clears adLoaded, so the next loadAd loads again.
     */
    public void clearAd(){
        rewardedInterstitialAd = null;
        adLoaded = false;
    }

    /**
     * The listener is stored first, even when the id is empty. For example, if reloadAd runs
     * within the 300 ms delay, the failure goes to the null listener and is dropped.
     */
    public void loadAd(InterstitialListener listener){

        loadListener = listener;

        if(TextUtils.isEmpty(AdConfig.rewardIntersAdId)){
            // No ad unit configured: report the failure after a short delay
            io.reactivex.Observable.just("").delay(300, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers())
                    .subscribe(unused -> notifyLoadFailed(unused));
            return;
        }

        if(adLoaded){
            return;
        }

        if(loading){
            return;
        }



        // Set before the load call; only the two load callbacks clear it.
        loading = true;

        try {
            loadStartTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedInterstitialAd.load(AdConfig.appContext, AdConfig.rewardIntersAdId,
                    adRequest, loadCallback);

            AdAnalytics.logAdRequest("RewardedInterstitialAd", AdConfig.rewardIntersAdName, AdConfig.rewardIntersAdId);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads loadListener when the delay fires, not when loadAd was called.
     */
    private void notifyLoadFailed(String unused) throws Exception{
        if(loadListener != null){
            loadListener.onAdLoadFailed();
        }
    }

    /**
     * Logs with rewardedInterstitialAd's response info. Any exception is printed and swallowed.
     */
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {

            AdAnalytics.logPaidEvent(rewardedInterstitialAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                    AdConfig.rewardIntersAdId,
                    placement,
                    adValue);
            AdAnalytics.logAdapterRevenue(adValue,rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName());

            AdAnalytics.logRevenue(adValue, 0.0);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        // Cleared on reward as well as on show.
        adLoaded = false;

        // onReward receives no RewardItem; the item goes only to analytics. The callback runs
        // before logging, so a logging failure cannot block the reward.
        if(rewardCallback != null){
            rewardCallback.onReward();
        }

        try {


            AdAnalytics.logRewardEarned(rewardedInterstitialAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                    AdConfig.rewardIntersAdId,
                    placement,
                    rewardItem);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setLoadListener(InterstitialListener l){
        loadListener = l;
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    /**
     * Attached in showAd just before show.
     */
    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {


        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            // Logged with the ad that was on screen, since rewardedInterstitialAd may by then hold
            // one that loaded meanwhile, or none after a load that failed.
            if (shownAd != null) {
                AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                        AdConfig.rewardIntersAdId,
                        placement);
            }

            // An ad that loaded while this one was on screen (adLoaded set again) is kept.
            if (!adLoaded) {
                rewardedInterstitialAd = null;
            }

            // showAd already reported this ad once, so a dismissed ad reports to recordShown
            // twice.
            LowInterstitialAdManager.getInstance().recordShown();

            // The reload runs loadAd(null), which clears loadListener, so the next load result
            // reaches no listener unless setLoadListener is called again.
            new Handler().postDelayed(()-> loadAgain(), 200);

            if(loadListener != null){
                loadListener.onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // Drops the ad that could not show, so loadAd loads a fresh one, and tells the
            // listener.
            super.onAdFailedToShowFullScreenContent(adError);

            // Clearing both lets the next loadAd start a fresh load.
            adLoaded = false;
            rewardedInterstitialAd = null;
            if(loadListener != null){
                loadListener.onAdFailedToShow();
            }

        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();

            // Cleared on show so that the next ad can load while this one is on screen.
            adLoaded = false;

            if(loadListener != null){
                loadListener.onAdShowed();
            }

            try {

                AdAnalytics.logAdShown(rewardedInterstitialAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                        AdConfig.rewardIntersAdId,
                        placement);

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Calls the outer loadAd with null, which replaces loadListener.
        private void loadAgain() {
            loadAd(null);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            try {
                AdAnalytics.logAdClicked(rewardedInterstitialAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                        AdConfig.rewardIntersAdId,
                        placement);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private RewardedInterstitialAdLoadCallback loadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            loading = false;
            adLoaded = true;
            rewardedInterstitialAd = ad;
            // This manager is the paid-event listener for every ad it loads.
            ad.setOnPaidEventListener(RewardedInterstitialAdManager.this);

            // The listener is notified after rewardedInterstitialAd is stored, so it may call
            // showAd right away.
            if(loadListener != null){
                loadListener.onInterstitialAdLoaded();
            }


            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdAnalytics.logAdLoaded(rewardedInterstitialAd.getResponseInfo(), "RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                        AdConfig.rewardIntersAdId,
                        duration);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Clearing all three lets the next loadAd start a new load.
            loading = false;
            adLoaded = false;
            rewardedInterstitialAd = null;

            if(loadListener != null){
                loadListener.onAdLoadFailed();
            }

            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdAnalytics.logAdLoadFailed("RewardedInterstitialAd", AdConfig.rewardIntersAdName,
                        AdConfig.rewardIntersAdId,
                        loadAdError.getCode(),duration);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    };

    /**
     * Reward events go to the listener from setRewardCallback. Nothing happens when isAdAvailable
     * is false, which includes whenever AdConfig.adsRemoved is true. Exceptions are printed and
     * swallowed.
     */
    public void showAd(Activity context, String source){
        try {
            if(isAdAvailable()){

                placement = source;

                // Attached before show so that the show events reach fullScreenCallback.
                rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);

                // Stored before show so the dismissal log uses this ad even if a newer ad loads
                // while it is on screen.
                shownAd = rewardedInterstitialAd;
                rewardedInterstitialAd.show(context, RewardedInterstitialAdManager.this);

                LowInterstitialAdManager.getInstance().recordShown();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
