package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** App-open, rewarded and rewarded-interstitial ads: loaded, shown and, where due, rewarded. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        activity = activity();
    }

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    @Test
    public void appOpenAdRequestedAtSplashLoadsAfterConsentAndShows() {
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
        AppOpenAdManager.getInstance().requestAd();
        consent(activity);
        assertTrue(AppOpenAdManager.getInstance().showAd(activity, "splash"));
        idle(0);
        assertEquals(List.of("loaded", "dismissed"), events);
    }

    @Test
    public void rewardedAdGrantsItsReward() {
        consent(activity);
        RewardAdManager.getInstance().loadAd(new RewardAdManager.RewardLoadListener() {
            @Override
            public void onRewardedAdLoaded() {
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
        assertEquals(List.of("reward 1", "dismissed"), events);
    }

    @Test
    public void rewardedInterstitialGrantsItsReward() {
        consent(activity);
        RewardedInterstitialAdManager manager = RewardedInterstitialAdManager.getInstance();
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
}
