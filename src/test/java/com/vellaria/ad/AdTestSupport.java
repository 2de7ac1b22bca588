/*
 * Test helper that rebuilds the ad library's global state and drives the main looper. initAds
 * first swaps the Rx io scheduler for trampoline. It then clears, by reflection, the manager
 * singletons, the consent state, the SDK flag and the per-slot native manager map, and finally
 * configures every unit through the AdConfig builder. reset undoes the scheduler swap and belongs
 * in each test's tearDown. consent and showWindow each idle the main looper, so what they post has
 * run before the caller goes on.
 */
package com.vellaria.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.ConsentManager;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Starts the ad library the way App.initAds does, on fresh singletons, for one test. */
public final class AdTestSupport {

    /**
     * Simple class names in the manager package. The static instance field of each is set to null,
     * so getInstance builds a fresh manager for each test.
     */
    private static final String[] SINGLETONS = {"AppOpenAdManager", "BidInterstitialManager",
            "LowInterstitialAdManager", "InterstitialAdManager", "RewardAdManager",
            "RewardedInterstitialAdManager", "NativeAdManagerMulti", "RemoteConfigManager"};

    private AdTestSupport() {
    }

    /** Configures every slot as App.initAds does; adsRemoved is the premium flag. */
    public static void initAds(Context app, boolean adsRemoved) throws Exception {
        // Trampoline runs io-scheduled work on the calling thread, so loads started with
        // subscribeOn(io) finish inside the test's own calls; reset puts the default back.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        for (String name : SINGLETONS) {
            set(Class.forName("com.vellaria.ad.manager." + name), "instance", null);
        }
        set(ConsentManager.class, "instance", null);
        set(ConsentManager.class, "sharedPrefs", null);
        set(AdConfig.class, "sdkInitialized", false);
        // NativeAdManager keeps one manager per slot in a static map; clearing it stops a native
        // ad loaded in an earlier test from being handed back.
        Field natives = Class.forName("com.vellaria.ad.manager.NativeAdManager").getDeclaredField("instances");
        natives.setAccessible(true);
        ((Map<?, ?>) natives.get(null)).clear();
        // The first argument of each pair is the unit id that tests compare with
        // AdView.getAdUnitId, for example unit_banner_rect.
        AdConfig.init(app)
                .setAppOpenIds("unit_app_open", app.getString(R.string.slot_app_open))
                .setLowInterstitialIds("unit_low_inters", app.getString(R.string.slot_low_inters))
                .setHighInterstitialIds("unit_high_inters", app.getString(R.string.slot_high_inters))
                .setHighRewardIds("unit_high_reward", app.getString(R.string.slot_high_reward))
                .setRewardInterstitialIds("unit_reward_inters", app.getString(R.string.slot_reward_inters))
                .setFallbackIds("unit_banner", app.getString(R.string.slot_banner))
                .setBannerAdUnit("unit_banner_rect", app.getString(R.string.slot_banner_rect))
                .setLowNativeIds("unit_native_wall", app.getString(R.string.slot_native_wall))
                .setHighNativeIds("unit_native_wall_high", app.getString(R.string.slot_native_wall_high))
                .putKeyValue("unit_native_home", app.getString(R.string.slot_native_home))
                .putKeyValue("unit_native_language", app.getString(R.string.slot_native_wall_language))
                .setDefaultCacheTimeout(30L, TimeUnit.SECONDS)
                .setRetryCacheTimeout(1L, TimeUnit.MINUTES)
                .setRetryRange(3L, 30L, TimeUnit.SECONDS)
                .setAdsRemoved(adsRemoved)
                .setInitOnLaunch(true)
                .init();
    }

    /** A plain screen to show ads on. */
    public static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Gives consent through the UMP flow, which starts the SDK, and runs what that posts. */
    public static void consent(Activity activity) {
        ConsentManager.getInstance().requestConsentInfo(activity);
        // Idling for zero time still runs every main-looper task that is already due, including
        // what the consent result posts.
        idle(0);
    }

    /**
     * Robolectric keeps an activity's window hidden from its views; this shows it as the system
     * does when the screen comes up, so views that load once visible see it.
     */
    public static void showWindow(Activity activity) {
        // handleAppVisibility is a hidden method of the view root, reached by reflection; passing
        // true marks the window visible.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle(0);
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs each task due by then, so
        // delayed retries or timers need a large enough value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void reset() {
        RxJavaPlugins.reset();
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
