package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.vellaria.ad.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        AdTestSupport.showWindow(activity);
        idle(100);

        AdView ad = (AdView) banner.getChildAt(0);
        assertEquals("unit_banner_rect", ad.getAdUnitId());
        assertNotNull(ad.getResponseInfo());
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
        banner.setAId("unit_banner_main");
        banner.setAId2("unit_banner_standby");
        banner.setFullWidthAd(activity);
        banner.loadAd();
        idle(0);

        assertEquals(List.of("first show"), events);
        assertEquals("unit_banner_main", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }
}
