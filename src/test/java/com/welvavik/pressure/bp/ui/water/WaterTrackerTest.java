/*
 * Exercises the water tracker: cups added against the daily goal, the cup volume picker, resetting
 * today, and the detail and history lists. It also checks that missed days are filled with empty
 * records. Before and after each test, TrackerTestSupport.reset empties the stored data. Totals
 * reach the views only after queued work runs, so view checks go through waitFor, which steps the
 * main looper until the text matches. The helpers open the screen a click started, read a TextView
 * from an activity or a view, and enter a goal through the dialog tagged "input".
 */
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

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        // Two 100 ml cups make 200 ml of the 2000 ml goal, which is 10%.
        waitFor(() -> count.getText().toString().startsWith("2 ") && "10%".equals(percent.getText().toString()));
        assertEquals("200", ((TextView) water.findViewById(R.id.tv_volume)).getText().toString());
        assertEquals("2000ml", ((TextView) water.findViewById(R.id.tv_goal)).getText().toString());

        // A goal below 500 ml is refused; 1000 ml is taken and doubles the share.
        setGoal(water, "50");
        // 50 is below the 500 to 10000 range, so the only effect expected is the toast naming that
        // range.
        assertEquals(water.getString(R.string.input_toast, "500 - 10000"), ShadowToast.getTextOfLatestToast());
        setGoal(water, "1000");
        // The same 200 ml against the new 1000 ml goal is 20%.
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
        // This label is checked at once, without waitFor, so it is expected to update as the
        // picker is confirmed.
        assertEquals("250ml", text(water, R.id.tv_cup_volume));
        water.findViewById(R.id.btn_add_cup).performClick();
        // The next cup adds the picked 250 ml: the last-cup label and the day's total both read
        // it.
        waitFor(() -> "250ml".equals(text(water, R.id.tv_last_cup)) && "250".equals(text(water, R.id.tv_volume)));
    }

    @Test
    public void resetEmptiesTodayAndTheListsShowOnlyCupsDrunk() {
        FragmentActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> text(water, R.id.tv_cup_count).startsWith("1 "));
        water.findViewById(R.id.btn_reset).performClick();
        // The reset has to bring both the cup count and the volume back to zero.
        waitFor(() -> text(water, R.id.tv_cup_count).startsWith("0 ") && "0".equals(text(water, R.id.tv_volume)));
        water.findViewById(R.id.btn_add_cup).performClick();
        waitFor(() -> text(water, R.id.tv_cup_count).startsWith("1 "));

        // The day's total against the goal, then each cup: the emptied cup is left out of both.
        water.findViewById(R.id.layout_detail).performClick();
        // open builds the detail screen from the intent the click recorded on the water activity.
        RecyclerView days = open(WaterDetailActivity.class, water).findViewById(R.id.recycler_view);
        waitFor(() -> days.getChildCount() == 1);
        // Only the cup added after the reset counts: one day row, 100 ml of the 2000 ml goal,
        // which is 5%.
        assertEquals("100ml 5%", text(days.getChildAt(0), R.id.tv_volume) + " " + text(days.getChildAt(0), R.id.tv_percent));
        water.findViewById(R.id.btn_history).performClick();
        RecyclerView cups = open(HistoryActivity.class, water).findViewById(R.id.recycler_view);
        waitFor(() -> cups.getChildCount() == 1);
        // The history likewise holds a single 100 ml cup, so the emptied cup is absent here too.
        assertEquals("100ml", text(cups.getChildAt(0), R.id.tv_volume));
    }

    /** Each day missed since the last cup gets an empty record, a spring-forward night included. */
    @Test
    public void daysMissedAcrossASpringForwardEachGetAnEmptyRecord() throws Exception {
        // TimeZone.setDefault changes the zone for the whole JVM, so the device zone is kept and
        // restored in finally for later tests.
        TimeZone device = TimeZone.getDefault();
        // Clocks went forward an hour at 02:00 yesterday.
        Calendar yesterday = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        int month = yesterday.get(Calendar.MONTH);
        // Raw offset 0, with daylight time starting on yesterday's month and day at 02:00 and
        // ending on day 1 six months on; a day-of-week of 0 makes those exact dates. Yesterday is
        // therefore 23 hours long, so counting days as fixed 24-hour spans would come out wrong
        // across it.
        TimeZone.setDefault(new SimpleTimeZone(0, "SpringForwardYesterday", month, yesterday.get(Calendar.DAY_OF_MONTH), 0,
                2 * 3600_000, (month + 6) % 12, 1, 0, 2 * 3600_000));
        try {
            // Under the new default zone: noon, three days ago.
            Calendar cup = Calendar.getInstance();
            cup.add(Calendar.DAY_OF_MONTH, -3);
            cup.set(Calendar.HOUR_OF_DAY, 12);
            WaterModel last = new WaterModel();
            last.setRecordTime(cup.getTimeInMillis());
            last.setDataChangesTime(cup.getTimeInMillis());
            last.setCupVol(250f);
            BloodPressureRepository repository = BloodPressureRepository.getInstance();
            // A single-thread executor keeps every database call off the main thread. get() waits
            // until the cup is stored, before the screen opens.
            ExecutorService db = Executors.newSingleThreadExecutor();
            db.submit(() -> repository.getHealthRecordDao().insertWaterModels(last)).get();

            // Opening the screen is expected to add records for the missed days.
            Robolectric.buildActivity(WaterActivity.class).setup();
            // The cup three days ago, then one empty record for each of the three days since.
            waitFor(() -> {
                try {
                    // 4 is the stored cup plus one empty record each for two days ago, yesterday
                    // and today. The count is read on the database thread.
                    return db.submit(() -> repository.getWaterModels().size()).get() == 4;
                } catch (Exception e) {
                    // BooleanSupplier cannot throw checked exceptions, so failures are rethrown as
                    // assertion errors.
                    throw new AssertionError(e);
                }
            });
        } finally {
            TimeZone.setDefault(device);
        }
    }

    private static Activity open(Class<? extends Activity> screen, Activity from) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view lets the View overload serve both whole screens and
        // RecyclerView rows.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void setGoal(FragmentActivity water, String text) {
        // If an earlier value left the "input" dialog showing, as after the refused 50, it is
        // reused; otherwise the goal row opens it.
        if (water.getSupportFragmentManager().findFragmentByTag("input") == null) {
            water.findViewById(R.id.layout_goal).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment dialog = water.getSupportFragmentManager().findFragmentByTag("input");
        ((EditText) dialog.getView().findViewById(R.id.et_input)).setText(text);
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // Idling runs what the confirm queued, such as the toast, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
