/*
 * Keeps one shared interstitial ad. requestAd starts a load only when no load is running and no
 * unshown ad is held. The load callback stores the ad, attaches the full-screen and paid-event
 * callbacks, and notifies the registered listeners. showAd and showAdDirectly display the stored
 * ad and record the show under LIMITER_KEY in AdConfig.retryTimeoutCache. isRequesting and hasAd
 * control when a new load may start, and a dismissal posts a new request 200 ms later, so the slot
 * refills itself. A request made before the SDK reports initialization is flagged in
 * pendingInitRequest and replayed once, when the first AppEvent arrives on RxBus.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.KeyedFrequencyLimiter;

import event.AppEvent;
import schedulers.RxSchedulers;
import bus.RxBus;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LowInterstitialAdManager {

    /**
     * Key under which this manager's shows are recorded in AdConfig.retryTimeoutCache. canShow,
     * isReadyToShow, recordShown, setCooldown and clearCooldown all use it, so changing it
     * separates this manager from any state already stored under it.
     */
    private static final String LIMITER_KEY = "BID_INTERSTITIAL_KEY";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-constructed instance.
     */
    private static volatile LowInterstitialAdManager instance;

    /**
     * The loaded ad that show methods use. It is set by onAdLoaded and cleared by a failed load or
     * a failed show. On dismissal it is cleared only if no newer ad has loaded. It stays set while
     * its ad is on screen.
     */
    private InterstitialAd interstitialAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private InterstitialAd shownAd;

    /**
     * True from the moment InterstitialAd.load is called until either load callback runs, so there
     * are never two loads in flight.
     */
    private boolean isRequesting = false;

    /**
     * Goes false as soon as the ad shows, while interstitialAd still holds it. This lets requestAd
     * load a replacement during the time the ad is on screen.
     */
    private boolean hasAd = false;

    /**
     * Set by requestAd while the SDK is not initialized. It is consumed at most once, by
     * onSdkInitEvent.
     */
    private boolean pendingInitRequest = false;

    //展示入口
    private String entrance = null;

    /**
     * Start time of the latest load. Both load callbacks subtract it from the current time to
     * report load duration.
     */
    private long requestTime = 0;

    private io.reactivex.disposables.Disposable initSubscription;

    /**
     * The constructor, and with it initCallbacks and the RxBus subscription, runs only for the
     * first caller that finds instance null inside the lock.
     */
    public static LowInterstitialAdManager getInstance() {
        if(instance == null) {
            synchronized (LowInterstitialAdManager.class) {
                if(instance == null) {
                    instance = new LowInterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * A copy-on-write list, so listeners may be added or removed while a callback is iterating,
     * without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<InterstitialListener> listeners;

    private LowInterstitialAdManager() {
        // Builds both SDK callbacks before any request can pass loadCallback to
        // InterstitialAd.load.
        initCallbacks();
    }

     private InterstitialAdLoadCallback loadCallback;

     private FullScreenContentCallback contentCallback;

     private void initCallbacks() {
         listeners = new CopyOnWriteArrayList<>();
         loadCallback = new InterstitialAdLoadCallback() {

             // Logs the paid value three ways: as a paid event, as adapter revenue and as plain
             // revenue. Any exception is caught and printed, so a reporting error does not leave
             // the SDK callback.
             private void reportPaidEvent(AdValue adValue) {
                 try {
                     AdAnalytics.logPaidEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, entrance, adValue);
                     AdAnalytics.logAdapterRevenue(adValue, interstitialAd.getResponseInfo().getMediationAdapterClassName());
                     AdAnalytics.logRevenue(adValue, 0.0);
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                 }
             }

             @Override
             public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                 super.onAdLoaded(interstitialAd);
                 // The flags are updated before the try block, so a later exception cannot leave a
                 // load marked as still running.
                 isRequesting = false;
                 hasAd = true;

                 try {
                     // The parameter shadows the field, hence the qualified name. The callbacks
                     // are attached to each newly loaded ad object.
                     LowInterstitialAdManager.this.interstitialAd = interstitialAd;
                     AdLogger.logInfo("CCCBid", "Interstitial onAdLoaded:" + LowInterstitialAdManager.this.interstitialAd.getAdUnitId());
                     // Example: a request at 10,000 ms that loads at 12,500 ms reports a duration
                     // of 2,500.
                     long duration = System.currentTimeMillis() - requestTime;
                     AdAnalytics.logAdLoaded(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, duration);
                     LowInterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(contentCallback);
                     LowInterstitialAdManager.this.interstitialAd.setOnPaidEventListener(adValue -> {
                         reportPaidEvent(adValue);
                     });
                 } catch (Exception e) {
                     e.printStackTrace();
                 }

                 // Listener calls have their own try block, so a failure in logging or callback
                 // setup above does not suppress onInterstitialAdLoaded.
                 try {
                     if (listeners != null) {
                         for(InterstitialListener listener: listeners) {
                             if(listener != null) {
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
                 // Resetting all three fields lets the next requestAd start a new load at once.
                 isRequesting = false;
                 hasAd = false;
                 interstitialAd = null;
                 AdLogger.log("CCCBid", "Interstitial onAdFailedToLoad:" + loadAdError.getMessage());
                 try {
                     long duration = System.currentTimeMillis() - requestTime;
                     AdAnalytics.logAdLoadFailed("InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, loadAdError.getCode(), duration);
                     if(listeners != null) {
                         for(InterstitialListener listener: listeners) {
                             if(listener != null) {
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
                     AdAnalytics.logAdClicked(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, entrance);
                 }catch (Exception e){
                     e.printStackTrace();
                 }
             }

             // requestAd repeats its own checks, so the retry does nothing if ads are removed, the
             // id is empty, or a load is already running.
             private void retryRequest() {
                 requestAd();
             }

             @Override

             public void onAdDismissedFullScreenContent() {
                 super.onAdDismissedFullScreenContent();

                 AdLogger.log("CCCBid", "onInterstitial" + " Ad Dismissed");
                 // Logged with the ad that was on screen, since interstitialAd may by then hold one
                 // that loaded meanwhile, or none after a load that failed.
                 if (shownAd != null) {
                     AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, entrance);
                 }
                 // An ad that loaded while this one was on screen (hasAd set again) is kept.
                 if (!hasAd) {
                     interstitialAd = null;
                 }
                 // Cleared so the next show does not log with this show's entrance.
                 entrance = null;
                 // Handler() with no argument binds to the looper of the thread running this
                 // callback. The 200 ms delay runs the refill after the dismissal.
                 new Handler().postDelayed(() -> retryRequest(), 200);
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
                 AdLogger.log("CCCBid", "onInterstitial" + " Ad failed to Show");
                 // Drops the ad that could not show, so requestAd loads a fresh one.
                 hasAd = false;
                 interstitialAd = null;
                 // hasAd is already false after a failed show, so a later requestAd is not blocked
                 // by the ad that failed.
                 entrance = null;
             }

             @Override
             public void onAdImpression() {
                 super.onAdImpression();
             }

             @Override
             public void onAdShowedFullScreenContent() {
                 super.onAdShowedFullScreenContent();
                 // Only hasAd is cleared here. interstitialAd keeps this ad until dismissal, so
                 // isAdLoaded stays true while it is visible.
                 hasAd = false;
                 AdLogger.log("CCCBid", "onInterstitial" + " Ad Showed");
                 try {
                     AdAnalytics.logAdShown(interstitialAd.getResponseInfo(), "InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId, entrance);
                     if (listeners != null) {
                         for(InterstitialListener listener: listeners) {
                             if(listener != null) {
                                 listener.onAdShowed();
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         };

         // The constructor runs once, so this guard normally finds the subscription null.
         if (initSubscription == null || initSubscription.isDisposed()) {
             initSubscription = RxBus.getDefault()
                     .toObservable(AppEvent.class)
                     .compose(RxSchedulers.applySchedulers())
                     .subscribe(event -> onSdkInitEvent(event));
         }
     }

    /**
     * Any AppEvent counts as the signal. Disposing first means the replay below runs at most once
     * for this subscription.
     */
    private void onSdkInitEvent(AppEvent event) throws Exception {
        if (initSubscription != null && !initSubscription.isDisposed()) initSubscription.dispose();

        // 补发被延后的请求
        if (pendingInitRequest) {
            pendingInitRequest = false;
            autoRequestAfterInit();
        }

    }

    /**
     * Applies the same checks as requestAd. It does not set pendingInitRequest again if the SDK is
     * still not ready, so a replay cannot queue itself.
     */
    private void autoRequestAfterInit() {
        if (!AdConfig.isSdkInitialized()) {
            return;
        }
        if (AdConfig.adsRemoved) {
            return;
        }
        AdLogger.log("CCCBid", "autoRequestAfterInit: " + isRequesting + ", hasAd = " + hasAd + ", id = " + AdConfig.lowIntersAdId);
        if (TextUtils.isEmpty(AdConfig.lowIntersAdId)) {
            return;
        }
        if (!isRequesting && !hasAd) {
            try {
                requestTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(AdConfig.appContext, AdConfig.lowIntersAdId, adRequest, loadCallback);
                isRequesting = true;
                AdAnalytics.logAdRequest("InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求广告-防止广告并发，不需要并发ad request
     */
    public void requestAd(){
        // 如果 SDK 还没初始化，缓存请求，等待初始化完成后自动执行
        if (!AdConfig.isSdkInitialized()) {
            pendingInitRequest = true;
            AdLogger.log("CCCBid", "admob sdk没有初始化完成，不请求splash广告");
            return;
        }
        if (AdConfig.adsRemoved) {
            return;
        }
        AdLogger.log("CCCBid", "requestInterstitialAd: " + isRequesting + ", hasAd = " + hasAd + ", id = " + AdConfig.lowIntersAdId);
        if (TextUtils.isEmpty(AdConfig.lowIntersAdId)) {
            return;
        }
        // isRequesting is set only after load returns. If load throws, the flag stays false and a
        // later call can try again.
        if (!isRequesting && !hasAd) {
            try {
                requestTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(AdConfig.appContext, AdConfig.lowIntersAdId, adRequest, loadCallback);
                isRequesting = true;
                AdAnalytics.logAdRequest("InterstitialAd", AdConfig.lowIntersAdName, AdConfig.lowIntersAdId);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isEnabled() {
        return !AdConfig.adsRemoved;
    }

    /**
     * A null limiter means no frequency cap applies. Otherwise the key must pass shouldFetch.
     */
    public boolean canShow() {
        if (AdConfig.adsRemoved) return false;
        KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
        return limiter == null || limiter.shouldFetch(LIMITER_KEY);
    }

    public void onActivityResumed(Activity currentActivity) {
    }

    public boolean isReadyToShow() {
        if (AdConfig.adsRemoved) return false;
        KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
        if (limiter != null && !limiter.shouldFetch(LIMITER_KEY)) return false;
        try {
            return interstitialAd != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 仅判断是否已加载完成
     */
    public boolean isAdLoaded() {
        if (AdConfig.adsRemoved) return false;
        try {
            return interstitialAd != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否达到展示上限
     */
    public boolean isLimitReached() {
        // Asks the limiter as a whole through isBlocked, not about LIMITER_KEY. A null limiter
        // counts as never blocked.
        KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
        if (limiter == null) return false;
        return limiter.isBlocked();
    }

    // 调用时机： 确保广告已经展示出来后调用
    public void recordShown() {
        KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
        if (limiter != null) limiter.recordAccess(LIMITER_KEY);
    }

    /**
     * Passes timeMillis to recordAccessAt for LIMITER_KEY. How the value is read depends on the
     * limiter.
     */
    public void setCooldown(long timeMillis) {
        KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
        if (limiter == null) return;
        limiter.recordAccessAt(LIMITER_KEY, timeMillis);
    }

    public void clearCooldown() {
        KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
        if (limiter == null) return;
        limiter.clearKey(LIMITER_KEY);
    }

    /**
     * Checks canShow, so both ad removal and the limiter apply. Nothing is returned, and nothing
     * happens when no ad is loaded.
     */
    public void showAdDirectly(Activity activity, String entrance){
        if(activity == null) return;
        if(!canShow()) return;
        AdLogger.log("CCCBid", "BidIntersAd: " + entrance + "should_show");
        if (interstitialAd !=  null) {
            this.entrance = entrance;
            // Saved before show so that the dismissal is logged with this ad, even if
            // interstitialAd changes meanwhile.
            shownAd = interstitialAd;
            interstitialAd.show(activity);
            KeyedFrequencyLimiter<String> limiter = AdConfig.retryTimeoutCache;
            if (limiter != null) limiter.recordAccess(LIMITER_KEY);
            AdLogger.log("CCCBid", "BidIntersAd: " + entrance +"shown");
        }
    }

    /**
     * Unlike showAdDirectly, this checks only isEnabled, not the limiter. It returns true once
     * show was called, not once the ad has appeared.
     */
    public boolean showAd(Activity activity, String entrance) {
        if (activity == null) {
            return false;
        }
        if (!isEnabled()) {
            return false;
        }
        AdLogger.log("CCCBid", "BidIntersAd: " + entrance +"should_show");
        if (interstitialAd != null) {
            this.entrance = entrance;
            shownAd = interstitialAd;
            interstitialAd.show(activity);
            recordShown();
            AdLogger.log("CCCBid", "BidIntersAd: " + entrance+"shown");
            return true;
        }
        return false;
    }
    /**
     * Null and duplicates are ignored. Duplicates are matched by reference, not by equals.
     */
    public void addListener(InterstitialListener iListener) {
        if (iListener == null) {
            return;
        }

        for (InterstitialListener listener : listeners) {
            if (listener == iListener) {
                return;
            }
        }

        listeners.add(iListener);
    }

    public void removeListener(InterstitialListener iListener) {
        if (listeners == null) {
            return;
        }

        listeners.remove(iListener);
    }
}
