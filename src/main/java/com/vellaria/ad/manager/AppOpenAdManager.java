/*
 * Keeps at most one AdMob app-open ad loaded, shows it on request and reports each load and show
 * step to analytics and to registered listeners. requestAd starts a load only when the SDK is
 * initialized, ads are not removed, an ad unit id is set, and no load is running and no ad is
 * held. If the SDK is not ready, a flag is set, and the first AppEvent from the bus retries the
 * load. loadCallback stores the ad and attaches fullScreenCallback and a paid-event handler.
 * showAd hands the stored ad to the SDK, and after dismissal a new request is posted 200 ms later.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vellaria.ad.util.AdLogger;

import bus.RxBus;
import event.AppEvent;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lazily created singleton; its constructor builds both SDK callbacks and subscribes to the event
 * bus, so all of that happens on the first getInstance call.
 */
public final class AppOpenAdManager {

    private static final String TAG = "CCCOpenAd";

    /**
     * Double-checked locking; the volatile instance field makes the object built inside the lock
     * visible to threads that skip the lock.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    private static volatile AppOpenAdManager instance;


    /**
     * Copy-on-write, so the callbacks can iterate a snapshot while addListener or removeListener
     * change the list, without ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<InterstitialListener> listeners;

    private AppOpenAdManager() {
        initCallbacks();
    }



    // load callback
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    // full screen Callback
    private FullScreenContentCallback fullScreenCallback;

    // This variable will store reference to the currently loaded ad.
    private AppOpenAd appOpenAd;

    /** The ad on screen, or last shown; its dismissal is logged with it. */
    private AppOpenAd shownAd;

    /**
     * Set just before each load; the load callbacks subtract it to get the elapsed time, e.g. a
     * start at 1000 ms and a load at 1800 ms logs 800.
     */
    private long requestStartTime = 0L;

    /**
     * True from the load call until either load callback runs; together with hasAd it keeps
     * requestAd to one load at a time.
     */
    private boolean isLoading = false;
    /**
     * True from onAdLoaded until the ad shows or fails to show, so no new load starts while an ad
     * is waiting.
     */
    private boolean hasAd = false;

    /**
     * The placement given to showAd, attached to the shown, clicked, paid and dismissed logs;
     * cleared on dismissal or show failure.
     */
    private String pendingPlacement = null;

    private Disposable eventDisposable;

    /**
     * Set by requestAd when the SDK is not yet initialized; consumed by onAppEvent.
     */
    private boolean pendingAutoRequest = false;

