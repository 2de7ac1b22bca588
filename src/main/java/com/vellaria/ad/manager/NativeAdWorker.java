/*
 * Loads and holds one AdMob native ad for a placement and unit id, with a MultiModeRateLimiter
 * keyed by the unit id deciding whether the held ad still counts as fresh. The public entry points
 * preloadAd, requestForce and fetchAdOptions set needSendEvent and then reach requestAdmob, which
 * builds a new AdLoader wired to the listeners made in initListeners. Those listeners update the
 * limiter and the LOW or HIGH flag on NativeAdManagerMulti, then post state events to RxBus. Most
 * events go through sendEventDelayed, which posts them only while needSendEvent is true, so a
 * preload runs without announcing its results.
 */
package com.vellaria.ad.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vellaria.ad.model.AdUnitEntry;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.ConnectivityUtils;
import com.vellaria.ad.util.MultiModeRateLimiter;
import com.vellaria.ad.view.NativeViewMulti;

import event.AdClosedEvent;
import event.AdLoadFailedEvent;
import event.AdOpenedEvent;
import event.AdStateEvent;
import bus.RxBus;

public final class NativeAdWorker {

    /**
     * Gets "_" plus the placement appended in the constructor, so log lines from different
     * placements can be told apart.
     */
    private String logTag = "NativeAdWorkerMulti";

    private AdLoader adLoader = null;
    private NativeAd nativeAd = null;
    private String entrance;
    private String placement;
    private String adId;
    /**
     * A unit id for which canFetch returns false is treated as holding a fresh ad; isCached,
     * isAdReady and the reuse test in fetchAdOptions all rely on this.
     */
    @NonNull private MultiModeRateLimiter<String> cache;
    /**
     * Set only after loadAd has been dispatched. It is cleared on load, on failure, on an
     * exception, or when the unit id changes, and it blocks non-forced requests.
     */
    private boolean amRequesting = false;
    /**
     * Gates sendEventDelayed. preloadAd clears it; requestForce, fetchAdOptions and onAdOpened set
     * it, and a load that completes while the window is attached sets it too.
     */
    private boolean needSendEvent = true;
    private long requestStartTime = 0;
    @NativeViewMulti.NativeMode private Integer nativeMode;
    private boolean windowAttached;

    private NativeAd.OnNativeAdLoadedListener nativeLoadedListener;
    private AdListener adListener;

    /**
     * Computed once from the placement and the first ad id. updateAdInfo does not recompute it, so
     * release always removes the worker under its original key.
     */
    private String cacheKey;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Listeners are built here so that nativeLoadedListener and adListener exist before any
     * request is made.
     */
    public NativeAdWorker(String placement, String adId, @NonNull MultiModeRateLimiter<String> cache, @NativeViewMulti.NativeMode Integer nativeMode) {
        this.logTag += "_" + placement;
        this.placement = placement;
        this.cache = cache;
        this.nativeMode = nativeMode;
        this.adId = adId;
        cacheKey = NativeAdManagerMulti.getInstance().getSlotKey(this.placement, this.adId);
        initListeners();
    }

    /**
     * A load is allowed only when ads are not removed and the network is available.
     */
    private boolean isAdAllowed() {
        if (AdConfig.isAdsRemoved())
        {
            return false;
        }

        if (!ConnectivityUtils.isNetworkAvailable(AdConfig.appContext)) {
            return false;
        }

        return true;
    }

