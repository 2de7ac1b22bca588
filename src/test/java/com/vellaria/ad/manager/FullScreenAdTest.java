/*
 * Drives the full-screen ad managers through load, show, reward and failure, with consent given
 * inside each test. Callback names are recorded into events and the whole list is compared, so
 * order matters as well as content. StubAds flags set during a test make later requests find no
 * fill, shows fail, or an ad stay on screen for a while. tearDown restores them, along with the
 * extra unit ids and the Rx and tracker state, so tests stay independent.
 */
package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StubAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.AdTestSupport;
import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** App-open, rewarded and rewarded-interstitial ads: loaded, shown and, where due, rewarded. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        // Managers the app does not start; each gets its unit here as its setter would give it.
        ReflectionHelpers.setStaticField(RewardedInterstitialManager.class, "instance", null);
        // Nulling instance makes the next getInstance build a new LowRewardAdManager after the low
        // reward ids below are set.
        ReflectionHelpers.setStaticField(LowRewardAdManager.class, "instance", null);
        // A static unit id for the high rewarded interstitial; tearDown sets it back to null.
        AdConfig.highRewardIntersAdUnitId = "unit_high_reward_inters";
        // lastBuilder is the builder initAds last used; tearDown passes nulls to this same setter.
        AdConfig.lastBuilder.setLowRewardIds("unit_low_reward", "low_reward");
        activity = activity();
    }

    @After
    public void tearDown() {
        StubAds.noFill = false;
        StubAds.showFails = false;
        StubAds.onScreenMillis = 0;
        AdConfig.highRewardIntersAdUnitId = null;
        AdConfig.lastBuilder.setLowRewardIds(null, null);
        AdTestSupport.reset();
        TrackerTestSupport.reset();
    }

    @Test
    public void appOpenAdRequestedAtSplashLoadsAfterConsentAndShows() {
        // The listener is added before the request, so the loaded callback cannot be missed.
        AppOpenAdManager.getInstance().addListener(new SimpleAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }
        });
        // Requested before consent; the load happens once consent(activity) starts the SDK and
        // runs what that posts.
        AppOpenAdManager.getInstance().requestAd();
        consent(activity);
        // true here means an ad was ready to show straight after consent.
        assertTrue(AppOpenAdManager.getInstance().showAd(activity, "splash"));
        // Idling lets the shown ad reach its dismissal before the list is read.
        idle(0);
        assertEquals(List.of("loaded", "dismissed"), events);
    }

    @Test
    public void rewardedAdGrantsItsReward() {
        consent(activity);
        RewardAdManager.getInstance().loadAd(new RewardAdManager.RewardLoadListener() {
            @Override
            public void onRewardedAdLoaded() {
                // Shown from inside the load callback, so the show follows the load within the
                // same idle.
                RewardAdManager.getInstance().showAd(activity, "MeasureResult", new RewardAdManager.RewardAdCallback() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdDismissed() {
                        events.add("dismissed");
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        events.add("reward " + rewardItem.getAmount());
                    }

                    @Override
                    public void onAdFailedToShow(AdError err) {
                    }
                });
            }

            @Override
            public void onAdLoadFailed(LoadAdError error) {
                events.add("failed");
            }
        });
        idle(0);
        // The reward must arrive before the dismissal, and failed must not appear.
        assertEquals(List.of("reward 1", "dismissed"), events);
    }

    @Test
    public void rewardedInterstitialGrantsItsReward() {
        consent(activity);
        RewardedInterstitialAdManager manager = RewardedInterstitialAdManager.getInstance();
        // The reward callback is set before loading, so it is in place when the ad shows.
        manager.setRewardCallback(() -> events.add("reward"));
        manager.loadAd(new SimpleAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                manager.showAd(activity, "MeasureResult");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }
        });
        idle(0);
        assertEquals(List.of("reward", "dismissed"), events);
    }

    /** A rewarded interstitial that fails to show (expired, say) is dropped and its listener told. */
    @Test
    public void aRewardedInterstitialThatFailsToShowIsDroppedAndItsListenerTold() {
        consent(activity);
        RewardedInterstitialAdManager.getInstance().loadAd(recorder("reward inters"));
        RewardedInterstitialManager.getInstance().loadAdWithListener(recorder("high reward inters"));
        idle(0);
        // Set after loading, so both ads still load and only their shows fail.
        StubAds.showFails = true;
        RewardedInterstitialAdManager.getInstance().showAd(activity, "MeasureResult");
        RewardedInterstitialManager.getInstance().show(activity, "MeasureResult");
        idle(0);
        assertEquals(List.of("reward inters loaded", "high reward inters loaded",
                "reward inters show failed", "high reward inters show failed"), events);
        // A failed ad is dropped instead of being kept for another try.
        assertFalse(RewardedInterstitialAdManager.getInstance().isAdAvailable());
        assertFalse(RewardedInterstitialManager.getInstance().isAdReady());
    }

    /**
     * The splash shows an open ad cached earlier when its interstitial finds no fill. If that ad
     * fails to show (expired, say), its listeners are told so, and the splash moves on at once,
     * its timeout already stopped.
     */
    @Test
    public void anOpenAdThatFailsToShowAtTheSplashIsReportedAndTheSplashMovesOn() {
        Context context = RuntimeEnvironment.getApplication();
        // The splash's own timers wait on this clock, which the test never moves.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        WorkTestDriver.init(context);
        consent(activity);
        // The open ad is cached before the splash starts; noFill is set only afterwards, so later
        // requests find nothing while this cached ad stays available.
        AppOpenAdManager.getInstance().requestAd();
        idle(0);
        // The listener is added after the load, so its only entry can come from the show.
        AppOpenAdManager.getInstance().addListener(recorder("open"));
        StubAds.noFill = true;
        StubAds.showFails = true;

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Waits until the splash starts its next screen. The splash timers never fire on the
        // stopped clock, so reaching this point shows the failed show moved the splash on.
        WorkTestDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(List.of("open show failed"), events);
        assertFalse(AppOpenAdManager.getInstance().isAdAvailable());
    }

    /** A request that finds no fill while a full-screen ad is on screen leaves its close intact. */
    @Test
    public void aRequestFailingWhileAFullScreenAdIsOnScreenLeavesItsCloseIntact() {
        consent(activity);
        AppOpenAdManager.getInstance().addListener(recorder("open"));
        AppOpenAdManager.getInstance().requestAd();
        // The listener is null; the low rewarded ad is loaded now so it can be shown after the
        // open ad's failed request.
        LowRewardAdManager.getInstance().requestAd(null);
        idle(0);
        // Keeps the next shown ad on screen for 5000 ms, so a request made meanwhile overlaps the
        // showing.
        StubAds.onScreenMillis = 5000;
        assertTrue(AppOpenAdManager.getInstance().showAd(activity, "Splash"));
        idle(0);
        StubAds.noFill = true;
        // With noFill on, this request fails while the open ad is still up; idle(5000) then lets
        // the ad close, and the expected open dismissed entry shows the failure left the close in
        // place.
        AppOpenAdManager.getInstance().requestAd();
        idle(5000);

        LowRewardAdManager.getInstance().showAd(activity, "MeasureResult", new LowRewardAdManager.RewardCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                events.add("low reward " + reward.getAmount());
            }

            @Override
            public void onAdDismissed() {
                events.add("low reward dismissed");
            }

            @Override
            public void onAdFailedToShow(AdError error) {
            }

            @Override
            public void onAdShowed() {
            }
        });
        idle(0);
        // Requested again with noFill still on; the later idle gives that failure time to happen,
        // and the list must still end with the low reward dismissal.
        LowRewardAdManager.getInstance().requestAd(null);
        idle(5000);
        // Expected order: open loaded and dismissed first, then the reward before its dismissal,
        // with no entries from the failed requests.
        assertEquals(List.of("open loaded", "open dismissed", "low reward 1", "low reward dismissed"), events);
    }

    /** clearAd drops a held rewarded ad; the next load then fetches another. */
    @Test
    public void aClearedRewardedAdLoadsAgain() {
        consent(activity);
        RewardedInterstitialManager highRewardInters = RewardedInterstitialManager.getInstance();
        highRewardInters.loadAdWithListener(recorder("high reward inters"));
        RewardedInterstitialAdManager rewardInters = RewardedInterstitialAdManager.getInstance();
        rewardInters.loadAd(recorder("reward inters"));
        idle(0);
        // After clearAd neither manager is ready, which shows the held ad was dropped.
        highRewardInters.clearAd();
        rewardInters.clearAd();
        assertFalse(highRewardInters.isAdReady());
        assertFalse(rewardInters.isAdAvailable());

        // A fresh load after clearing must make each manager ready again.
        highRewardInters.loadAdWithListener(recorder("high reward inters"));
        rewardInters.loadAd(recorder("reward inters"));
        idle(0);
        assertTrue(highRewardInters.isAdReady());
        assertTrue(rewardInters.isAdAvailable());
    }

    /** Records what an ad's listener is told. */
    private InterstitialListener recorder(String name) {
        // Each entry is the name plus the callback; for example, recorder("open") adds open show
        // failed when a show fails.
        return new SimpleAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                events.add(name + " loaded");
            }

            @Override
            public void onAdDismissed() {
                events.add(name + " dismissed");
            }

            @Override
            public void onAdClicked() {
                events.add(name + " clicked");
            }

            @Override
            public void onAdFailedToShow() {
                events.add(name + " show failed");
            }
        };
    }
}
