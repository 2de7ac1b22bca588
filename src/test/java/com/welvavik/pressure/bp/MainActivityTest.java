/*
 * Drives MainActivity under Robolectric with the main looper's clock advanced by hand. Each test
 * builds the activity, clicks or calls into it, then settles for 200 ms so posted fragment
 * transactions land before it inspects the fragment manager. Tab pages are told apart by
 * visiblePage, which finds the added, unhidden fragment in the fragment container. Paused frames
 * stop endless animations from running on their own.
 */
package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.bloodpressure.BloodPressureDetailFragment;
import com.welvavik.pressure.bp.ui.bloodsugar.BloodSugarDetailFragment;
import com.welvavik.pressure.bp.ui.dialog.ExitDialogFragment;
import com.welvavik.pressure.bp.ui.home.HomeFragment;
import com.welvavik.pressure.bp.ui.info.LifeStyleFragment;
import com.welvavik.pressure.bp.ui.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.junit.Before;
import com.welvavik.pressure.bp.worker.WorkTestDriver;
import org.robolectric.shadows.ShadowChoreographer;

/** The main screen's tabs, push routing and exit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshWorkManager() {
        WorkTestDriver.init(RuntimeEnvironment.getApplication());
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void eachTabOpensItsPage() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup tabs = main.findViewById(R.id.tab_container);
        Class<?>[] pages = {HomeFragment.class, BloodPressureDetailFragment.class, LifeStyleFragment.class, SettingFragment.class};
        // Walks from the last tab down to the first: main opens on home, so the first click, on
        // tab 3, already switches the page, and the loop ends back on home.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            settle();
            assertEquals(pages[i], visiblePage(main).getClass());
            // The clicked tab must also show its selected-state label, not just switch the page.
            assertTrue(tabs.getChildAt(i).findViewById(R.id.tab_text_selected).isShown());
        }
    }

    /** Restored on the settings tab, as after rotation: the tab fragments it gets back are the only ones. */
    @Test
    public void restoredMainKeepsOneFragmentForEachTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        ((ViewGroup) first.get().findViewById(R.id.tab_container)).getChildAt(3).performClick();
        settle();
        Bundle state = new Bundle();
        // Saving the first instance and then tearing it down mimics a configuration change; the
        // saved bundle carries its fragments into the new instance.
        first.saveInstanceState(state).pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup(state).get();
        settle();
        ViewGroup tabs = main.findViewById(R.id.tab_container);
        tabs.getChildAt(3).performClick();
        settle();
        long pages = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count();
        // Home and settings were both created before the save, so a count of two means that
        // restoring and clicking tab 3 again added no duplicate.
        assertEquals(2, pages);
        assertEquals(SettingFragment.class, visiblePage(main).getClass());
        tabs.getChildAt(0).performClick();
        settle();
        assertEquals(HomeFragment.class, visiblePage(main).getClass());
    }

    @Test
    public void creditsPushOpensTheTrackerChosenInSettings() {
        // Main function 1 is the setting under which the push is expected to land on the blood
        // sugar tracker.
        AppSettings.getInstance().setMainFunction(RuntimeEnvironment.getApplication(), 1);
        MainActivity.launchWithAction(RuntimeEnvironment.getApplication(), "credits_push", "credits");
        // launchWithAction starts the activity through the application, so the intent is taken
        // from the application's shadow.
        MainActivity main = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(BloodSugarDetailFragment.class, visiblePage(main).getClass());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.onBackPressed();
        settle();
        // The dialog is looked up by its tag; if back had not shown it, the cast gives null and
        // the click below throws.
        ExitDialogFragment dialog = (ExitDialogFragment) main.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        dialog.requireView().findViewById(R.id.btn_exit).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Fragment commits land a moment after the click. */
    private static void settle() {
        // Advances the paused main looper by 200 ms and runs whatever was posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static Fragment visiblePage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.fragment_container) {
                return fragment;
            }
        }
        // Returns null when no page is visible, which makes the callers' getClass assertions fail
        // with an exception.
        return null;
    }
}
