/*
 * Loads and shows a single AdMob interstitial, logs each step of its life to AdAnalytics, and
 * relays load, show, dismissal and paid events to registered InterstitialListener objects.
 * requestAd starts InterstitialAd.load with the shared loadCallback. onAdLoaded stores the ad and
 * attaches fullScreenCallback and a paid-event listener to it. showAd displays the held ad, and
 * dismissal calls requestAd again 200 ms later, so a fresh ad is preloaded after every show. A
 * requestAd made before SDK init sets pendingRequest, and the RxBus subscription made in init
 * replays it through autoRequestAd when an AppEvent arrives.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.util.AdLogger;

import bus.RxBus;
import event.AppEvent;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton that keeps at most one InterstitialAd and fans its events out to registered listeners.
 * hasAd gates new requests and clears on show. interstitialAd gates showing and clears on
 * dismissal (unless a newer ad loaded while it was on screen), show failure or load failure.
 */
public final class BidInterstitialManager {

    /**
     * The ad that showAd will display, or null. Set in onAdLoaded. Cleared on load failure, on
     * show failure, and on dismissal when no newer ad has arrived.
     */
    private InterstitialAd interstitialAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private InterstitialAd shownAd;

    /**
     * A single callback instance serves every load. It is built in init, so it exists before any
     * request can run.
     */
    private InterstitialAdLoadCallback loadCallback;

    /**
     * Attached to each ad in onAdLoaded, so every loaded ad reports show, click and dismissal to
     * the same handlers. showAd does not attach it again.
     */
    private FullScreenContentCallback fullScreenCallback;

    /**
     * Copy-on-write, so adding or removing a listener while a callback is iterating does not
     * disturb the loop, which walks a snapshot.
     */
    private CopyOnWriteArrayList<InterstitialListener> listeners;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BidInterstitialManager instance;

    /**
     * True from a load call that returned without throwing until onAdLoaded or onAdFailedToLoad
     * runs. While true, requestAd and autoRequestAd start no second load.
     */
    private boolean loading = false;

    /**
     * Wall-clock millis of the latest request, used as the base for load durations. For example, a
     * request at 10,000 ms and a load at 11,250 ms log a duration of 1,250.
     */
    private long loadStartTime = 0;

    /**
     * This clears as soon as the ad shows, while interstitialAd stays set, so the next ad can load
     * while the current one is on screen.
     */
    private boolean hasAd = false;

    /**
     * The RxBus subscription that waits for an AppEvent. It is disposed when the first event
     * arrives.
     */
    private Disposable initSubscription;
    /**
     * Set when requestAd runs before SDK init. onInitCompleted consumes it once.
     */
    private boolean pendingRequest = false;

    /**
     * The placement passed to showAd. It is attached to shown, clicked, paid and dismissed
     * analytics, and reset to null on dismissal or show failure.
     */
    private String placement = null;

