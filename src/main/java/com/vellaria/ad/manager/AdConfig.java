/*
 * Holds the ad library's settings in static fields and starts the Mobile Ads SDK. Callers get an
 * AdConfigBuilder from init(Context). Its setters write straight into AdConfig's static fields.
 * The builder's init() then runs startInit, which initializes the SDK either at once or after a
 * consent event, asks RemoteConfigManager to fetch config, and schedules AdAnalytics.postInit two
 * seconds later. Other classes in the package read the ad unit ids, slots, flags and frequency
 * limiters from these fields, so an id changed after init() still reaches later reads.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.vellaria.ad.model.AdConfigResponse;
import com.vellaria.ad.model.AdUnitEntry;
import com.vellaria.ad.util.KeyedFrequencyLimiter;
import com.vellaria.ad.util.MultiModeRateLimiter;

import bus.RxBus;
import event.AppEvent;
import event.ConsentEvent;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * config ad
 */
public final class AdConfig {

  /**
   * One limiter with a 60-second interval that the default, retry and cache limiter fields all
   * point to at first; until a builder setter replaces one of them, changing the interval through
   * any of the three changes all three.
   */
  private static final KeyedFrequencyLimiter<String> defaultCache =
      new KeyedFrequencyLimiter<>(60, TimeUnit.SECONDS);

  static String appOpenAdUnitId = null;
  static String configId = null;
  static String lowIntersAdId = null;
  static String intersAdId = null;
  static String rewardAdUnitId = null;
  static String rewardAdId = null;
  static String rewardIntersAdId = null;
  static String fallbackId = null;
  static String fallbackTag = null;
  static String appOpenKey = null;
  static String configIdFallback = null;
  static String lowIntersAdName = null;
  static String intersAdName = null;
  static String rewardKey = null;
  static String rewardAdName = null;
  static String rewardIntersAdName = null;
  static String bannerAdUnitId = null;
  static String bannerAdTag = null;
  public static String lowId = null;
  public static String highId = null;
  public static String lowSlot = null;
  public static String highSlot = null;
  static String nativeId = null;
  static String nativeIdFallback = null;
  static String extraId = null;
  static String extraIdFallback = null;
  static String highRewardIntersAdUnitId = null;
  static String highRewardIntersUnitName = null;
  static KeyedFrequencyLimiter<String> defaultTimeoutCache = defaultCache;
  static KeyedFrequencyLimiter<String> retryTimeoutCache = defaultCache;
  static KeyedFrequencyLimiter<String> cacheTimeoutCache = defaultCache;
  /** Interval of the collapsible banner, from remote config; null means no limit. */
  static KeyedFrequencyLimiter<String> bannerLimiter = null;
  /**
   * Maps a key to an ad unit id and is created on first use by putKeyValue or applyConfig; until
   * then it is null, which getValue reports as no entry.
   */
  static Map<String, String> keyValues = null;
  /**
   * Built with 10 and 60 seconds, in the same min, max order that setRetryRange passes;
   * setRetryRange replaces this instance rather than changing it.
   */
  public static MultiModeRateLimiter<String> retryCache = new MultiModeRateLimiter<>(10, 60, TimeUnit.SECONDS);
  static boolean adsRemoved = false;
  /**
   * Set only from the SDK's completion callback, so it stays false while initialization is still
   * running.
   */
  static boolean sdkInitialized = false;
  static boolean initOnLaunch = false;
  /**
   * Written by setPrefetchAlive; when true, canInit returns true only for devices that
   * ConsentManager places in the EEA.
   */
  static boolean checkNetwork = false;
  static boolean showAds = true;
  static List<String> blockedIds = null;
  static List<String> allowedIds = null;
  public static Context appContext;
  public static AdConfigBuilder lastBuilder;

  private static Disposable initSubscription;

