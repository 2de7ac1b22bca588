/*
 * Drives the tracker picker from two entry points under Robolectric. From the main screen's
 * tracker tab, confirming closes the picker and swaps the page that tab shows. From the guide's
 * profile page, back cannot leave the picker and confirming opens main. The helpers build a picker
 * from a started intent, tap an option and confirm, and pop started intents from the application's
 * queue, settling the main looper at each step. A second test turns notifications off and expects
 * the permission page to open instead.
 */
package com.welvavik.pressure.bp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.UserProfileActivity;
import com.welvavik.pressure.bp.ui.bloodsugar.BloodSugarDetailFragment;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Choosing the tracker: from the tracker tab, and from the profile page of the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class TrackerSelectActivityTest {

    @Before
    public void freshWorkManager() {
        // Runs before each test, so every test starts with a fresh work manager.
        WorkTestDriver.init(RuntimeEnvironment.getApplication());
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void bloodSugarChosenFromTheTrackerTabShowsThereAndTheGuideGoesOnToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(1).performClick();
        settle();
        main.findViewById(R.id.btn_select_tracker).performClick();
        // The second option is chosen, and the container below is expected to then show the blood
        // sugar page.
        TrackerSelectActivity select = confirm(open(next()), R.id.option_second);
        assertTrue(select.isFinishing());
        // A null intent means the picker started nothing: the choice was applied to the main
        // screen that was already open.
        assertNull(next());
        // The loop keeps the last visible fragment in the container. If none matches, shown stays
        // null and the assertion below throws.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.fragment_container) {
                shown = f;
            }
        }
        assertEquals(BloodSugarDetailFragment.class, shown.getClass());

        // The guide's profile page, skipped, leads to the same choice, which back cannot leave.
        UserProfileActivity.launch(main);
        // The profile page is built from the intent launch started.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, next()).setup().get();
        profile.findViewById(R.id.skip_button).performClick();
        Intent fromSplash = next();
        // Skipping starts the picker with the splash flag set, which is what gives it the guide
        // behaviour.
        assertTrue(fromSplash.getBooleanExtra(TrackerSelectActivity.FROM_SPLASH_KEY, false));
        TrackerSelectActivity guide = open(fromSplash);
        guide.onBackPressed();
        // Back is ignored while the picker is part of the guide.
        assertFalse(guide.isFinishing());
        confirm(guide, R.id.option_third);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The third option is stored as tracker id 3.
        assertEquals(3, AppSettings.RecordTypeSettings.getMainFunctionId(main));
        // Confirming in the guide also ends the first launch.
        assertFalse(AppSettings.isFirstLaunch(main));
    }

    @Test
    public void withNotificationsOffTheTrackerTabsChoiceAsksForThemAndClosesThePicker() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(1).performClick();
        settle();
        main.findViewById(R.id.btn_select_tracker).performClick();
        TrackerSelectActivity select = confirm(open(next()), R.id.option_second);

        Intent ask = next();
        assertEquals(NotiPermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The default passed is true, so reading false proves the extra was set to false rather
        // than left out.
        assertFalse(ask.getBooleanExtra(NotiPermissionActivity.FROM_SPLASH_KEY, true));
        assertTrue(select.isFinishing());
        // The choice is saved before the permission is asked for; the second option stores id 1.
        assertEquals(1, AppSettings.RecordTypeSettings.getMainFunctionId(main));
    }

    private static TrackerSelectActivity open(Intent intent) {
        // Builds the picker from the given intent and settles it so its options are ready to tap.
        TrackerSelectActivity select = Robolectric.buildActivity(TrackerSelectActivity.class, intent).setup().get();
        settle();
        return select;
    }

    /**
     * Taps the option and then confirm, and settles so the intent the confirm starts is queued
     * before the caller reads it.
     */
    private static TrackerSelectActivity confirm(TrackerSelectActivity select, int option) {
        select.findViewById(option).performClick();
        select.findViewById(R.id.btn_confirm).performClick();
        settle();
        return select;
    }

    /**
     * Pops the oldest intent started in the app, or returns null when none is queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Advances the main looper's clock by 200 ms so posted and delayed work due in that window
     * runs.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
