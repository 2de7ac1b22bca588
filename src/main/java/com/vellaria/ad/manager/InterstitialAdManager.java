/*
 * Manages one AdMob interstitial for the low-tier unit configured in AdConfig. It loads and shows
 * the ad, and relays load, show, dismiss and revenue events to registered listeners and to
 * analytics. requestAd starts a load only when the SDK is initialized, ads are not removed, an id
 * is set, and no load is running and no ad is held. If the SDK is not yet initialized, requestAd
 * marks the request as pending, and the first AppEvent on RxBus replays it. The fields isLoading,
 * hasAd, interstitialAd, shownAd and placement are shared state, changed by the load callback, the
 * full-screen callback and showAd. Nothing reloads after a show; callers must call requestAd
 * again.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.util.AdLogger;

import event.AppEvent;

import io.reactivex.disposables.Disposable;
import bus.RxBus;
import schedulers.RxSchedulers;

import java.util.concurrent.CopyOnWriteArrayList;

public final class InterstitialAdManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile InterstitialAdManager instance;

    /**
     * The latest loaded ad. It is cleared by a failed load, a failed show, or a dismissal when no
     * newer ad is held.
     */
    private InterstitialAd interstitialAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private InterstitialAd shownAd;

    /**
     * Set after InterstitialAd.load returns and cleared by either load callback. It stops a second
     * load from starting while one is in flight.
     */
    private boolean isLoading = false;

    // 请求开始的时间
    private long requestStartTime = 0L;

    /**
     * True from a successful load until showAd or a failed load or show. interstitialAd alone
     * cannot tell this, because it stays non-null while its ad is on screen.
     */
    private boolean hasAd = false;

    /**
     * Copy-on-write, so a callback can iterate while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<InterstitialListener> listeners;

    private InterstitialAdManager() {
        initCallbacks();
    }

    /**
     * Set by requestAd while the SDK is uninitialized, and consumed once by onSdkInitEvent.
     */
    private boolean pendingAutoRequest = false;

    /**
     * Applies the same checks as requestAd but sets no pending flag when the SDK is uninitialized.
     * Its only caller is onSdkInitEvent.
     */
    private void autoRequestAd() {
        if (!AdConfig.isSdkInitialized()) {
            //未初始化完成
            return;
        }
        if (AdConfig.adsRemoved) {
            return;
        }
        AdLogger.log("CCCBidLow", "autoRequestAfterInit: "  + isLoading + ", hasAd = " + hasAd + ", id = " + AdConfig.lowIntersAdId);
        if (!TextUtils.isEmpty(AdConfig.lowIntersAdId)
                && !isLoading
                && !hasAd) { //未请求广告，且没有广告
            try {
                requestStartTime = System.currentTimeMillis();

                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(AdConfig.appContext, AdConfig.lowIntersAdId, adRequest, loadCallback);
                // Set only after load returns. If load throws, isLoading stays false and a later
                // call can try again.
                isLoading = true;

                AdAnalytics.logAdRequest("InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }

        return instance;
    }


    /*
    事件回调
     */
    private InterstitialAdLoadCallback loadCallback;

    private FullScreenContentCallback contentCallback;

    private void initCallbacks() {
        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                isLoading = false;
                hasAd = true;

                try {
                    InterstitialAdManager.this.interstitialAd = interstitialAd;
                    AdLogger.logInfo("CCCBidLow","Interstitial onAdLoaded:" + InterstitialAdManager.this.interstitialAd.getAdUnitId());

                    // Measured from the requestStartTime of the load that is finishing.
                    long duration = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logAdLoaded(InterstitialAdManager.this.interstitialAd.getResponseInfo(), "InterstitialAd",
                            AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, duration);

                    InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(contentCallback);
                    InterstitialAdManager.this.interstitialAd.setOnPaidEventListener(adValue -> {
                       handlePaidEvent(adValue);
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (listeners != null) {
                        for (InterstitialListener listener : listeners) {
                            if (listener != null) {
                                listener.onInterstitialAdLoaded();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isLoading = false;
                hasAd = false;
                interstitialAd = null;

                AdLogger.log("CCCBidLow","Interstitial onAdFailedToLoad:" + loadAdError.getMessage());

                try  {
                    long duration = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logAdLoadFailed("InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, loadAdError.getCode(), duration);

                    if (listeners != null) {
                        for (InterstitialListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };


        contentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();

                try {
                    // Uses the placement that showAd stored. A null ad throws here, which is
                    // caught and printed.
                    AdAnalytics.logAdClicked(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName,
                            AdConfig.lowIntersAdId, placement);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.log("CCCBidLow","onInterstitial Ad Dismissed");
                // Logged with the ad that was on screen, since interstitialAd may by then hold one
                // that loaded meanwhile, or none after a load that failed.
                if (shownAd != null) {
                    AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName,
                            AdConfig.lowIntersAdId, placement);
                }

                //关闭了广告
                // Nothing is requested here, so the next ad loads only when requestAd is called
                // again. An ad that loaded while this one was on screen (hasAd set) is kept.
                if (!hasAd) {
                    interstitialAd = null;
                }
                // Cleared after the dismissal log, so later events carry no stale placement until
                // showAd sets it again.
                placement = null;

                try {
                    if (listeners != null) {
                        for (InterstitialListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdDismissed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdLogger.log("CCCBidLow","onInterstitial Ad failed to Show");
                // Drops the ad that could not show, so requestAd loads a fresh one.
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
                // showAd has already cleared hasAd; this sets it false once more when the show
                // succeeds.
                hasAd = false;
                AdLogger.log("CCCBidLow","onInterstitial Ad Showed");

                try {
                    //统计
                    AdAnalytics.logAdShown(interstitialAd.getResponseInfo(), "InterstitialAd",AdConfig.lowIntersAdName,
                            AdConfig.lowIntersAdId, placement);

                    if (listeners != null) {
                        for (InterstitialListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdShowed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Any AppEvent posted on RxBus reaches onSdkInitEvent through the schedulers from
        // RxSchedulers.applySchedulers.
        if (initSubscription == null || initSubscription.isDisposed()) {
            initSubscription = RxBus.get().ofType(AppEvent.class)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(event -> onSdkInitEvent(event));
        }
    }


    private Disposable initSubscription;

    /**
     * Disposes the subscription on the first event, so the pending request is replayed at most
     * once for this instance.
     */
    private void onSdkInitEvent(AppEvent event) throws Exception {
        if (initSubscription != null && !initSubscription.isDisposed()) {
            initSubscription.dispose();
        }

        if (pendingAutoRequest) {
            pendingAutoRequest = false;
            autoRequestAd();
        }
    }

    /**
     * Set by showAd and used in the shown, click, paid and dismissal logs. It is reset to null
     * after a dismissal or a failed show.
     */
    private String placement = null;

    /**
     * Logs the paid event, the adapter revenue and the total revenue, then notifies listeners. Any
     * exception, for example from a null interstitialAd, skips the steps after it, including
     * listener notification.
     */
    private void handlePaidEvent(AdValue adValue) {
        try {
            AdAnalytics.logPaidEvent(interstitialAd.getResponseInfo(),
                    "InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId,placement, adValue);

            AdAnalytics.logAdapterRevenue(adValue,interstitialAd.getResponseInfo().getMediationAdapterClassName());

            // 统计收入
            AdAnalytics.logRevenue(adValue, 0d);


            notifyPaidEvent(adValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only listeners that also implement AdPaidListener receive the paid value, given in
     * micros.
     */
    private void notifyPaidEvent(AdValue adValue) {
        try {
            // Copied to a local so the null check and the loop use the same list.
            CopyOnWriteArrayList<InterstitialListener> taskList = listeners;
            if (taskList != null) {
                for (InterstitialListener listener : taskList) {
                    if (listener instanceof AdPaidListener) {
                        ((AdPaidListener) listener).onPaidEvent(adValue.getValueMicros());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /*
    监听器接口
     */
    public void addListener(InterstitialListener listener) {
        // A null listener is ignored. The identity check means the same object is added only once,
        // while equal but distinct objects are each added.
        if (listener == null) {
            return;
        }

        for (InterstitialListener item : listeners) {
            if (item == listener) {
                return;
            }
        }

        listeners.add(listener);
    }


    /**
     * Checks interstitialAd only, not hasAd. So between showAd and dismissal this returns true
     * while showAd would return false for that same ad.
     */
    public boolean isAdReady() {
        if (AdConfig.adsRemoved) { //如果关闭广告，返回false，不显示广告
            return false;
        }
        try {
            if (interstitialAd != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(InterstitialListener listener) {
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Unlike autoRequestAd, this records a pending request when the SDK is not ready yet. It
     * returns early with no load in that case.
     */
    public void requestAd() {
        if (!AdConfig.isSdkInitialized()) {
            //未初始化完成
            pendingAutoRequest = true;
            AdLogger.log( "CCCBidLow","admob sdk没有初始化完成，不请求splash广告");
            return;
        }
        if (AdConfig.adsRemoved) {
            return;
        }

        AdLogger.log("CCCBidLow", "requestInterstitialAd: "  + isLoading + ", hasAd = " + hasAd + ", id = " + AdConfig.lowIntersAdId);
        if (!TextUtils.isEmpty(AdConfig.lowIntersAdId)
                && !isLoading
                && !hasAd) { //未请求广告，且没有广告
            try {
                requestStartTime = System.currentTimeMillis();

                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(AdConfig.appContext, AdConfig.lowIntersAdId, adRequest, loadCallback);
                isLoading = true;

                AdAnalytics.logAdRequest("InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only the adsRemoved setting decides this; ad availability is not checked.
     */
    public boolean isAdAllowed() {
        if (AdConfig.adsRemoved) { //如果关闭广告，返回false，不显示广告
            return false;
        }

        return true;
    }


    /**
     * Returns true once show is called, not once the ad appears. An ad already shown (hasAd cleared)
     * is not shown again. A show failure drops the ad.
     */
    public boolean showAd(Activity activity, String placement) {

        // A null activity returns false before anything else is checked or logged.
        if (activity == null) {
            return false;
        }
        if (!isAdAllowed()) {
            return false;
        }

        AdLogger.log( "CCCBidLow","BidIntersAd: " + placement + "should_show");
        if (interstitialAd != null && hasAd) {
            this.placement = placement;
            // Cleared here, not only once the ad shows, so a quick second call cannot show it again.
            hasAd = false;
            // Kept so that onAdDismissedFullScreenContent logs the dismissal with this ad, even if
            // interstitialAd changes before then.
            shownAd = interstitialAd;
            interstitialAd.show(activity);
            LowInterstitialAdManager.getInstance().recordShown();
            AdLogger.log( "CCCBidLow","BidIntersAd: " + placement + "shown");
            return true;
        }

        // Reached when no ad is loaded or the loaded ad was already shown. No new request is
        // started here.
        return false;
    }
}
