/*
 * Checks the consent gate and the premium flag of the ad setup. One test shows that an
 * interstitial request made before consent waits, and is replayed once consent starts the SDK. The
 * other shows that premium mode leaves every gated slot empty and refuses every show.
 */
package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.vellaria.ad.AdTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    @Test
    public void sdkStartsOnlyAfterConsentAndReplaysTheDeferredRequest() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        Activity activity = activity();
        // This request is made before consent, while the SDK is not started, so it must be held
        // and not dropped for the check after consent to pass.
        BidInterstitialManager.getInstance().requestAd();
        // Three seconds on the main looper give any posted load time to run, so a missing ad here
        // comes from the consent gate and not from timing.
        idle(3000);
        assertFalse(AdConfig.isSdkInitialized());
        assertFalse(BidInterstitialManager.getInstance().isAdAvailable());

        consent(activity);

        assertTrue(AdConfig.isSdkInitialized());
        assertTrue(ConsentManager.getInstance().canShowAds(activity));
        assertTrue(BidInterstitialManager.getInstance().isAdAvailable());
    }

    /** Rewarded ads are opt-in: RewardAdManager has no premium gate and is left out here. */
    @Test
    public void premiumLoadsAndShowsNothing() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), true);
        Activity activity = activity();
        consent(activity);
        AppOpenAdManager.getInstance().requestAd();
        BidInterstitialManager.getInstance().requestAd();
        LowInterstitialAdManager.getInstance().requestAd();
        // The listener is null because only availability is checked afterwards.
        RewardedInterstitialAdManager.getInstance().loadAd(null);
        NativeAdManager.getInstance("native_wall_language", "unit_native_language").refreshAd();
        idle(1000);

        assertFalse(AppOpenAdManager.getInstance().showAd(activity, "splash"));
        assertFalse(BidInterstitialManager.getInstance().showAd(activity, "test"));
        assertFalse(LowInterstitialAdManager.getInstance().showAd(activity, "test"));
        // The shared show helper must refuse as well, not only each manager on its own.
        assertFalse(InterstitialShowHelper.showInterstitial(activity, "test"));
        assertFalse(RewardedInterstitialAdManager.getInstance().isAdAvailable());
        assertTrue(NativeAdManager.getInstance("native_wall_language", "unit_native_language").getNativeAd() == null);
    }
}
