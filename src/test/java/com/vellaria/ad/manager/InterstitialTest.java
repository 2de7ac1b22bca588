package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.StubAds;
import com.vellaria.ad.AdTestSupport;
import com.welvavik.pressure.bp.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        activity = activity();
        consent(activity);
        BidInterstitialManager.getInstance().addListener(listener("high"));
        LowInterstitialAdManager.getInstance().addListener(listener("low"));
        BidInterstitialManager.getInstance().requestAd();
        InterstitialShowHelper.requestInterstitial();
        idle(0);
    }

    @After
    public void tearDown() {
        StubAds.noFill = false;
        StubAds.showFails = false;
        StubAds.onScreenMillis = 0;
        AdTestSupport.reset();
    }

    @Test
    public void bidInterstitialFirstThenTheLowOneAsFallback() {
        assertTrue(InterstitialShowHelper.showInterstitial(activity, "MeasureResult"));
        idle(0);
        assertEquals(List.of("high shown", "high dismissed"), events);

        // The high ad reloads 200 ms after its dismissal; until then the low one stands in.
        assertFalse(BidInterstitialManager.getInstance().isAdAvailable());
        assertTrue(InterstitialShowHelper.showInterstitial(activity, "MeasureResult"));
        idle(0);
        assertEquals(List.of("high shown", "high dismissed", "low shown", "low dismissed"), events);
    }

    @Test
    public void intervalLimitBlocksTheNextInterstitialsUntilItPasses() {
        assertTrue(InterstitialShowHelper.showInterstitialWithInterval(activity, "Home"));
        idle(1000);
        assertFalse(InterstitialShowHelper.showInterstitialWithInterval(activity, "Home"));
        assertFalse(InterstitialShowHelper.showInterstitialWithInterval(activity, "Home"));
        assertEquals(List.of("high shown", "high dismissed"), events);

        idle(60_000);
        assertTrue(InterstitialShowHelper.showInterstitialWithInterval(activity, "Home"));
    }

    /** A purchase in this session removes interstitials at once, though both are loaded. */
    @Test
    public void noInterstitialShowsAfterPremiumIsBought() {
        assertTrue(BidInterstitialManager.getInstance().isAdAvailable());
        // Only the purchase flow sets premium; the billing stand-in never completes one.
        AppSettings.getInstance().setPremium(activity, true);

        assertFalse(InterstitialShowHelper.showInterstitial(activity, "MeasureResult"));
        assertFalse(InterstitialShowHelper.showInterstitialWithInterval(activity, "Home"));
        idle(1000);
        assertEquals(List.of(), events);
    }

    /** An interstitial that fails to show (expired, say) is dropped, so the next request loads afresh. */
    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndTheNextRequestLoadsAnother() {
        InterstitialAdManager.getInstance().requestAd();
        idle(0);
        StubAds.showFails = true;
        // The high one fails, then the low one that stands in for it, then the fallback.
        assertTrue(InterstitialShowHelper.showInterstitial(activity, "MeasureResult"));
        idle(0);
        assertFalse(BidInterstitialManager.getInstance().isAdAvailable());
        assertTrue(InterstitialShowHelper.showInterstitial(activity, "MeasureResult"));
        idle(0);
        assertFalse(LowInterstitialAdManager.getInstance().isAdLoaded());
        assertTrue(InterstitialAdManager.getInstance().showAd(activity, "MeasureResult"));
        idle(0);
        assertFalse(InterstitialAdManager.getInstance().isAdReady());

        StubAds.showFails = false;
        BidInterstitialManager.getInstance().requestAd();
        InterstitialShowHelper.requestInterstitial();
        InterstitialAdManager.getInstance().requestAd();
        idle(0);
        assertTrue(BidInterstitialManager.getInstance().isAdAvailable());
        assertTrue(LowInterstitialAdManager.getInstance().isAdLoaded());
        assertTrue(InterstitialAdManager.getInstance().isAdReady());
        assertEquals(List.of(), events);
    }

    /** A quick second call (a double tap) before the shown callback does not show the same ad again. */
    @Test
    public void aSecondShowBeforeTheFirstAppearsIsRefused() {
        InterstitialAdManager.getInstance().requestAd();
        idle(0);
        assertTrue(InterstitialAdManager.getInstance().showAd(activity, "MeasureResult"));
        assertFalse(InterstitialAdManager.getInstance().showAd(activity, "MeasureResult"));
    }

    /**
     * While an interstitial is on screen the next one may be requested (each screen's onCreate
     * does); if it loads before the user closes the first, it is kept for the next show.
     */
    @Test
    public void anInterstitialLoadedWhileAnotherIsOnScreenIsKeptForTheNextShow() {
        StubAds.onScreenMillis = 5000;
        assertTrue(BidInterstitialManager.getInstance().showAd(activity, "MeasureResult"));
        idle(0);
        BidInterstitialManager.getInstance().requestAd();
        idle(5000);
        assertTrue(BidInterstitialManager.getInstance().isAdAvailable());

        assertTrue(LowInterstitialAdManager.getInstance().showAd(activity, "MeasureResult"));
        idle(0);
        InterstitialShowHelper.requestInterstitial();
        idle(5000);
        assertTrue(LowInterstitialAdManager.getInstance().isAdLoaded());
        assertEquals(List.of("high shown", "high dismissed", "low shown", "low dismissed"), events);
    }

    /** A request that finds no fill while an interstitial is on screen leaves its close intact. */
    @Test
    public void aRequestFailingWhileAnInterstitialIsOnScreenLeavesItsCloseIntact() {
        StubAds.onScreenMillis = 5000;
        assertTrue(BidInterstitialManager.getInstance().showAd(activity, "MeasureResult"));
        idle(0);
        StubAds.noFill = true;
        BidInterstitialManager.getInstance().requestAd();
        idle(5000);

        assertTrue(LowInterstitialAdManager.getInstance().showAd(activity, "MeasureResult"));
        idle(0);
        InterstitialShowHelper.requestInterstitial();
        idle(5000);
        assertEquals(List.of("high shown", "high dismissed", "low shown", "low dismissed"), events);
    }

    private InterstitialListener listener(String name) {
        return new SimpleAdListener() {
            @Override
            public void onAdShowed() {
                events.add(name + " shown");
            }

            @Override
            public void onAdDismissed() {
                events.add(name + " dismissed");
            }
        };
    }
}