    private void initListeners() {
        nativeLoadedListener = new NativeAd.OnNativeAdLoadedListener() {

            // Failures are only printed. The adapter name falls back to "unknown" when the ad has
            // no response info.
            private void recordPaidEvent(final NativeAd nativeAd, final AdValue adValue) {
                try {
                    AdAnalytics.logPaidEvent(nativeAd.getResponseInfo(), "Native", placement, adId, entrance, adValue);
                    AdAnalytics.logAdapterRevenue(adValue, nativeAd.getResponseInfo() == null ? "unknown" : nativeAd.getResponseInfo().getMediationAdapterClassName());
                    AdAnalytics.logRevenue(adValue, 0.0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Stores the ad, clears the in-flight flag, sets the paid listener and stamps the
            // limiter before deciding whether to post state 2.
            @Override public void onNativeAdLoaded(@NonNull NativeAd ad) {
                amRequesting = false;
                nativeAd = ad;

                AdLogger.log("CCCNative", logTag + " initAmAd() forNativeAd " + nativeAd + " " + placement);

                try {
                    long timeTaken = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logAdLoaded(NativeAdWorker.this.nativeAd.getResponseInfo(), "Native", placement, adId, timeTaken);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                nativeAd.setOnPaidEventListener(adValue -> recordPaidEvent(ad, adValue));

                AdLogger.log("CCCNative", logTag + " initAmAd() forNativeAd " + placement + " (nativeMode == NativeMode.LOW) " + (nativeMode.intValue() == NativeViewMulti.NativeMode.LOW) + " (NativeAdManager.getInstance().isNeedShowLow()) " + NativeAdManagerMulti.getInstance().isReady());

                // The freshness window is never shorter than five minutes. For example, a limiter
                // time of 60,000 ms is raised to 300,000, while 900,000 is kept as is.
                long cacheTime = Math.max(getCacheDuration(), 300_000L);
                cache.recordFetchAt(adId, cacheTime);

                // For a silent preload, this raises the manager flag for this mode so that a later
                // fetchAdOptions reuses the ad instead of loading again.
                if (!needSendEvent) {
                    if (nativeMode.intValue() == NativeViewMulti.NativeMode.LOW) {
                        NativeAdManagerMulti.getInstance().setLowEnabled(true);
                    } else if (nativeMode.intValue() == NativeViewMulti.NativeMode.HIGH) {
                        NativeAdManagerMulti.getInstance().setHighEnabled(true);
                    }

                    AdLogger.log("CCCNative", logTag + " initAmAd() forNativeAd preload " + placement);
                }

                // In LOW mode, no event is sent until the manager reports that it is ready.
                if (nativeMode.intValue() == NativeViewMulti.NativeMode.LOW && !NativeAdManagerMulti.getInstance().isReady()) {
                    return;
                }

                // If the view is already on screen, a preload that finishes now still posts its
                // event.
                if (windowAttached) {
                    needSendEvent = true;
                }

                sendEventDelayed(AdStateEvent.create(placement, adId, 2));
                AdLogger.log("CCCNative", logTag + " initAmAd() forNativeAd postEvent " + placement + " " + "flag: 2");
            }
        };

        adListener = new AdListener() {
            @Override public void onAdClicked() {
                AdLogger.log("CCCNative", logTag + " initAmAd() withAdListener onAdClicked() " + placement + ", entrance: " + entrance);
            }

            @Override public void onAdClosed() {
                super.onAdClosed();
                sendEventDelayed(AdClosedEvent.create(adId));
                AdLogger.log("CCCNative", "onAdClosed:" + placement + ", entrance: " + entrance);
            }

            // Posts state 4, which is gated. When the manager is not ready, it also stamps the
            // limiter and posts AdLoadFailedEvent immediately, bypassing needSendEvent.
            @Override public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                amRequesting = false;
                AdLogger.log("CCCNative", logTag + " initAmAd() withAdListener onAdFailedToLoad:" + placement + " " + adError.getMessage());
                sendEventDelayed(AdStateEvent.create(placement, adId, 4));

                if (!NativeAdManagerMulti.getInstance().isReady()) {
                    cache.recordFetch(adId);
                    sendEventNow(AdLoadFailedEvent.create(placement, adId, 0, NativeAdManagerMulti.getInstance().hasViewAttached()));
                }

                try {
                    long timeTaken = System.currentTimeMillis() - requestStartTime;
                    AdAnalytics.logAdLoadFailed("Native", placement, adId, adError.getCode(), timeTaken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An impression stamps the limiter and clears this mode's preload flag, so a shown ad
            // is not treated as still waiting as a preload.
            @Override public void onAdImpression() {
                cache.recordFetch(adId);

                if (nativeMode.intValue() == NativeViewMulti.NativeMode.LOW) {
                    NativeAdManagerMulti.getInstance().setLowEnabled(false);
                } else if (nativeMode.intValue() == NativeViewMulti.NativeMode.HIGH){
                    NativeAdManagerMulti.getInstance().setHighEnabled(false);
                }

                AdLogger.log("CCCNative", logTag + " initAmAd() withAdListener onAdImpression " + placement + ", entrance: " + entrance);

                try {
                    AdAnalytics.logImpression(NativeAdWorker.this.nativeAd.getResponseInfo(), "Native", placement, adId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onAdLoaded() {
                AdLogger.log("CCCNative", logTag + " initAmAd() withAdListener onAdLoaded " + placement + ", entrance: " + entrance);
            }

            // Analytics reads nativeAd before it is cleared. The worker then enables events and
            // forces a fresh load to replace the opened ad.
            @Override public void onAdOpened() {
                try {
                    AdAnalytics.logAdClicked(nativeAd.getResponseInfo(), "Native", placement, adId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nativeAd = null;
                AdLogger.log("CCCNative", logTag + " initAmAd() withAdListener onAdOpened() isNeedSendEvent = true " + placement + ", entrance: " + entrance);
                needSendEvent = true;

                sendEventDelayed(AdOpenedEvent.create(adId));
                requestAdmob(true);
            }
        };
    }

    /**
     * Posts straight to the bus; sendEventDelayed schedules this on the main looper.
     */
    private static void postToBus(Object o) {
        RxBus.getInstance().post(o);
    }

    /**
     * Silences events before loading, so a preload alone posts nothing until needSendEvent is set
     * again.
     */
    public void preloadAd() {
        if (!isAdAllowed()) {
            return;
        }

        AdLogger.log("CCCNative", logTag + " preloadAd() isNeedSendEvent = false " + placement);
        needSendEvent = false;
        requestAdmob(true);
    }

    /**
     * The checks run in order: SDK initialised, ads not removed, ad id present. With isForce true,
     * the in-flight check and the freshness check are skipped.
     */
    protected void requestAdmob(boolean isForce) {
        AdLogger.log("CCCNative", logTag + " requestAdmob(boolean isForce): isForce= " + isForce + ", isAmRequesting" + amRequesting + " " + placement + " " + adId);

        try {
            if (!AdConfig.isSdkInitialized()) {
                AdLogger.log("CCCNative", logTag + " requestAdmob(boolean isForce) !VellaRiaAd.isHasInit()" + placement + " " + adId);
                return;
            }

            if (AdConfig.isAdsRemoved()) {
                return;
            }

            if (TextUtils.isEmpty(adId)) {
                return;
            }

            if (!isForce && amRequesting) {
                return;
            }

            // A non-forced call with a fresh held ad posts state 1 instead of loading.
            if (!isForce && !cache.canFetch(adId) && nativeAd != null) {
                sendEventDelayed(new AdStateEvent(placement, adId, 1));
                return;
            }

            requestStartTime = System.currentTimeMillis();

            // Each call builds a new loader with muted video and reuses the shared listeners.
            adLoader = new AdLoader.Builder(NativeAdManagerMulti.getInstance().getContext(), adId).forNativeAd(nativeLoadedListener)
                    .withAdListener(adListener)
                    .withNativeAdOptions(
                            new NativeAdOptions.Builder().setVideoOptions(
                                    new VideoOptions.Builder().setStartMuted(true).build()
                            ).build()
                    ).build();

            AdLogger.log("CCCNative", logTag + " amAdLoader execute loadAd");
            AdRequest.Builder builder = new AdRequest.Builder();
            adLoader.loadAd(builder.build());

            // This is set after loadAd, so an exception thrown by loadAd leaves it false through
            // the catch below.
            amRequesting = true;
            AdAnalytics.logAdRequest("Native", placement, adId);
        } catch (Exception e) {
            e.printStackTrace();
            amRequesting = false;
        }
    }

    /**
     * Loads even when a request is in flight or a fresh ad is held, and it posts the result.
     */
    public void requestForce() {
        if (!isAdAllowed()) {
            return;
        }

        AdLogger.log("CCCNative", logTag + " requestForce() isNeedSendEvent = true " + placement);
        needSendEvent = true;
        requestAdmob(true);
    }

    public void setCache(MultiModeRateLimiter<String> cache) {
        this.cache = cache;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setWindowAttached(boolean windowAttached) {
        AdLogger.log("CCCNative", logTag + " setViewHasAttachedToWindow " + placement + " hasAttached: " + windowAttached);
        this.windowAttached = windowAttached;
    }

    /**
     * True while the limiter refuses a fetch for this ad id, whether or not an ad is held.
     */
    public boolean isCached() {
        return !this.cache.canFetch(this.adId);
    }


    /**
     * Acts only when the admob unit id changes. It then destroys the held ad, clears the in-flight
     * flag and rebuilds the listeners.
     */
    public void updateAdInfo(AdUnitEntry adUnitEntry) {
        if (adUnitEntry == null || adUnitEntry.admob == null) {
            return;
        }

        if (!ObjectsCompat.equals(adId, adUnitEntry.admob.unitId)) {
            adId = adUnitEntry.admob.unitId;
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }

            amRequesting = false;
            initListeners();
        }
    }

    /**
     * Only the ad this worker holds is destroyed. Clearing the limiter key makes the next fetch
     * load anew.
     */
    public void destroyAd(Object adObj) {
        try {
            if (adObj instanceof NativeAd && adObj == nativeAd) {
                cache.clearKey(adId);
                ((NativeAd) adObj).destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step has its own try so that a failed destroy still removes the worker from the
     * manager.
     */
    public void release() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (cacheKey != null) {
                NativeAdManagerMulti.getInstance().removeWorker(cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchAd() {
        fetchAdOptions(true, true);
    }

    /**
     * needSendEvent is set before the allow check, so a disallowed call still re-enables events.
     * With loadAdWhenNoAd false, nothing else happens.
     */
    public void fetchAdOptions(boolean isUpdateManager, boolean loadAdWhenNoAd) {
        AdLogger.log("CCCNative", logTag + " fetchAd() isNeedSendEvent = true " + placement);
        needSendEvent = true;

        if (!isAdAllowed()) {
            return;
        }

        if (loadAdWhenNoAd) {
            boolean needShowPreLoadAd = false;
            if (nativeMode.intValue() == NativeViewMulti.NativeMode.LOW) {
                needShowPreLoadAd = NativeAdManagerMulti.getInstance().isLowEnabled();
            } else if (nativeMode.intValue() == NativeViewMulti.NativeMode.HIGH){
                needShowPreLoadAd = NativeAdManagerMulti.getInstance().isHighEnabled();
            }

            // A pending preload flag stamps the limiter, so the held preloaded ad passes the
            // freshness test below.
            if (needShowPreLoadAd) {
                cache.recordFetch(adId);
            }

            AdLogger.log("CCCNative", logTag + " fetchAd needShowPreLoadAd: " + needShowPreLoadAd + " ,admobNativeAd != null: " + (nativeAd != null));

            // The held ad is reused when the preload flag is up or the limiter says it is fresh.
            // Otherwise requestAdmob(false) is called, which still skips if a load is in flight.
            if (!TextUtils.isEmpty(adId) && nativeAd != null && (needShowPreLoadAd || !cache.canFetch(adId))) {
                // admob cache ad
                sendEventDelayed(new AdStateEvent(placement, adId, 1));
                return;
            }

            // This call is non-forced, so it is skipped while another load is in flight.
            requestAdmob(false);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public final long getCacheDuration() {
        return this.cache.getCacheTime();
    }

    public MultiModeRateLimiter<String> getCache() {
        return this.cache;
    }

    /**
     * Requires both a held ad and a limiter that refuses a new fetch.
     */
    public boolean isAdReady() {
        return nativeAd != null && !this.cache.canFetch(adId);
    }

    /**
     * The gate is read at call time. The post lands 100 ms later on the main looper.
     */
    public void sendEventDelayed(Object event) {
        if (needSendEvent) {
            mainHandler.postDelayed(() -> postToBus(event), 100);
        }
    }


    /**
     * Posts on the calling thread at once, with no needSendEvent check.
     */
    public void sendEventNow(Object event) {
        RxBus.getInstance().post(event);
    }


}
