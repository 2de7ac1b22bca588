/*
 * Drives the profile screen the way settings opens it: a plain activity calls launchForSetProfile,
 * and the intent it starts is replayed into a real UserProfileActivity. The test checks that save
 * is disabled on the fresh screen. It then picks the female row and fills name and age through
 * their dialog fragments via enter, checking that each row shows the value typed. Last, it saves
 * and reads the values back from AppSettings.ProfileStore.
 */
package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;

/** The profile screen from settings: sex, then name and age through their dialogs, then save. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void profileEnteredThroughTheDialogsIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        android.app.Activity settings = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // launchForSetProfile only starts an activity from the one given, so the started intent is
        // taken from the shadow and the profile screen is built with whatever extras it carries.
        UserProfileActivity.launchForSetProfile(settings);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertFalse(profile.findViewById(R.id.save_button).isEnabled());

        profile.findViewById(R.id.female_layout).performClick();
        enter(profile, R.id.name_layout, "SetNameDialog", R.id.et_name, "Ann");
        enter(profile, R.id.age_layout, "SetAgeDialog", R.id.et_age, "42");
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        assertEquals("42", ((TextView) profile.findViewById(R.id.age_text)).getText().toString());

        profile.findViewById(R.id.save_button).performClick();
        // The female row is stored as sex 1.
        assertEquals(1, AppSettings.ProfileStore.getSex(context));
        assertEquals("Ann", AppSettings.ProfileStore.getName(context));
        assertEquals(42, AppSettings.ProfileStore.getAge(context));
        assertTrue(profile.isFinishing());
        // Saving on this route finishes the screen without starting another one.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /**
     * Opens one row's dialog, types into its field and presses its save button. The tag must match
     * the fragment tag the screen shows the dialog under, or findFragmentByTag returns null and
     * the call fails.
     */
    private static void enter(UserProfileActivity profile, int row, String tag, int field, String value) {
        profile.findViewById(row).performClick();
        // The dialog fragment is committed through the main looper, so the clock has to move
        // before findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        android.view.View dialog = profile.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        ((EditText) dialog.findViewById(field)).setText(value);
        dialog.findViewById(R.id.btn_save).performClick();
        // A second idle lets the dismissal and the row update run before the caller reads the row
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
