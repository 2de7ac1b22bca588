/*
 * Manages native ad workers for a high and a low ad unit, each keyed by slot. When the singleton
 * is created it subscribes to the RxBus. The first AppEvent replays a high request that
 * requestHighNativeAd deferred because the SDK was not ready. The first AdSwitchModeEvent with
 * mode LOW switches the default mode to LOW and starts the low request. A high request preloads
 * the high worker and posts the low request after requestDelay on a Handler. lowRequested lets the
 * low ad be requested at most once per instance. The class also tracks which native views are
 * attached and keeps a weak reference to the current activity for getContext.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.MultiModeRateLimiter;
import com.vellaria.ad.view.NativeViewMulti;

import event.AdSwitchModeEvent;
import event.AppEvent;

import io.reactivex.disposables.Disposable;

import schedulers.RxSchedulers;

import bus.RxBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 双因子native广告加载管理
 */

public final class NativeAdManagerMulti {

    private MultiModeRateLimiter<String> limiter;

    /**
     * Weak so the manager doesn't hold the activity; getContext falls back to AdConfig.appContext
     * once it is cleared.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private static volatile NativeAdManagerMulti instance;
    private Disposable initSubscription;
    private Disposable modeSubscription;
    private String TAG = "NativeAdManagerMulti";
    /**
     * Set once the low worker is created and preloaded and never cleared, so the low ad is
     * requested at most once.
     */
    private boolean lowRequested = false;
    /**
     * Becomes true with the first LOW mode event and is never reset.
     */
    private boolean ready = false;
    // key : native view hashcode; value 1为挂载，0为卸载
    private HashMap<Integer, Integer> viewAttachedMap = new HashMap<>();
    /**
     * HIGH until the first LOW mode event, then LOW.
     */
    private @NativeViewMulti.NativeMode Integer defaultType = NativeViewMulti.NativeMode.HIGH;
    /**
     * Set by requestHighNativeAd while the SDK is not initialized, and consumed by onSdkInitEvent.
     */
    private boolean pendingRequest = false;
    /**
     * Delay in milliseconds between the high preload and the posted low request; 10000 is 10
     * seconds.
     */
    private long requestDelay = 10000;
    private boolean lowEnabled = false;
    private boolean highEnabled = false;

    /**
     * Keyed by getSlotKey(slot, id), not by the raw slot string.
     */
    private Map<String, NativeAdWorker> workers = new HashMap<>();

    private NativeAdManagerMulti() {
        subscribeEvents();
    }

    public static NativeAdManagerMulti getInstance() {
        if (instance == null) {
            synchronized (NativeAdManagerMulti.class) {
                if (instance == null) {
                    instance = new NativeAdManagerMulti();
                }
            }
        }
        return instance;
    }

    private void subscribeEvents() {
        // Each subscription is created only if absent or disposed, so repeated calls don't
        // subscribe twice.
        if (initSubscription == null || initSubscription.isDisposed()) {
            initSubscription = RxBus.getDefault().toObservable(AppEvent.class)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::onSdkInitEvent);
        }

