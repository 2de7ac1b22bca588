package com.welvavik.pressure.bp.ui.water;

import static com.welvavik.pressure.bp.ui.TrackerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterTrackerTest {

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void cupsAddUpAgainstTheGoal() {
        FragmentActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        TextView count = water.findViewById(R.id.tv_cup_count);
        TextView percent = water.findViewById(R.id.tv_percent);
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> count.getText().toString().startsWith("1 "));
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> count.getText().toString().startsWith("2 ") && "10%".equals(percent.getText().toString()));
        assertEquals("200", ((TextView) water.findViewById(R.id.tv_volume)).getText().toString());
        assertEquals("2000ml", ((TextView) water.findViewById(R.id.tv_goal)).getText().toString());

        // A goal below 500 ml is refused; 1000 ml is taken and doubles the share.
        setGoal(water, "50");
        assertEquals(water.getString(R.string.input_toast, "500 - 10000"), ShadowToast.getTextOfLatestToast());
        setGoal(water, "1000");
        waitFor(() -> "20%".equals(percent.getText().toString()));
        assertEquals("1000ml", ((TextView) water.findViewById(R.id.tv_goal)).getText().toString());
    }

    private static void setGoal(FragmentActivity water, String text) {
        if (water.getSupportFragmentManager().findFragmentByTag("input") == null) {
            water.findViewById(R.id.layout_goal).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment dialog = water.getSupportFragmentManager().findFragmentByTag("input");
        ((EditText) dialog.getView().findViewById(R.id.et_input)).setText(text);
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
