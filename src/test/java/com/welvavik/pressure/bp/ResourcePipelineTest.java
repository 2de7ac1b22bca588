/*
 * Builds a bare AppCompatActivity through setup, which needs an AppCompat theme in place, then
 * checks that the app name resolves through the app's R class to "BP Tracker".
 */
package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import com.healthcare.bloodpressure.ai.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void activityStartsOnTheLinkedAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("BP Tracker", activity.getString(R.string.app_name));
    }
}