        if (modeSubscription == null || modeSubscription.isDisposed()) {
            modeSubscription = RxBus.getDefault().toObservable(AdSwitchModeEvent.class)
                    .compose(RxSchedulers.ioToMain())
                    .distinctUntilChanged()
                    .subscribe(this::onModeSwitchEvent);
        }
    }

    private void onSdkInitEvent(AppEvent appEvent) throws Exception {
        // Disposing first makes only the first AppEvent replay the deferred request.
        if (initSubscription != null && !initSubscription.isDisposed()) {
            initSubscription.dispose();
        }

        // The flag is cleared before the replay; autoRequestAfterInit checks init and adsRemoved
        // again, and if either check fails the deferred request is dropped.
        if (pendingRequest) {
            pendingRequest = false;
            autoRequestAfterInit();
        }

    }

    private void onModeSwitchEvent(AdSwitchModeEvent event) throws Exception {
        // Only the first mode-0 event is handled; the subscription then disposes itself.
        if (event.mode == NativeViewMulti.NativeMode.LOW && modeSubscription != null && !modeSubscription.isDisposed()) {
            modeSubscription.dispose();
        }
        if (event.mode == NativeViewMulti.NativeMode.LOW) {
            ready = true;
            defaultType = NativeViewMulti.NativeMode.LOW;
            // If the posted low request has already run, this path does not update the low
            // worker's attach state.
            if (!lowRequested) {
                requestLowNativeAd();
                // getWorker is null when requestLowNativeAd returned early (SDK not initialized or
                // adsRemoved), hence the check.
                NativeAdWorker workerBySlot = getWorker(getSlotKey(AdConfig.lowSlot, AdConfig.lowId));
                if (workerBySlot != null) {
                    workerBySlot.setWindowAttached(event.adViewAttached);
                }
            }
        }

    }

    private void autoRequestAfterInit() {
        if (!AdConfig.isSdkInitialized()) {
            return;
        }

        if (AdConfig.adsRemoved) {
            return;
        }

        AdLogger.log("CCCNativeManager", "autoRequestAfterInit: slot = " + AdConfig.highSlot + " id = " + AdConfig.highId);
        NativeAdWorker worker = createWorker(AdConfig.highSlot, AdConfig.highId, null, NativeViewMulti.NativeMode.HIGH);
        worker.preloadAd();
        try {
            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one; the catch then leaves the low request unscheduled.
            new Handler().postDelayed(
                    this::requestLowNativeAd, requestDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Entries are overwritten but never removed, so a detached view stays in the map with 0.
     */
    public synchronized void setViewAttached(int hashCode, boolean isAttached) {
        if (isAttached) {
            viewAttachedMap.put(hashCode, 1);
        } else {
            viewAttachedMap.put(hashCode, 0);
        }
    }

    public String getSlotKey(String slot, String id) {
        // An empty or null slot falls back to the hash of the id. ObjectsCompat.hash of one value
        // is 31 + id.hashCode(), so id "a" (hashCode 97) gives key "128".
        return TextUtils.isEmpty(slot) ? String.valueOf(ObjectsCompat.hash(id)) : slot;
    }

    public NativeAdWorker getWorker(String key) {
        return workers.get(key);
    }

    public NativeAdWorker getOrCreateWorker(String key, String id, MultiModeRateLimiter<String> limiter) {
        // The type comes from the id, and it is used only if a new worker is created.
        return createWorker(key, id, limiter, getTypeForId(id));
    }

    public NativeAdWorker createWorker(String slotKey, String id, MultiModeRateLimiter<String> limiter, @NativeViewMulti.NativeMode Integer type) {
        String fixSlotKey = getSlotKey(slotKey, id);
        // Double-checked on NativeAdWorker.class; the map itself is a plain HashMap.
        if (workers.get(fixSlotKey) == null) {
            synchronized (NativeAdWorker.class) {
                if (workers.get(fixSlotKey) == null) {
                    // A new worker gets the given limiter, or its own clone of
                    // AdConfig.retryCache.
                    MultiModeRateLimiter<String> retryCache = limiter != null ? limiter : AdConfig.retryCache.clone();
                    // The worker receives the raw slotKey, while the map uses the normalized key.
                    NativeAdWorker worker = new NativeAdWorker(slotKey, id, retryCache, type);
                    workers.put(fixSlotKey, worker);
                    return worker;
                }
            }
        }

        NativeAdWorker worker = workers.get(fixSlotKey);
        // For an existing worker: if it has a cache and a limiter is given, the cache becomes
        // copyFrom(limiter). If it has no cache, it takes the limiter, even a null one. Otherwise
        // it is left unchanged.
        if (worker.getCache() != null && limiter != null) {
            worker.setCache(worker.getCache().copyFrom(limiter));
        } else if (worker.getCache() == null) {
            worker.setCache(limiter);
        }
        return worker;
    }

    public NativeAdWorker getWorkerForSlot(String slotKey, String id, String slotName) {
        // Always asks for LOW mode; an existing worker keeps the type it was created with.
        return createWorker(slotKey, id, null, NativeViewMulti.NativeMode.LOW);
    }

    public Context getContext() {
        Activity activity = this.activity.get();
        if (activity == null) {
            return AdConfig.appContext;
        } else {
            return activity;
        }
    }

    public Integer getDefaultType() {
        return defaultType;
    }

    public
    @NativeViewMulti.NativeMode
    Integer getTypeForId(String id) {
        // Case-insensitive match against AdConfig.lowId; any other id maps to HIGH, and a null id
        // throws NullPointerException.
        if (id.equalsIgnoreCase(AdConfig.lowId)) {
            return NativeViewMulti.NativeMode.LOW;
        }
        return NativeViewMulti.NativeMode.HIGH;
    }

    public synchronized boolean hasViewAttached() {
        // Attached views count 1 and detached views 0, so the sum is positive if any tracked view
        // is attached.
        int result = 0;
        for (int i : viewAttachedMap.values()) {
            result += i;
        }
        return result > 0;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLowEnabled() {
        return lowEnabled;
    }

    public boolean isHighEnabled() {
        return highEnabled;
    }

    public void removeWorker(String slotId) {
        // Expects the normalized key from getSlotKey, because that is the key used by the map.
        workers.remove(slotId);
    }

    public void requestHighNativeAd() {
        // The high request is deferred here and replayed through onSdkInitEvent and
        // autoRequestAfterInit.
        if (!AdConfig.isSdkInitialized()) {
            // The request is deferred and replayed by onSdkInitEvent through
            // autoRequestAfterInit.
            pendingRequest = true;
            AdLogger.log("CCCNativeManager", "admob sdk没有初始化完成，不请求native广告");
            return;
        }

        if (AdConfig.adsRemoved) {
            return;
        }

        NativeAdWorker worker = createWorker(AdConfig.highSlot, AdConfig.highId, null, NativeViewMulti.NativeMode.HIGH);
        worker.preloadAd();
        AdLogger.log("CCCNativeManager", "requestHighNativeAd: slot = " + AdConfig.highSlot + " id = " + AdConfig.highId);
        try {
            new Handler().postDelayed(
                    this::requestLowNativeAd, requestDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Synchronized, so the lowRequested check and its set happen together between callers of this
     * method.
     */
    public synchronized void requestLowNativeAd() {
        if (!AdConfig.isSdkInitialized()) {
            AdLogger.log("CCCNativeManager", "admob sdk没有初始化完成，不请求native广告");
            return;
        }

        if (AdConfig.adsRemoved) {
            return;
        }

        if (lowRequested) {
            return;
        }

        lowRequested = true;
        NativeAdWorker worker = createWorker(AdConfig.lowSlot, AdConfig.lowId, null, NativeViewMulti.NativeMode.LOW);
        worker.preloadAd();
        AdLogger.log("CCCNativeManager", "requestLowNativeAd: slot = " + AdConfig.lowSlot + " id = " + AdConfig.lowId);
    }

    public void setRequestLimiter(long inScreenTime, long cacheTime, TimeUnit timeUnit) {
        limiter = new MultiModeRateLimiter<>(inScreenTime, cacheTime, timeUnit);
    }

    public void setActivity(Activity activity) {
        // Compares by identity, so setting the same activity keeps the existing reference.
        if (this.activity.get() == activity) {
            return;
        }
        this.activity = new WeakReference<>(activity);
    }

    public void setLowEnabled(boolean lowEnabled) {
        this.lowEnabled = lowEnabled;
    }

    public void setHighEnabled(boolean highEnabled) {
        this.highEnabled = highEnabled;
    }

}
