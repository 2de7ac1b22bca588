package com.vellaria.ad.view;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.AdTestSupport;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.NativeAdManagerMulti;
import com.vellaria.ad.manager.NativeAdWorker;
import com.vellaria.ad.model.AdUnitEntry;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.ui.bloodpressure.AddBloodPressureActivity;
import com.welvavik.pressure.bp.ui.bloodpressure.BloodPressureDetailActivity;
import com.welvavik.pressure.bp.ui.info.InfoFragment;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeViewTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        activity = activity();
        consent(activity);
    }

    @After
    public void tearDown() {
        AdTestSupport.reset();
        TrackerTestSupport.reset();
    }

    /** The language screen's native slot, declared in XML, renders its ad in the template. */
    @Test
    public void nativeViewShowsTheAdOfItsSlot() {
        NativeView view = new NativeView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slot_id, "native_wall_language")
                .addAttribute(R.attr.view_layout, "@layout/layout_native_ad")
                .build());
        activity.setContentView(view);
        view.requestLoad();
        idle(200);

        assertEquals("Native ad of unit_native_language", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
    }

    /** The add-BP screen, opened from the tracker, fills its native view from the keyed slot. */
    @Test
    public void addBloodPressureScreenShowsItsNativeAd() {
        WorkTestDriver.init(activity);
        Activity tracker = Robolectric.buildActivity(BloodPressureDetailActivity.class).setup().get();
        tracker.findViewById(R.id.btn_add_record).performClick();
        Activity add = Robolectric.buildActivity(AddBloodPressureActivity.class,
                shadowOf(tracker).getNextStartedActivity()).setup().get();
        idle(500);

        assertEquals(View.VISIBLE, add.findViewById(R.id.ad_container).getVisibility());
        assertEquals("Native ad of unit_native_home", ((TextView) add.findViewById(R.id.ad_body)).getText().toString());
    }

    /**
     * InfoFragment's high/low native view shows the high ad that loads as its host resumes, also
     * when the high slot's worker was moved to another unit than AdConfig names.
     */
    @Test
    public void infoNativeViewShowsTheAdThatLoadsAsItsHostResumes() {
        AdUnitEntry served = new AdUnitEntry();
        served.admob = new AdUnitEntry.Admob();
        served.admob.unitId = "unit_native_wall_served";
        NativeAdManagerMulti.getInstance().createWorker(AdConfig.highSlot, AdConfig.highId, null,
                NativeViewMulti.NativeMode.HIGH).updateAdInfo(served);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InfoFragment.newInstance()).commitNow();
        host.start();
        // The splash's request: its ad lands while the host resumes.
        NativeAdManagerMulti.getInstance().requestHighNativeAd();
        host.postCreate(null).resume().visible();
        idle(200);

        assertEquals("Native ad of unit_native_wall_served",
                ((TextView) host.get().findViewById(R.id.ad_body)).getText().toString());
    }

    /**
     * The test screens' high/low native view shows the high slot's ad while attached, and the
     * worker that loaded it reports the ad as fresh in its cache.
     */
    @Test
    public void nativeViewMultiShowsTheHighSlotAd() {
        NativeViewMulti view = new NativeViewMulti(activity);
        view.setPredicate(() -> true);
        activity.setContentView(view);
        idle(200);

        assertEquals("Native ad of unit_native_wall_high", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
        NativeAdWorker worker = NativeAdManagerMulti.getInstance().getWorker(AdConfig.highSlot);
        assertTrue(worker.isAdReady());
        assertTrue(worker.isCached());
    }
}