    // Loads an ad once a request deferred before SDK initialization can run
    private void autoRequestAd() {
        // Unlike requestAd, this does not set pendingAutoRequest again, so if the SDK is still not
        // ready the deferred request is dropped.
        if (!AdConfig.isSdkInitialized()) {
            return;
        }
        if (AdConfig.adsRemoved) {
            return;
        }
        AdLogger.log(TAG, "autoRequestAfterInit: " + isLoading + ", hasAd = " + hasAd + ", id = " + AdConfig.appOpenAdUnitId);
        if ( !TextUtils.isEmpty(AdConfig.appOpenAdUnitId) && !isLoading && !hasAd) {
            try {
                requestStartTime = System.currentTimeMillis();
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(AdConfig.appContext, AdConfig.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                // Set only after load returns; if load throws, isLoading stays false and a later
                // request can try again.
                isLoading = true;
                AdAnalytics.logAdRequest("AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initCallbacks() {

        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            // Logs revenue under whatever placement is pending when the paid event arrives.
            private void handlePaidEvent(AppOpenAd ad, AdValue value) {
                try {
                    AdAnalytics.logPaidEvent(ad.getResponseInfo(), "AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, pendingPlacement, value);
                    AdAnalytics.logAdapterRevenue(value, ad.getResponseInfo().getMediationAdapterClassName());
                    AdAnalytics.logRevenue(value, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                // Both flags are updated before the try blocks, so a failing log call cannot leave
                // a load marked as running.
                isLoading = false;
                hasAd = true;
                try {
                    appOpenAd = ad;
                    AdLogger.logInfo(TAG, "AppOpenAd onAdLoaded:" + ad.getAdUnitId());
                    long elapsed = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logAdLoaded(ad.getResponseInfo(), "AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, elapsed);
                    // Every loaded ad reports its show and dismiss events through the one shared
                    // fullScreenCallback.
                    ad.setFullScreenContentCallback(fullScreenCallback);
                    ad.setOnPaidEventListener(value -> this.handlePaidEvent(ad, value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Listeners are notified in their own try block, so an exception in the logging
                // above does not stop the notification.
                try {
                    if (listeners != null) {
                        for(InterstitialListener listener: listeners) {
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
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                super.onAdFailedToLoad(e);
                isLoading = false;
                hasAd = false;
                // Clearing the flags and the ad lets the next requestAd start a fresh load.
                appOpenAd = null;
                AdLogger.log(TAG, "AppOpenAd onAdFailedToLoad:" + e.getMessage());
                try {
                    long elapsed = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logAdLoadFailed("AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, e.getCode(), elapsed);

                    if (listeners != null) {
                        for(InterstitialListener listener: listeners) {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // full screen Callback
        fullScreenCallback = new FullScreenContentCallback() {
            // Goes through requestAd, so the same SDK, ads-removed, id and busy checks apply to
            // the reload.
            private void requestAfterDismiss() {
                AppOpenAdManager.this.requestAd();
            }
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                try {
                    // If appOpenAd is null at this point, the exception is caught and the click
                    // goes unlogged.
                    AdAnalytics.logAdClicked(appOpenAd.getResponseInfo(), "AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, pendingPlacement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.log(TAG, "onAppOpen Ad Dismissed");
                // Logged with the ad that was on screen, since appOpenAd may by then hold one that
                // loaded meanwhile, or none after a load that failed.
                if (shownAd != null) {
                    AdAnalytics.logAdDismissed(shownAd.getResponseInfo(), "AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, pendingPlacement);
                }

                // Resetting here lets the next requestAd start a load. An ad that loaded while
                // this one was on screen (hasAd set again) is kept for the next show.
                if (!hasAd) {
                    appOpenAd = null;
                }
                // Cleared after the dismissal log above, which still needs the placement.
                pendingPlacement = null;
                if (AdConfig.showAds) {
                    // The no-argument Handler posts to the current thread's looper; the reload
                    // runs 200 ms later, and only when AdConfig.showAds is true.
                    new Handler().postDelayed(this::requestAfterDismiss, 200);
                }
                try {
                    if (listeners != null) {
                        for(InterstitialListener listener: listeners) {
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
            public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                super.onAdFailedToShowFullScreenContent(e);
                AdLogger.log(TAG, "onAppOpen Ad failed to Show");
                try {
                    AdAnalytics.logAdShowFailed("AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, pendingPlacement, e.getCode());
                    pendingPlacement = null;
                    // Clears the ad so isAdAvailable turns false and requestAd may load again; no
                    // reload is scheduled from here.
                    hasAd = false;
                    appOpenAd = null;

                    if (listeners != null) {
                        for(InterstitialListener listener: listeners) {
                            if (listener != null) {
                                listener.onAdFailedToShow();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Cleared as soon as the ad shows, so requestAd can preload the next ad while this
                // one is on screen; appOpenAd still refers to the shown ad for the log below.
                hasAd = false;
                AdLogger.log(TAG, "onAppOpen Ad Showed");
                try {
                    AdAnalytics.logAdShown(appOpenAd.getResponseInfo(), "AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId, pendingPlacement);
                    if (listeners != null) {
                        for(InterstitialListener listener: listeners) {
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

        // The guard avoids a second subscription; a disposed subscription is replaced with a new
        // one.
        if (eventDisposable == null || eventDisposable.isDisposed()) {
            eventDisposable = RxBus.getDefault().toObservable(AppEvent.class)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onAppEvent);
        }
    }

    // Handles the first bus event only, then runs a request deferred before SDK initialization
    private void onAppEvent(AppEvent event) throws Exception {
        // Disposes on the first event, so only one AppEvent ever reaches this method; a request
        // deferred after that event is not retried from here.
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
        if (pendingAutoRequest) {
            pendingAutoRequest = false;
            autoRequestAd();
        }
    }

    /**
     * Duplicates are found by identity and ignored, so each listener is called once per event.
     */
    public void addListener(InterstitialListener listener) {
        if (listener == null) {
            return;
        }
        for(InterstitialListener lsn : listeners) {
            if (lsn == listener) {
                return;
            }
        }
        listeners.add(listener);
    }

    /**
     * Checks only that an ad object is held, not whether a load is running.
     */
    public boolean isAdAvailable() {
        if (AdConfig.adsRemoved) {
            return false;
        }
        try {
            return appOpenAd != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void requestAd() {
        if (!AdConfig.isSdkInitialized()) {
            // Remembered so that onAppEvent can retry once the bus delivers its first event.
            pendingAutoRequest = true;
            AdLogger.log(TAG, "admob sdk没有初始化完成，不请求splash广告");
            return;
        }

        if (AdConfig.adsRemoved) {
            return;
        }

        AdLogger.log(TAG, "requestAppOpenAd: " + isLoading + ", hasAd = " + hasAd + ", id = " + AdConfig.appOpenAdUnitId);
        // With no ad unit id, nothing is loaded and nothing is deferred.
        if (TextUtils.isEmpty(AdConfig.appOpenAdUnitId)) {
            return;
        }
        // A call made while a load is running or an ad is held does nothing.
        if (!isLoading && !hasAd) {
            try {
                requestStartTime = System.currentTimeMillis();
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(AdConfig.appContext, AdConfig.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                isLoading = true;
                AdAnalytics.logAdRequest("AppOpen", AdConfig.appOpenKey, AdConfig.appOpenAdUnitId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Removal uses equals; removing a listener that is not in the list has no effect.
     */
    public void removeListener(InterstitialListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * True exactly when AdConfig.adsRemoved is false, matching the check in requestAd and
     * isAdAvailable.
     */
    public boolean isAdsEnabled() {
        return !AdConfig.adsRemoved;
    }

    /**
     * Returns true once the ad is handed to the SDK; whether it actually shows is reported later
     * through fullScreenCallback.
     */
    public boolean showAd(Activity activity, String placement) {
        if (activity == null) {
            return false;
        }
        if (!isAdsEnabled()) {
            return false;
        }
        if (appOpenAd != null) {
            // Set before show so the show, click and paid callbacks log this placement.
            pendingPlacement = placement;
            // Kept so the dismissal is logged with this ad even if appOpenAd changes meanwhile.
            shownAd = appOpenAd;
            appOpenAd.show(activity);
            // The show is also recorded with LowInterstitialAdManager.
            LowInterstitialAdManager.getInstance().recordShown();
            return true;
        }
        return false;
    }
}
