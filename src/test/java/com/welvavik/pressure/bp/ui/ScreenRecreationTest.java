/*
 * Opens each single-page screen from an intent and recreates it through Robolectric's activity
 * controller. It then counts the fragments whose id is the container, expecting exactly one. The
 * info screen comes last, with category type 2, so the loop's final activity is the one whose
 * title is checked after the loop.
 */
package com.welvavik.pressure.bp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorActivity;
import com.welvavik.pressure.bp.ui.bloodpressure.BloodPressureDetailActivity;
import com.welvavik.pressure.bp.ui.bloodsugar.BloodSugarDetailActivity;
import com.welvavik.pressure.bp.ui.info.InfoDetailItemActivity;
import com.welvavik.pressure.bp.ui.water.WaterDetailActivity;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Screens that host one page in their container keep one page when they are recreated (a rotation, say). */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecreationTest {

    /** Fresh databases, whatever an earlier test class left in the repositories. */
    @Before
    @After
    public void freshDatabases() {
        // Running this both before and after each test keeps one test's records out of the next,
        // including across classes.
        TrackerTestSupport.reset();
        WorkTestDriver.init(ApplicationProvider.getApplicationContext());
    }

    /** Recreates the screen the intent opens; gives back the recreated screen. */
    private static FragmentActivity recreated(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component, so one helper can build any screen in
        // the list.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        // Idling runs the posted fragment work so the first page is attached before recreation.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate saves the instance state, destroys the activity and builds a new one from that
        // saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, get() returns the new instance, not the one built first.
        return (FragmentActivity) controller.get();
    }

    @Test
    public void recreatedScreensKeepOnePageAndItsCategory() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        List<Intent> screens = List.of(
                new Intent(app, AiDoctorActivity.class),
                new Intent(app, BloodPressureDetailActivity.class),
                new Intent(app, BloodSugarDetailActivity.class),
                new Intent(app, WaterDetailActivity.class),
                new Intent(app, InfoDetailItemActivity.class).putExtra(InfoDetailItemActivity.EXTRA_INFO_TYPE, 2));
        // Declared outside the loop so that the last recreated screen is still available for the
        // title check.
        FragmentActivity activity = null;
        for (Intent intent : screens) {
            activity = recreated(intent);
            int pages = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments in the container count. A screen that added its page again after
                // restoring state would reach two.
                pages += fragment.getId() == R.id.container ? 1 : 0;
            }
            // The screen's short class name is the failure message, naming which screen kept the
            // wrong count.
            assertEquals(intent.getComponent().getShortClassName(), 1, pages);
        }
        // The body weight category (type 2) is still the one shown after the page is restored.
        assertEquals(activity.getString(R.string.body_weight),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