    /**
     * The first call builds the instance, and its constructor runs init, which subscribes to
     * RxBus.
     */
    public static BidInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (BidInterstitialManager.class) {
                if (instance == null) {
                    instance = new BidInterstitialManager();
                }
            }
        }
        return instance;
    }

    private BidInterstitialManager() {
        init();
    }

    private void init(){
        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // loading and hasAd are updated before the try block, so a failure in the logging
                // below cannot leave the manager stuck in the loading state.
                loading = false;
                hasAd = true;
                try {
                    interstitialAd = ad;

                    AdLogger.logInfo("CCCBidSplash","Interstitial onAdLoaded:"+interstitialAd.getAdUnitId());

                    long duration = System.currentTimeMillis() - loadStartTime;
                    AdAnalytics.logAdLoaded(interstitialAd.getResponseInfo(), "InterstitialAd",  AdConfig.intersAdName, AdConfig.intersAdId, duration);

                    interstitialAd.setFullScreenContentCallback(fullScreenCallback);

                    // Each paid event is logged three ways and then forwarded as micros to
                    // listeners that implement AdPaidListener. Any exception is printed and
                    // swallowed.
                    interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            try {

                                AdAnalytics.logPaidEvent(interstitialAd.getResponseInfo(), "InterstitialAd",  AdConfig.intersAdName, AdConfig.intersAdId, placement, adValue);

                                AdAnalytics.logAdapterRevenue(adValue,interstitialAd.getResponseInfo().getMediationAdapterClassName());

                                AdAnalytics.logRevenue(adValue, 0.0);

                                notifyBidValue(adValue);

                            }catch (Exception e){
                                e.printStackTrace();

                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();

                }

                // Listeners are notified only after interstitialAd is stored, so a listener may
                // call showAd from onInterstitialAdLoaded.
                try {
                    if(listeners != null){
                        for(InterstitialListener l : listeners){
                            if(l != null){
                                l.onInterstitialAdLoaded();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // All three fields are cleared so that the next requestAd passes both of its
                // guards and starts a new load.
                loading = false;
                hasAd = false;
                interstitialAd = null;
                AdLogger.log("CCCBidSplash","Interstitial onAdFailedToLoad:"+loadAdError.getMessage());
                try {
                    long duration = System.currentTimeMillis() - loadStartTime;
                    AdAnalytics.logAdLoadFailed("InterstitialAd",  AdConfig.intersAdName, AdConfig.intersAdId,
                            loadAdError.getCode(), duration);

                    if(listeners != null){
                        for(InterstitialListener l : listeners){
                            if(l != null){
                                l.onAdLoadFailed();
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        };

        fullScreenCallback = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                AdLogger.log("CCCBidSplash","onInterstitial Ad Dismissed");

                // Logged with the ad that was on screen, since interstitialAd may by then hold one
                // that loaded meanwhile, or none after a load that failed.
                if (shownAd != null) {
                    AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "InterstitialAd", AdConfig.intersAdName, AdConfig.intersAdId, placement);
                }

                // An ad that loaded while this one was on screen (hasAd set again) is kept for the
                // next show.
                if (!hasAd) {
                    interstitialAd = null;
                }
                // Reset so that the next showAd supplies its own placement.
                placement = null;


                // The next ad is requested 200 ms later through a Handler on the calling thread's
                // Looper. requestAd skips the load if hasAd is set again or a load is already
                // running.
                new Handler().postDelayed(()-> requestAgain(), 200);

                try {
                    if(listeners != null){
                        for(InterstitialListener l: listeners){
                            if(l != null){
                                l.onAdDismissed();
                            }
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // Goes through requestAd, so the SDK-init deferral and the adsRemoved check still
            // apply to the reload.
            private void requestAgain() {
                requestAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Drops the ad that could not show, so requestAd loads a fresh one. Listeners are
                // not told.
                super.onAdFailedToShowFullScreenContent(adError);

                AdLogger.log("CCCBidSplash","onInterstitial Ad failed to Show");
                hasAd = false;
                interstitialAd = null;
                placement = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                // Cleared here, not on dismissal, so a requestAd made while this ad is on screen
                // can start loading the next one.
                hasAd = false;

                AdLogger.log("CCCBidSplash","onInterstitial Ad Showed");

                try {
                    AdAnalytics.logAdShown(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.intersAdName, AdConfig.intersAdId,placement);

                    if(listeners != null){
                        for(InterstitialListener l: listeners){
                            if(l != null){
                                l.onAdShowed();
                            }
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                try {
                    AdAnalytics.logAdClicked(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.intersAdName, AdConfig.intersAdId,placement);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        // Wait for the SDK init event to run a request that was deferred
        if(initSubscription == null || initSubscription.isDisposed()){
            initSubscription = RxBus.getInstance().observe(AppEvent.class).compose(RxSchedulers.applySchedulers()).subscribe(event -> onInitCompleted(event));

        }
    }

    /**
     * Duplicates are found by identity (==), not equals, so the same object is never added twice.
     * A null argument is ignored.
     */
    public void addListener(InterstitialListener l){
        if(l == null){
            return;
        }

        boolean find = false;
        for(InterstitialListener li: listeners){

            if(li == l){
                find = true;
            }
        }
        if(find){
            return;
        }
        listeners.add(l);
    }

    /**
     * Removal uses the list's equals-based remove. Removing a listener that is absent does
     * nothing.
     */
    public void removeListener(InterstitialListener l){
        if(listeners == null){
            return;
        }
        listeners.remove(l);
    }

    /**
     * Only listeners that also implement AdPaidListener get the value, in micros. For example,
     * 2,500 micros is 0.0025 of the ad's currency.
     */
    private void notifyBidValue(AdValue adValue){
        try {
            CopyOnWriteArrayList<InterstitialListener> list = listeners;
            if(list != null){
                for(InterstitialListener l : list){
                    if(l instanceof AdPaidListener){
                        ((AdPaidListener) l).onPaidEvent(adValue.getValueMicros());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on any AppEvent and disposes the subscription at once, so only the first event counts.
     * A load starts only if a requestAd was deferred.
     */
    private void onInitCompleted(AppEvent event) throws Exception{

        if(initSubscription != null && !initSubscription.isDisposed()){
            initSubscription.dispose();
        }

        if(pendingRequest){
            pendingRequest = false;
            // autoRequestAd returns without setting pendingRequest when the SDK is still not
            // initialized, so a deferred request that fails that check is not retried here.
            autoRequestAd();
        }
    }

    /**
     * Performs the same guarded load as requestAd, except that a missing SDK init ends the call
     * instead of deferring it.
     */
    private void autoRequestAd() {

        if(!AdConfig.isSdkInitialized()){
            return;
        }

        if(AdConfig.adsRemoved){
            return;
        }

        AdLogger.log("CCCBidSplash","autoRequestAfterInit: "+loading+", hasAd = " + hasAd + ", id = "+ AdConfig.intersAdId);

        if(!TextUtils.isEmpty(AdConfig.intersAdId)){

            if(!loading){
                if(!hasAd){
                    try {

                        loadStartTime = System.currentTimeMillis();

                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(AdConfig.appContext,AdConfig.intersAdId,
                                adRequest, loadCallback);

                        // Set only after load returns. If load throws, loading stays false and a
                        // later call can try again.
                        loading = true;

                        AdAnalytics.logAdRequest("InterstitialAd",  AdConfig.intersAdName, AdConfig.intersAdId);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * False whenever AdConfig.adsRemoved is true. Otherwise true while an ad is held, including
     * while it is on screen.
     */
    public boolean isAdAvailable(){
        if(AdConfig.adsRemoved){
            return false;
        }

        try {
            if(interstitialAd != null ){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requests only when the SDK is initialized, AdConfig.adsRemoved is false, an id is set, and
     * no load is running or held. Before SDK init the request is deferred, not dropped.
     */
    public void requestAd(){

        // The request is deferred, not dropped, and onInitCompleted replays it once the init event
        // arrives.
        if(!AdConfig.isSdkInitialized()){
            pendingRequest = true;
            AdLogger.log("CCCBidSplash","admob sdk没有初始化完成，不请求splash广告");
            return;
        }

        if(AdConfig.adsRemoved){
            return;
        }

        AdLogger.log("CCCBidSplash","requestInterstitialAd: "+loading+", hasAd = " + hasAd + ", id = "+ AdConfig.intersAdId);

        if(!TextUtils.isEmpty(AdConfig.intersAdId)){

            if(!loading){
                if(!hasAd){
                    try {

                        loadStartTime = System.currentTimeMillis();

                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(AdConfig.appContext,AdConfig.intersAdId,
                                adRequest, loadCallback);

                        // Set after the load call for the same reason as in autoRequestAd.
                        loading = true;

                        AdAnalytics.logAdRequest("InterstitialAd",  AdConfig.intersAdName, AdConfig.intersAdId);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public boolean isAdEnabled(){


        return !AdConfig.adsRemoved;
    }

    /**
     * Returns true once show has been called on a held ad, not once the ad is visible; a show
     * failure arrives later through onAdFailedToShowFullScreenContent. Returns false for a null
     * activity, when ads are removed, or when no ad is held.
     */
    public boolean showAd(Activity activity, String placement){
        if(activity == null){
            return false;
        }

        if(isAdEnabled()){

        }else{

            return false;
        }


        AdLogger.log("CCCBidSplash","BidIntersAd: "+placement +"should_show");

        if(interstitialAd != null){
            // placement and shownAd are stored before show, so callbacks fired during the show
            // already see them.
            this.placement = placement;

            shownAd = interstitialAd;
            interstitialAd.show(activity);
            // Each show is reported to LowInterstitialAdManager, as the rewarded managers also do.
            LowInterstitialAdManager.getInstance().recordShown();
            AdLogger.log("CCCBidSplash","BidIntersAd: "+placement +"shown");

            return true;
        }

        return false;
    }

}
