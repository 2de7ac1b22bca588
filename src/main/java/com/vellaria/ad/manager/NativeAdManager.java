/*
 * Keeps one manager per slot in a static map keyed by buildKey. Each manager holds at most one
 * loaded native ad and a limiter keyed by admobId, which decides whether the cached ad is still
 * fresh. requestAd builds an AdLoader and starts a load unless a fresh ad is already cached or a
 * load is running. Forced calls skip both checks. The listeners store the ad, record the cache
 * time in the limiter, and post state events on RxBus. Events go out only while needSendEvent is
 * true: the preload methods turn it off, while the refresh methods and opening an ad turn it on.
 * Requests made before SDK initialization are replayed once, on the first AppEvent.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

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
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.ConnectivityUtils;
import com.vellaria.ad.util.KeyedFrequencyLimiter;

import event.AdClosedEvent;
import event.AdOpenedEvent;
import event.AdStateEvent;
import event.AppEvent;
import schedulers.RxSchedulers;
import bus.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class NativeAdManager {

    /**
     * release removes entries from this map. onNativeAdLoaded destroys any ad that arrives for a
     * key no longer in it.
     */
    private static Map<String, NativeAdManager> instances = new HashMap<>();

    private NativeAd.OnNativeAdLoadedListener nativeLoadedListener;

    private AdListener adListener;

    private AdLoader adLoader = null;

    private NativeAd nativeAd = null;

    // needSendEvent 为 true 时才发送广告事件
    private boolean isRequesting = false, needSendEvent = true;

    private long requestTime = 0;

    /**
     * Shared by every manager. getContext prefers it over the application context while the
     * activity is not destroyed.
     */
    private static Activity currentActivity;

    /**
     * admobId can change after construction through setAdmobId or getOrCreate. buildKey reads the
     * current values.
     */
    private String slotId, admobId;

    private String entrance;

    /**
     * Keyed by admobId. When shouldFetch returns false and an ad is held, requestAd and
     * refreshIfNeeded treat the cached ad as fresh.
     */
    @NonNull
    private KeyedFrequencyLimiter<String> limiter;

    /**
     * Bound to the main looper, so delayed events are posted from the main thread whatever thread
     * calls sendEvent.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private io.reactivex.disposables.Disposable sdkInitSubscription;

    // SDK 未初始化时缓存一次请求
    private boolean pendingRequest = false;

    public static void setActivity(Activity activity) {

        if (currentActivity == activity) {
            return;
        }
        currentActivity = activity;
    }

    private NativeAdManager(String slotId, String admobId, @NonNull KeyedFrequencyLimiter<String> limiter) {

        this.slotId = slotId;
        this.admobId = admobId;
        this.limiter = limiter;
        initListeners();

        // 监听 SDK 初始化事件，便于补发缓存的请求
        if (!AdConfig.isSdkInitialized()) {
            if (sdkInitSubscription == null || sdkInitSubscription.isDisposed()) {
                sdkInitSubscription = RxBus.getDefault().toObservable(AppEvent.class).compose(RxSchedulers.applySchedulers())
                        .subscribe(event -> onSdkInitEvent(event));
            }
        }
    }

    private void initListeners() {
        nativeLoadedListener = new NativeAd.OnNativeAdLoadedListener() {

            // Paid-event data, the adapter name and the creative all come from the ad passed in,
            // the one that was paid for, even after a click cleared the field or a newer ad
            // replaced it.
            private void reportPaidEvent(NativeAd nativeAd, AdValue adValue) {
                try {

                    AdAnalytics.logPaidEvent(nativeAd.getResponseInfo(), "Native", slotId, admobId, entrance, adValue);

                    String adapterClassName = nativeAd.getResponseInfo() == null ? "unknown" : nativeAd.getResponseInfo().getMediationAdapterClassName();
                    AdAnalytics.logAdapterRevenue(adValue, adapterClassName);
                    AdAnalytics.logRevenue(adValue, 0.0);
                    String icon = (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) ? nativeAd.getIcon().getUri().toString() : null;
                    String headline = nativeAd.getHeadline();
                    String body = nativeAd.getBody();
                    // The threshold is in micros of the ad's currency. A value of 500,000 logs
                    // ad_high_revenue, and 379,999 does not.
                    if (adValue.getValueMicros() >= 380000L) {
                        AdAnalytics.logEvent("ad_high_revenue", new Pair<>("ad_format", "Native"), new Pair<>("ad_icon", icon), new Pair<>("ad_headline", headline), new Pair<>("ad_body", body));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                try {
                    // A load that completes after release has removed this manager's key destroys
                    // its ad and leaves the manager's state unchanged.
                    String key = buildKey(slotId, admobId);
                    if (!TextUtils.isEmpty(key) && instances.get(key) == null) {
                        //已经没有当前实例了
                        nativeAd.destroy();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isRequesting = false;
                pendingRequest = false; // 加载成功也要重置 pending 标志
                NativeAdManager.this.nativeAd = nativeAd;
                try {
                    long duration = System.currentTimeMillis() - requestTime;
                    AdAnalytics.logAdLoaded(NativeAdManager.this.nativeAd.getResponseInfo(), "Native", slotId, admobId, duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listener captures the loaded ad itself, so revenue stays tied to the ad that
                // earned it.
                NativeAdManager.this.nativeAd.setOnPaidEventListener(adValue -> {
                    reportPaidEvent(nativeAd, adValue);
                });

                // The value passed is never below 300,000 ms. An interval of 60,000 gives 300,000,
                // and an interval of 600,000 gives 600,000.
                long cache = Math.max(getCacheDuration(), 300000L);
                limiter.recordAccessAt(admobId, cache);
                sendEvent(AdStateEvent.create(slotId, admobId, 2));
            }
        };

        adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                AdLogger.log("CCCNative", "onAdClicked " + slotId + ", entrance: " + entrance);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                sendEvent(AdClosedEvent.create(admobId));
                AdLogger.log("CCCNative", "onAdClosed:" + slotId + ", entrance: " + entrance);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isRequesting = false;
                pendingRequest = false; // 加载失败也重置 pending 标志
                AdLogger.log("CCCNative", "onAdFailedToLoad:" + slotId + ", entrance: " + entrance + ", " + loadAdError.getMessage());
                sendEvent(AdStateEvent.create(slotId, admobId, 4));

                try {
                    long duration = System.currentTimeMillis() - requestTime;
                    AdAnalytics.logAdLoadFailed("Native", slotId, admobId, loadAdError.getCode(), duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {
                // Records an access under admobId. It also logs the show with the current nativeAd
                // field, and any exception from that, such as a null field, is caught.
                limiter.recordAccess(admobId);
                AdLogger.log("CCCNative", "onAdImpression " + slotId + ", entrance: " + entrance);
                try{
                    AdAnalytics.logAdShown(NativeAdManager.this.nativeAd.getResponseInfo(), "Native", slotId, admobId, entrance);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLogger.log("CCCNative", "onAdLoaded " + slotId + ", entrance: " + entrance);
            }

            @Override
            public void onAdOpened() {
                AdLogger.log("CCCNative", "onAdOpened " + slotId + ", entrance: " + entrance);
                try {
                    AdAnalytics.logAdClicked(NativeAdManager.this.nativeAd.getResponseInfo(), "Native", slotId, admobId, entrance);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The opened ad is dropped from the cache without destroy() and a forced reload
                // starts. needSendEvent is turned on so the reload's result is broadcast.
                nativeAd = null;
                needSendEvent = true;
                sendEvent(AdOpenedEvent.create(admobId));
                requestAd(true);
            }
        };
    }

    /**
     * Runs on any AppEvent and disposes the subscription first, so the replay happens at most
     * once.
     */
    private void onSdkInitEvent(AppEvent event) throws Exception {

        if (sdkInitSubscription != null && !sdkInitSubscription.isDisposed()) sdkInitSubscription.dispose();

        // 如果之前有 pending 的请求，执行一次
        if (pendingRequest) {
            pendingRequest = false;
            autoRequestAfterInit();
        }
    }

    private static void postEvent(Object event) {
        RxBus.getDefault().post(event);
    }

    /**
     * Needs network as well as ads enabled. The preload and refresh methods return early without
     * it, and so do not touch pendingRequest.
     */
    private boolean canLoad() {
        if (AdConfig.isAdsRemoved()) return false;

        return ConnectivityUtils.isNetworkAvailable(AdConfig.appContext);
    }

    // SDK 初始化完成后判断开关再请求
    private void autoRequestAfterInit() {
        // SDK 尚未初始化，不要请求（保险）
        if (!AdConfig.isSdkInitialized()) {
            return;
        }
        if (AdConfig.adsRemoved) {
            return;
        }
        AdLogger.log("CCCNative", "autoRequestAfterInit: slotId:" + slotId + ", admobId:" + admobId);
        requestAd(false);
    }

    // 确定 key方法
    private static String buildKey(String slotId, String admobId) {
        if (TextUtils.isEmpty(slotId)) {
            return String.valueOf(ObjectsCompat.hash(admobId));
        }
        return slotId;
    }

    public static Context getContext(){
        if(currentActivity != null && !currentActivity.isDestroyed()){
            return currentActivity;
        }
        return AdConfig.appContext;
    }

    /**
     * Passing a null limiter means a new manager gets a clone of AdConfig.defaultTimeoutCache. An
     * existing manager keeps its limiter.
     */
    public static NativeAdManager getInstance(String slotId, String admobId){
        return  getOrCreate(slotId, admobId, null);
    }

    /**
     * An existing manager is reused: its admobId is overwritten with the given one, and when both limiters
     * exist its limiter is replaced by the result of copyIntervalFrom. A null limiter means a
     * clone of AdConfig.defaultTimeoutCache, for new managers only.
     */
    public static NativeAdManager getOrCreate(String slotId, String admobId, KeyedFrequencyLimiter<String> limiter) {
        // A key built from slotId ignores admobId, so a later call with another id returns the
        // same manager and updates its admobId below.
        String key = buildKey(slotId, admobId);
        if(instances.get(key) == null){
            synchronized (NativeAdManager.class){
                if(instances.get(key) == null){
                    KeyedFrequencyLimiter<String> finalLimiter = limiter;
                    if(finalLimiter == null) {
                        finalLimiter = AdConfig.defaultTimeoutCache.clone();
                    }
                    NativeAdManager mgr = new NativeAdManager(slotId, admobId, finalLimiter);
                    instances.put(key, mgr);
                    return mgr;
                }
            }
        }

        NativeAdManager mgr = instances.get(key);

        if(!Objects.equals(admobId, mgr.admobId)){
            mgr.admobId = admobId;
        }

        if(mgr.limiter != null && limiter != null) {
            mgr.limiter = mgr.limiter.copyIntervalFrom(limiter);
        } else if(mgr.limiter == null) {
            mgr.limiter = limiter;
        }
        return mgr;
    }

    /**
     * Events go out only while needSendEvent is true, posted to the main Looper 100 ms later.
     * The flag is read at call time, not at delivery.
     */
    public void sendEvent(Object event){
        if(needSendEvent) {
            handler.postDelayed(() -> {
                postEvent(event);
            }, 100);
        }
    }

    /**
     * A silent forced load: it skips the in-flight and freshness checks, and the result events are
     * not posted.
     */
    public void preloadAd() {
        needSendEvent = false;
        if(!canLoad()) return;
        requestAd(true);
    }

    public void preloadAdWithForce(boolean isForce){
        needSendEvent = false;
        if(!canLoad()) return;
        requestAd(isForce);
    }

    protected void requestAd(boolean isForce) {

        // Cleared only by the load callbacks or onSdkInitEvent. A request rejected below, for
        // example for an empty admobId, leaves it set.
        pendingRequest = true; // 无论是否受延迟，先标记为有 pending 请求

        AdLogger.log("CCCNative", "requestAdmob " + slotId + " = " + admobId + ", isAmRequesting = " + isRequesting);

        try {
            // SDK 尚未初始化，缓存请求，等待初始化完成事件时补发
            if (!AdConfig.isSdkInitialized()) {
                return;
            }

            if (AdConfig.isAdsRemoved()) return;

            if (TextUtils.isEmpty(admobId)) return;

            // With isForce, a new loader starts even while one is running. Each loader reports to
            // the same listeners.
            if (!isForce && isRequesting) return;

            // Not forced, limiter says fresh and an ad is held: the cached ad is reused and state
            // code 1 is posted instead of loading.
            if (!isForce && !limiter.shouldFetch(admobId) && nativeAd != null) {
                sendEvent(new AdStateEvent(slotId, admobId, 1));
                return;
            }

            requestTime = System.currentTimeMillis();
            // A new AdLoader is built for each request, using the live activity when available,
            // with video starting muted.
            adLoader = new AdLoader.Builder(getContext(), admobId)
                    .forNativeAd(nativeLoadedListener).withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()
                    ).build();

            AdRequest.Builder builder = new AdRequest.Builder();

            adLoader.loadAd(builder.build());
            // Set after loadAd returns. The catch below clears it, so a throwing load never blocks
            // later requests.
            isRequesting = true;

            AdAnalytics.logAdRequest("Native", slotId, admobId);
        } catch (Exception e) {
            e.printStackTrace();
            isRequesting = false;
        }
    }

    /**
     * Unlike preloadAd, events are turned on, so listeners on RxBus hear the forced load's
     * outcome.
     */
    public void refreshAd() {
        if (!canLoad()) return;
        // 允许发送广告事件
        needSendEvent = true;
        requestAd(true);
    }

    public void setLimiter(KeyedFrequencyLimiter<String> limiter){
        this.limiter = limiter;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    /**
     * A null id or an unchanged id does nothing. A new id destroys the held ad and clears
     * isRequesting, so the next requestAd loads for the new id. The registry key is not rebuilt.
     */
    public void setAdmobId(String id) {
        if(id == null) {
            return;
        }

        if(!ObjectsCompat.equals(admobId, id)) {
            admobId = id;
            if(nativeAd != null){
                nativeAd.destroy();
                nativeAd = null;
            }
            isRequesting = false;
            initListeners();
        }
    }

    /**
     * 销毁当前持有的广告对象
     */
    public void destroyAd(Object adObject) {
        try {
            if (adObject instanceof NativeAd) {
                if(adObject == nativeAd) {
                    limiter.clearKey(admobId);
                    ((NativeAd) adObject).destroy();
                    nativeAd = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放广告并移除当前实例
     */
    public void release() {
        try {

            if(nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }

            // 取消 RxBus 订阅
            if (sdkInitSubscription != null) {
                if (!sdkInitSubscription.isDisposed()) sdkInitSubscription.dispose();
                sdkInitSubscription = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String key = buildKey(slotId, admobId);
            if(instances != null && key != null) {
                instances.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns events on and loads only if no fresh ad is cached.
     */
    public void preloadWithDefaults() {
        refreshIfNeeded(true, true);
    }

    /**
     * 根据限频判断是否需要重新加载广告；若存在未过期缓存则不重复请求
     *
     * @param isLimited 为 true 时才检查缓存并请求
     */
    public void refreshIfNeeded(boolean isForce, boolean isLimited) {

        needSendEvent = true;

        if (!canLoad()) return;

        if (isLimited) {

            if (!TextUtils.isEmpty(admobId) && nativeAd != null && !limiter.shouldFetch(admobId)) {
                sendEvent(new AdStateEvent(slotId, admobId, 1));
                return;
            }
            requestAd(false);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * 获取当前限频缓存时长
     */
    public long getCacheDuration() {
        return limiter.getIntervalMillis();
    }

    /**
     * True only while an ad is held and the limiter still reports it as fresh for admobId.
     */
    public boolean hasCachedAd() {
        return nativeAd != null && ! limiter.shouldFetch(admobId);
    }
}
