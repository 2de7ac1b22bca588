package com.welvavik.pressure.bp.ui.water;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterTrackerTest {

    /** Fresh databases, whatever an earlier test class left in the repositories. */
    @Before
    @After
    public void freshDatabases() {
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

    @Test
    public void cupVolumePickedIsWhatTheNextCupAdds() {
        FragmentActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        water.findViewById(R.id.layout_cup_volume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = water.getSupportFragmentManager().findFragmentByTag("WaterDialogPicker").getView();
        ((NumberPicker) sheet.findViewById(R.id.picker_volume)).setValue(4);
        sheet.findViewById(R.id.btn_confirm).performClick();
        assertEquals("250ml", text(water, R.id.tv_cup_volume));
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> "250ml".equals(text(water, R.id.tv_last_cup)) && "250".equals(text(water, R.id.tv_volume)));
    }

    @Test
    public void resetEmptiesTodayAndTheListsShowOnlyCupsDrunk() {
        FragmentActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> text(water, R.id.tv_cup_count).startsWith("1 "));
        water.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> text(water, R.id.tv_cup_count).startsWith("0 ") && "0".equals(text(water, R.id.tv_volume)));
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> text(water, R.id.tv_cup_count).startsWith("1 "));

        // The day's total against the goal, then each cup: the emptied cup is left out of both.
        water.findViewById(R.id.layout_detail).performClick();
        RecyclerView days = open(WaterDetailActivity.class, water).findViewById(R.id.recycler_view);
        waitFor(() -> days.getChildCount() == 1);
        assertEquals("100ml 5%", text(days.getChildAt(0), R.id.tv_volume) + " " + text(days.getChildAt(0), R.id.tv_percent));
        water.findViewById(R.id.btn_history).performClick();
        RecyclerView cups = open(HistoryActivity.class, water).findViewById(R.id.recycler_view);
        waitFor(() -> cups.getChildCount() == 1);
        assertEquals("100ml", text(cups.getChildAt(0), R.id.tv_volume));
    }

    private static Activity open(Class<? extends Activity> screen, Activity from) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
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
