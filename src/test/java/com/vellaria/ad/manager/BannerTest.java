/*
 * Exercises the banner views after setUp has given consent, which starts the SDK. It covers a
 * rectangle banner, a collapsible banner, a plain banner and a multi-mode banner. Each test places
 * a view on a screen, idles the main looper so its load runs, then reads the AdView the view added
 * as child 0. events records callback names in order, so an extra or missing callback fails the
 * list comparison.
 */
package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.vellaria.ad.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        activity = activity();
        consent(activity);
    }

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    @Test
    public void rectBannerLoadsItsUnitOnceItHasASize() {
        AdRectBannerView rect = new AdRectBannerView(activity);
        rect.setCallback(new AdRectBannerView.BannerCallback() {
            @Override
            public void onImpression() {
                events.add("impression");
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }
        });
        // The fixed 600 by 500 size gives the rectangle banner the laid-out size it waits for
        // before loading.
        activity.setContentView(rect, new ViewGroup.LayoutParams(600, 500));
        idle(100);

        assertEquals(List.of("impression"), events);
        assertEquals("unit_banner_rect", ((AdView) rect.getChildAt(0)).getAdUnitId());
    }

    /** A collapsible banner placed by code asks for the unit registered with setBannerAdUnit. */
    @Test
    public void collapsibleBannerRequestsTheBannerAdUnit() {
        AdBannerCollapsibleView banner = new AdBannerCollapsibleView(activity);
        activity.setContentView(banner);
        // Without a visible window the banner never loads, and child 0 would hold no loaded
        // AdView.
        AdTestSupport.showWindow(activity);
        idle(100);

        AdView ad = (AdView) banner.getChildAt(0);
        assertEquals("unit_banner_rect", ad.getAdUnitId());
        // A response info exists only once a load has completed, so this shows the request ran and
        // not just that the view was built.
        assertNotNull(ad.getResponseInfo());
    }

    /**
     * A screen placed at the shared collapsible banner's lifecycle finishes: the banner is kept
     * for the next screen, bound to nothing of the finished one, and the next screen shows it.
     */
    @Test
    public void collapsibleBannerKeptAfterItsScreenFinishesHoldsNoPartOfIt() {
        // No shared banner left by an earlier test: this screen's banner is made here.
        AdBannerCollapsibleView.adView = null;
        // The test keeps the controller, not just the activity, so it can drive pause, stop and
        // destroy itself.
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Registered here so that the check after destroy can show that finishing this screen
        // cleared it.
        AdBannerCollapsibleView.setCurrentContext(first.get());
        AdBannerCollapsibleView banner = new AdBannerCollapsibleView(first.get());
        first.get().setContentView(banner);
        AdTestSupport.showWindow(first.get());
        idle(100);
        AdView ad = (AdView) banner.getChildAt(0);
        first.get().finish();
        first.pause().stop().destroy();

        // It is the same AdView object, kept in the static field, but its context is no longer the
        // finished screen and it has no parent, so it holds nothing of the destroyed view tree.
        assertSame(ad, AdBannerCollapsibleView.adView);
        assertNotSame(first.get(), ad.getContext());
        assertNull(ad.getParent());
        // The static current context must also be null, or it would still point at the destroyed
        // activity.
        assertNull(ReflectionHelpers.getStaticField(AdBannerCollapsibleView.class, "currentContext"));

        AppCompatActivity next = activity();
        AdBannerCollapsibleView.setCurrentContext(next);
        AdBannerCollapsibleView nextBanner = new AdBannerCollapsibleView(next);
        next.setContentView(nextBanner);
        AdTestSupport.showWindow(next);
        // Cleared after showing, so no later test sees this screen as current.
        AdBannerCollapsibleView.setCurrentContext(null);

        // The next screen's banner takes the kept AdView instead of building a new one.
        assertSame(ad, nextBanner.getChildAt(0));
    }

    /** A screen with a banner finishes: its AdView is destroyed, not only taken off the screen. */
    @Test
    public void bannerOfAFinishedScreenIsDestroyed() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AdBannerView banner = new AdBannerView(screen.get());
        screen.get().setContentView(banner);
        AdTestSupport.showWindow(screen.get());
        idle(100);
        AdView ad = (AdView) banner.getChildAt(0);
        assertNotNull(ad.getResponseInfo());
        screen.get().finish();
        screen.pause().stop().destroy();

        // destroyed is a private field of AdView, read by reflection; it is true only if destroy
        // was called, which removing the view from its parent alone would not do.
        assertTrue((Boolean) ReflectionHelpers.getField(ad, "destroyed"));
    }

    @Test
    public void multiModeBannerShowsItsMainUnit() {
        AdBannerMultiModeView banner = new AdBannerMultiModeView(activity);
        activity.setContentView(banner);
        banner.setCallback(new AdBannerMultiModeView.Callback() {
            @Override
            public void onFirstShowAd() {
                events.add("first show");
            }

            @Override
            public void onAdLoadFail() {
                events.add("failed");
            }
        });
        // Both units are set before loadAd; finding unit_banner_main in child 0 shows that the
        // main unit is used when it loads, not the standby.
        banner.setAdUnitId("unit_banner_main");
        banner.setStandbyAdUnitId("unit_banner_standby");
        banner.setFullWidthAd(activity);
        banner.loadAd();
        idle(0);

        // Exactly one first-show callback and no failure.
        assertEquals(List.of("first show"), events);
        assertEquals("unit_banner_main", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }
}
