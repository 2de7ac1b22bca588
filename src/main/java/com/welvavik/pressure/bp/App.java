/*
 * Sets up the application process: it applies the user's saved language before any resources load,
 * then starts attribution, analytics, chat networking, ads and step tracking, but only in the main
 * process. Adjust and the weather SDK start in every process. The app object also serves the
 * weather SDK's fonts and splash intent, gives static access to a context and a lazily built video
 * proxy cache, and tracks the resumed BaseActivity through lifecycle callbacks. attachBaseContext
 * runs before onCreate, so the context and network settings are ready first.
 */
package com.welvavik.pressure.bp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerLib;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.FontProvider;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.step.StepManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.appevents.AppEventsLogger;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdConfig;
import com.nice.accurate.weather.WeatherSdk;
import com.vegoo.common.http.interceptor.AiServiceType;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import network.ApiProvider;
import network.NetworkConfig;

public class App extends MultiDexApplication implements WeatherSdk.AppUiProvider,
        Application.ActivityLifecycleCallbacks {

    /**
     * The Adjust token and environment that onCreate uses to build the AdjustConfig.
     */
    private static final String APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    private static final String ENVIRONMENT = AdjustConfig.ENVIRONMENT_PRODUCTION;
    /**
     * Set to the locale-wrapped base context in attachBaseContext, then replaced by the
     * application context in onCreate, but only in the main process.
     */
    private static Context appContext;
    private static HttpProxyCacheServer proxyCache;
    private static App instance;

    /**
     * Non-null only while a BaseActivity is resumed and not yet destroyed; the callbacks that set
     * it are registered only in the main process.
     */
    @Nullable
    private Activity currentActivity;


    public static Context context() {
        return appContext;
    }

    /**
     * Built on first call from appContext, so it must not be called before attachBaseContext has
     * run.
     */
    public static HttpProxyCacheServer getProxyCache() {
        if (proxyCache == null) {
            proxyCache = new HttpProxyCacheServer.Builder(appContext).build();
        }
        return proxyCache;
    }

    public static App getInstance() {
        return instance;
    }


    private void initAds() {
        // Each non-main process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = getProcessName();
                if (!TextUtils.equals(this.getPackageName(), processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each ad slot pairs a fixed ID with a string resource. Premium users get ads removed, and
        // the listed device IDs are added to block and allow lists.
        AdConfig.init(this)
                .setAppOpenIds("YOUR_AD_UNIT_ID_1",getString(R.string.slot_app_open))
                .setLowInterstitialIds("YOUR_AD_UNIT_ID_2",getString(R.string.slot_low_inters))
                .setHighInterstitialIds("YOUR_AD_UNIT_ID_2",getString(R.string.slot_high_inters))
                .setHighRewardIds("YOUR_AD_UNIT_ID_3",getString(R.string.slot_high_reward))
                .setRewardInterstitialIds("YOUR_AD_UNIT_ID_4",getString(R.string.slot_reward_inters))
                .setFallbackIds("YOUR_AD_UNIT_ID_5",getString(R.string.slot_banner))
                .setBannerAdUnit("YOUR_AD_UNIT_ID_6",getString(R.string.slot_banner_rect))
                .setLowNativeIds("YOUR_AD_UNIT_ID_7",getString(R.string.slot_native_wall))
                .setHighNativeIds("YOUR_AD_UNIT_ID_8",getString(R.string.slot_native_wall_high))

                .putKeyValue("YOUR_AD_UNIT_ID_9",getString(R.string.slot_native_home))
                .putKeyValue("YOUR_AD_UNIT_ID_10",getString(R.string.slot_native_wall_language))
                .setDefaultCacheTimeout(30L, TimeUnit.SECONDS)
                .setRetryCacheTimeout(1L, TimeUnit.MINUTES)
                .setRetryRange(3L, 30L, TimeUnit.SECONDS)


                .setAdsRemoved(AppSettings.isPremium(this))


                .addBlockedId("YOUR_TEST_DEVICE_ID_1")
                .addAllowedId("YOUR_TEST_DEVICE_UUID_1")


                .addBlockedId("YOUR_TEST_DEVICE_ID_2")
                .addAllowedId("YOUR_TEST_DEVICE_UUID_2")

                .addBlockedId("YOUR_TEST_DEVICE_ID_3")
                .addAllowedId("YOUR_TEST_DEVICE_UUID_3")

                .setInitOnLaunch(true)
                .init();
    }

    /**
     * init must come before start, because start sends events using the key given to init.
     */
    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
    }

    private void initAnalytics() {
        // A failure here is caught so that EventTracker is still initialized.
        try {
            AppEventsLogger.activateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.init(this);
    }

    private void initAiChat() {
        NetworkConfig.init(this);

        NetworkConfig.setPackageName("com.healthcare.bloodpressure.ai");
        // getBaseUrl asks ChatConfig on each call rather than storing the URL, so a URL that
        // ChatConfig returns later is used.
        NetworkConfig.setApiProvider(new ApiProvider() {
            @Override
            public String getBaseUrl() {
                return ChatConfig.getChatBaseUrl();
            }

            @Override
            public AiServiceType getServiceType() {
                return AiServiceType.AiChatGPT;
            }
        });

    }

    /**
     * True only when some running process has this PID and the fixed main package name. Any
     * exception while looping, such as a null process list, gives false.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = "com.healthcare.bloodpressure.ai";
        int myPid = android.os.Process.myPid();
        try {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public Typeface getRegularFont() {
        return FontProvider.getNunitoExtraBold();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // attachBaseContext runs before onCreate, so static lookups of the context work in every
        // process from here on.
        appContext = context;
        Locale current = Locale.getDefault();

        // Country and language come from the system default locale before the saved tag replaces
        // it. The server therefore sees the device locale, not the one chosen in the app.
        NetworkConfig.setPackageName("com.healthcare.bloodpressure.ai");
        NetworkConfig.setCountry(current.getCountry());
        NetworkConfig.setLanguage(current.getLanguage());
        NetworkConfig.setDeviceInfo(DensityUtils.getDeviceInfo(appContext));

        Configuration config = context.getResources().getConfiguration();

        // A saved tag overrides the device locale. For example, "de-AT" becomes Locale de_AT,
        // while an empty tag keeps the system default.
        String langTag = AppSettings.LanguageSettings.getLanguageTag(context);
        if (!TextUtils.isEmpty(langTag)) {
            current = Locale.forLanguageTag(langTag);
        }
        // From API 24 the whole LocaleList and the process default are replaced. Older versions
        // only accept a single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = new LocaleList(current);
            LocaleList.setDefault(locales);
            config.setLocales(locales);
        } else {
            config.setLocale(current);
        }
        // Passing the reconfigured context to super makes every resource lookup through the
        // Application use the chosen locale.
        Context newContext = context.createConfigurationContext(config);
        super.attachBaseContext(newContext);
    }

    @Override
    public Typeface getMediumFont() {
        return FontProvider.getNunitoMedium();
    }

    @Override
    public Typeface getBoldFont() {
        return FontProvider.getNunitoBold();
    }

    @Override
    public Intent getSplashIntent() {

        // The weather SDK opens this intent, so the splash screen handles its push taps.
        return SplashActivity.createWeatherPushIntent(this);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        // Adjust, the static instance and WeatherSdk are set up in every process; everything
        // inside the check below runs only in the main process.
        super.onCreate();
        AdjustConfig config = new AdjustConfig(this, APP_TOKEN, ENVIRONMENT);
        Adjust.onCreate(config);
        instance = this;
        WeatherSdk.init(this);


        if (isMainProcess()) {
            // Replaces the locale-wrapped base context with the application context, which is safe
            // to keep for the whole life of the process.
            appContext = getApplicationContext();
            initAppsFlyer();
            initAiChat();
            initAnalytics();
            initAds();
            // Both calls share one try, so if registering the callbacks throws, StepManager is not
            // initialized either.
            try {
                registerActivityLifecycleCallbacks(this);
                StepManager.getInstance().init(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        // A destroyed activity is no longer held as the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Other activity types leave the previous value untouched, so the field keeps pointing to
        // the last BaseActivity that was resumed.
        if (activity instanceof BaseActivity) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }
}