  /**
   * init sdk
   */
  static void startInit() {
    initializeSdk();
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static String getValue(String key) {
    if (keyValues == null) {
      return null;
    }
    return keyValues.get(key);
  }

  public static String getHighNativeId() {
    return highId;
  }

  public static String getLowNativeId() {
    return lowId;
  }

  /**
   * Keeps the application context rather than the passed one, so a passed Activity is not held by
   * these static fields. Each call makes a new builder and stores it in lastBuilder, but every
   * builder writes to the same static fields.
   */
  public static AdConfigBuilder init(Context context) {
    appContext = context.getApplicationContext();
    lastBuilder = new AdConfigBuilder();
    return lastBuilder;
  }

  private static void initializeSdk() {
    try {
      // The consent gate applies only when initOnLaunch is set and canInit passes. Otherwise the
      // else branch initializes the SDK at once with no consent check, for example when
      // checkNetwork is true on a device outside the EEA.
      if (initOnLaunch && canInit()) {
        if (ConsentManager.getInstance().canShowAds(appContext)) {
          initMobileAds();
        } else {
          // Initialize once the consent event arrives
          initSubscription = RxBus.getInstance().toObservable(ConsentEvent.class)
              .compose(RxSchedulers.applySchedulers())
              .subscribe(consentEvent -> onSubscribed(consentEvent));
        }
      } else {
        initMobileAds();
      }

      // Runs whichever branch was taken, so the remote fetch is not held back by a pending consent
      // event. The delayed postInit after it uses new Handler(), which binds to the calling
      // thread's Looper; on a thread without one the exception is caught below and postInit is
      // never scheduled.
      RemoteConfigManager.getInstance().fetchConfig();

      //delay pre fetch
      new Handler().postDelayed(() -> onDelayedInit(), 2000L);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static void initMobileAds() {
    // Returns early only after initialization has completed; a call made before the completion
    // callback fires passes this check and calls MobileAds.initialize again.
    if (sdkInitialized) {
      return;
    }
    MobileAds.initialize(AdConfig.appContext, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Marks the SDK ready, then posts an AdmobInit AppEvent on RxBus for any listener waiting
        // on initialization.
        sdkInitialized = true;
        RxBus.getInstance().post(AppEvent.create("AdmobInit"));
      }
    });
  }

  public static boolean isAdsRemoved() {
    return adsRemoved;
  }

  /**
   * Example: with checkNetwork false it returns true on any device; with checkNetwork true it
   * returns true only when ConsentManager reports the device in the EEA.
   */
  public static boolean canInit() {
    //Check setting
    if (!checkNetwork) {
      return true;
    }
    ConsentManager consentManager = ConsentManager.getInstance();
    if (consentManager.isInEea(appContext)) {
      return true;
    }
    return false;
  }

  public static boolean hasConfigKeys() {
    // Both the config id and its fallback must be non-empty; TextUtils.isEmpty treats null and an
    // empty string alike.
    return !TextUtils.isEmpty(configId) && !TextUtils.isEmpty(configIdFallback);
  }

  public static boolean isSdkInitialized() {
    return sdkInitialized;
  }

  public static boolean isInitOnLaunch() {
    return initOnLaunch;
  }

  /**
   * Runs on the first ConsentEvent after subscribing. It initializes the SDK and disposes the
   * subscription, so later consent events do not reach initMobileAds.
   */
  private static void onSubscribed(ConsentEvent consentEvent) throws Exception {
    initMobileAds();
    if (initSubscription != null && !initSubscription.isDisposed()) {
      initSubscription.dispose();
    }
  }

  private static void onDelayedInit() {
    // Skips the analytics call when no application context has been stored.
    if (appContext != null) {
      AdAnalytics.postInit(appContext);
    }
  }

  /**
   * set the interval of the default limiter
   *
   * @param time     time
   * @param timeUnit unit
   */
  public static void setDefaultTimeout(long time, TimeUnit timeUnit) {
    if (defaultTimeoutCache == null) {
      defaultTimeoutCache = new KeyedFrequencyLimiter<>(time, timeUnit);
    }
    // Changes the existing limiter in place. While defaultTimeoutCache still points at the shared
    // default, retryTimeoutCache and cacheTimeoutCache get the new interval too; for example,
    // setDefaultTimeout(30, SECONDS) sets 30000 ms on that shared object.
    defaultTimeoutCache.setIntervalMillis(timeUnit.toMillis(time));
  }

  public static void setAdsRemoved(boolean removed) {
    adsRemoved = removed;
  }

  /**
   * set retry delay
   *
   * @param time
   * @param timeUnit
   */
  public static void setRetryTimeout(long time, TimeUnit timeUnit) {
    if (retryTimeoutCache == null) {
      retryTimeoutCache = new KeyedFrequencyLimiter<>(time, timeUnit);
    }
    // Same in-place change as setDefaultTimeout, so it also reaches the default and cache limiters
    // unless setRetryCacheTimeout has given retryTimeoutCache its own instance.
    retryTimeoutCache.setIntervalMillis(timeUnit.toMillis(time));
  }

  /**
   * Every setter writes directly into AdConfig's static fields and returns this for chaining.
   * Nothing is buffered in the builder, so each setter takes effect as soon as it is called.
   */
  public static class AdConfigBuilder {

    AdConfigBuilder() {
    }

    /**
     * low interstitial ad id
     *
     * @param adUnitId
     * @param slot
     * @return
     */
    public AdConfigBuilder setLowInterstitialIds(String adUnitId, String slot) {
      AdConfig.lowIntersAdId = adUnitId;
      AdConfig.lowIntersAdName = slot;
      return this;
    }

    /**
     * app open ad id
     *
     * @param adUnitId
     * @param slot
     * @return
     */
    public AdConfigBuilder setAppOpenIds(String adUnitId, String slot) {
      AdConfig.appOpenAdUnitId = adUnitId;
      AdConfig.appOpenKey = slot;
      return this;
    }

    /**
     * ad unit of the rect banner
     *
     * @param adUnitId
     * @param tag
     * @return
     */
    public AdConfigBuilder setBannerAdUnit(String adUnitId, String tag) {
      AdConfig.bannerAdUnitId = adUnitId;
      AdConfig.bannerAdTag = tag;
      return this;
    }

    public AdConfigBuilder setExtraIds(String extraId, String extraIdFallback) {
      AdConfig.extraId = extraId;
      AdConfig.extraIdFallback = extraIdFallback;
      return this;
    }

    public AdConfigBuilder setShowAds(boolean show) {
      AdConfig.showAds = show;
      return this;
    }

    public AdConfigBuilder setAdsRemoved(boolean removed) {
      AdConfig.adsRemoved = removed;
      return this;
    }

    /**
     * high interstitial ad id
     *
     * @param adUnitId
     * @param slot
     * @return
     */
    public AdConfigBuilder setHighInterstitialIds(String adUnitId, String slot) {
      AdConfig.intersAdId = adUnitId;
      AdConfig.intersAdName = slot;
      return this;
    }

    /**
     * low rewarded ad id
     *
     * @param adUnitId
     * @param slot
     * @return
     */
    public AdConfigBuilder setLowRewardIds(String adUnitId, String slot) {
      AdConfig.rewardAdUnitId = adUnitId;
      AdConfig.rewardKey = slot;
      return this;
    }

    /**
     * high rewarded ad id
     *
     * @param adUnitId
     * @param slot
     * @return
     */
    public AdConfigBuilder setHighRewardIds(String adUnitId, String slot) {
      AdConfig.rewardAdId = adUnitId;
      AdConfig.rewardAdName = slot;
      return this;
    }

    public AdConfigBuilder setHighNativeIds(String adUnitId, String slot) {
      AdConfig.highId = adUnitId;
      AdConfig.highSlot = slot;
      return this;
    }

    public AdConfigBuilder setLowNativeIds(String adUnitId, String slot) {
      AdConfig.lowId = adUnitId;
      AdConfig.lowSlot = slot;
      return this;
    }

    public AdConfigBuilder setNativeIds(String nativeId, String nativeIdFallback) {
      AdConfig.nativeId = nativeId;
      AdConfig.nativeIdFallback = nativeIdFallback;
      return this;
    }

    /**
     * cache config id
     *
     * @param configId
     * @param configIdFallback
     * @return
     */
    public AdConfigBuilder setConfigIds(String configId, String configIdFallback) {
      AdConfig.configId = configId;
      AdConfig.configIdFallback = configIdFallback;
      return this;
    }

    /**
     * Call this after the setters, because initializeSdk reads initOnLaunch and checkNetwork at
     * this moment.
     */
    public void init() {
      AdConfig.startInit();
    }

    /**
     * rewarded interstitial ad id
     *
     * @param adUnitId
     * @param slot
     * @return
     */
    public AdConfigBuilder setRewardInterstitialIds(String adUnitId, String slot) {
      AdConfig.rewardIntersAdId = adUnitId;
      AdConfig.rewardIntersAdName = slot;
      return this;
    }

    /**
     * @param keepAlive
     */
    public AdConfigBuilder setPrefetchAlive(boolean keepAlive) {
      // The value is stored as checkNetwork. canInit reads it to decide whether the consent-gated
      // launch path is limited to EEA devices.
      AdConfig.checkNetwork = keepAlive;
      return this;
    }

    /**
     * @param deviceId
     */
    public AdConfigBuilder addBlockedId(String deviceId) {
      if (AdConfig.blockedIds == null) {
        AdConfig.blockedIds = new ArrayList<>();
      }
      // Duplicates are ignored, so adding the same device id twice leaves one entry; the list is
      // created on the first call.
      if (!AdConfig.blockedIds.contains(deviceId)) {
        AdConfig.blockedIds.add(deviceId);
      }
      return this;
    }

    /**
     * @param deviceId
     * @return
     */
    public AdConfigBuilder addAllowedId(String deviceId) {
      if (AdConfig.allowedIds == null) {
        AdConfig.allowedIds = new ArrayList<>();
      }
      // Same lazy creation and duplicate check as addBlockedId.
      if (!AdConfig.allowedIds.contains(deviceId)) {
        AdConfig.allowedIds.add(deviceId);
      }
      return this;
    }

    /**
     * retry timeout
     *
     * @param time
     * @param timeUnit
     * @return
     */
    public AdConfigBuilder setRetryCacheTimeout(long time, TimeUnit timeUnit) {
      // Gives retryTimeoutCache a new limiter of its own instead of changing the shared default,
      // so the default and cache limiters keep their interval.
      AdConfig.retryTimeoutCache = new KeyedFrequencyLimiter<>(time, timeUnit);
      return this;
    }

    /**
     * retry timeout with a limiter flag
     *
     * @param time
     * @param timeUnit
     * @return
     */
    public AdConfigBuilder setRetryCacheTimeoutWithFlag(long time, TimeUnit timeUnit, boolean countTries) {
      // Same as setRetryCacheTimeout, but passes countTries to the limiter's three-argument
      // constructor.
      AdConfig.retryTimeoutCache = new KeyedFrequencyLimiter<>(time, timeUnit, countTries);
      return this;
    }

    /**
     * cache timeout
     *
     * @param time
     * @param timeUnit
     * @return
     */
    public AdConfigBuilder setCacheTimeout(long time, TimeUnit timeUnit) {
      // Gives cacheTimeoutCache its own limiter, detaching it from the shared default.
      AdConfig.cacheTimeoutCache = new KeyedFrequencyLimiter<>(time, timeUnit);
      return this;
    }

    /**
     * Stores adUnitId as the value under key. A repeated key overwrites the earlier value.
     */
    public AdConfigBuilder putKeyValue(String adUnitId, String key) {
      if (AdConfig.keyValues == null) {
        AdConfig.keyValues = new HashMap<>();
      }
      AdConfig.keyValues.put(key, adUnitId);
      return this;
    }

    @Deprecated
    public AdConfigBuilder setFallbackIds(String bannerId, String tag) {
      // Only the first call stores the fallback pair. Once both fallbackId and fallbackTag are
      // set, a later call fills the banner unit id and tag instead, and only if either is still
      // null. Example: setFallbackIds("a","t1") then setFallbackIds("b","t2") with no banner set
      // leaves fallback a/t1 and banner b/t2.
      if (AdConfig.fallbackId != null && AdConfig.fallbackTag != null) {
        if (AdConfig.bannerAdUnitId == null || AdConfig.bannerAdTag == null) {
          AdConfig.bannerAdUnitId = bannerId;
          AdConfig.bannerAdTag = tag;
        }
        return this;
      }
      AdConfig.fallbackId = bannerId;
      AdConfig.fallbackTag = tag;
      return this;
    }

    public AdConfigBuilder setFallbackPair(String id, String tag) {
      // Unlike setFallbackIds, this always overwrites the fallback pair.
      AdConfig.fallbackId = id;
      AdConfig.fallbackTag = tag;
      return this;
    }

    @Deprecated
    public AdConfigBuilder applyConfig(AdConfigResponse config) {
      if (config == null) {
        return this;
      }
      if (config.defaults != null) {
        // A null or empty appId or hostId leaves the ids set earlier through setLowInterstitialIds
        // or setHighInterstitialIds unchanged.
        if (!TextUtils.isEmpty(config.defaults.appId)) {
          AdConfig.lowIntersAdId = config.defaults.appId;
        }
        if (!TextUtils.isEmpty(config.defaults.hostId)) {
          AdConfig.intersAdId = config.defaults.hostId;
        }
      }
      if (config.units != null) {
        // A non-null units list replaces every earlier key/value pair, including those from
        // putKeyValue; a null list leaves the map as it was.
        if (AdConfig.keyValues == null) {
          AdConfig.keyValues = new HashMap<>();
        } else {
          AdConfig.keyValues.clear();
        }
        for (AdUnitEntry entry : config.units) {
          // Entries with an empty key or unit id are skipped. Each kept entry is also handed to
          // NativeAdManager under the same key, so that manager is given this unit id.
          if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.admob.unitId)) {
            AdConfig.keyValues.put(entry.key, entry.admob.unitId);
            NativeAdManager.getInstance(entry.key, entry.admob.unitId).setAdmobId(entry.admob.unitId);
          }
        }
      }
      return this;
    }

    /**
     * set retry range
     *
     * @param min
     * @param max
     * @return
     */
    public AdConfigBuilder setRetryRange(long min, long max, TimeUnit timeUnit) {
      // Replaces retryCache with a new limiter built from min and max in the given unit.
      AdConfig.retryCache = new MultiModeRateLimiter<>(min, max, timeUnit);
      return this;
    }

    /**
     * default limiter
     *
     * @param time     delay
     * @param timeUnit default units
     */
    public AdConfigBuilder setDefaultCacheTimeout(long time, TimeUnit timeUnit) {
      // Replaces only defaultTimeoutCache; retry and cache limiters that still point at the shared
      // default keep the old instance and its interval.
      AdConfig.defaultTimeoutCache = new KeyedFrequencyLimiter<>(time, timeUnit);
      return this;
    }

    /**
     * init mobile sdk in class start
     *
     * @param enabled
     * @return
     */
    public AdConfigBuilder setInitOnLaunch(boolean enabled) {
      // Read once in initializeSdk, so it must be set before the builder's init() for the SDK
      // start to go through the consent check.
      AdConfig.initOnLaunch = enabled;
      return this;
    }
  }
}
