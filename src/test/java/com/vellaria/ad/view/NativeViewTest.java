package com.vellaria.ad.view;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static com.vellaria.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** The test screens' high/low native view shows the high slot's ad while attached. */
    @Test
    public void nativeViewMultiShowsTheHighSlotAd() {
        NativeViewMulti view = new NativeViewMulti(activity);
        view.setPredicate(() -> true);
        activity.setContentView(view);
        idle(200);

        assertEquals("Native ad of unit_native_wall_high", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
    }
}
