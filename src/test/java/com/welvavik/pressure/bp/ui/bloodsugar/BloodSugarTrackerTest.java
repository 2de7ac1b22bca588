/*
 * Drives the blood sugar tracker through Robolectric: each test adds readings from the detail
 * screen, then checks the list rows, the summary panels and the level tips of the result screen.
 * Helpers go from screen to screen by taking the intent the previous activity recorded and
 * building the next activity from it. `openAdd` and `edit` fill an add screen, and `save` finishes
 * it. `openResult` and `openEditor` reopen a saved row. The repositories are reset before and
 * after each test, so every test starts from an empty tracker.
 */
package com.welvavik.pressure.bp.ui.bloodsugar;

import static com.welvavik.pressure.bp.ui.TrackerTestSupport.pressDialogButton;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.shownTexts;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.slide;
import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarTrackerTest {

    /**
     * The list screen. Every helper starts its screens from the intents this activity records, and
     * `list` is its recycler of reading rows.
     */
    private Activity detail;
    private RecyclerView list;

    @Before
    public void openTracker() {
        // Fresh databases: an earlier test class may have left its records in the repositories.
        TrackerTestSupport.reset();
        WorkTestDriver.init(ApplicationProvider.getApplicationContext());
        detail = Robolectric.buildActivity(BloodSugarDetailActivity.class).setup().get();
        list = detail.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void addTwoReadingsThenEditOneAndDeleteOne() {
        // 130 fasting is diabetic; 100 an hour after a meal is normal.
        save(edit(yearBack(openAdd()), 30, 1));
        // The row appears only after the stored reading reaches the list, so the count is awaited
        // before the next add reads its start value.
        waitFor(() -> list.getChildCount() == 1);
        save(edit(openAdd(), -30, 3));
        waitFor(() -> list.getChildCount() == 2);
        assertRow(0, "100.0", R.string.bs_level_normal, 3);
        assertRow(1, "130.0", R.string.bs_level_diabetes, 1);

        // Editing the fasting reading to 120 keeps its own state: fasting 120 is pre-diabetes.
        save(edit(openEditor(1), -10, -1));
        // An edit leaves the row count at two, so the wait is on the changed value instead of the
        // count.
        waitFor(() -> "120.0".equals(text(list.getChildAt(1), R.id.tv_value)));
        assertRow(1, "120.0", R.string.bs_level_pre_diabetes, 1);

        // Cancel keeps the reading; Delete removes it.
        AddBloodSugarActivity delete = openEditor(0);
        delete.findViewById(R.id.btn_delete).performClick();
        pressDialogButton(delete.getSupportFragmentManager(), delete.getString(R.string.cancel));
        assertFalse(delete.isFinishing());
        delete.findViewById(R.id.btn_delete).performClick();
        pressDialogButton(delete.getSupportFragmentManager(), delete.getString(R.string.delete));
        waitFor(() -> list.getChildCount() == 1);
        // The 100 reading is gone and the edited reading moves up to row 0.
        assertRow(0, "120.0", R.string.bs_level_pre_diabetes, 1);
    }

    @Test
    public void trackerNamesTheLevelsAndLabelsTheAveragesOfItsReadings() {
        save(edit(openAdd(), 30, 1));
        waitFor(() -> list.getChildCount() == 1);
        // The second add starts from 130, so -70 gives 60, with the after-meal state 3.
        save(edit(openAdd(), -70, 3));
        waitFor(() -> list.getChildCount() == 2);
        List<String> summary = shownTexts(detail.findViewById(R.id.ly_summary));
        // The first six texts show the newest reading, 60, and the mean of both readings, (130 +
        // 60) / 2 = 95, each followed by its unit.
        assertEquals(Arrays.asList("Recent", "60.0", "mg/dL", "3 days", "95.0", "mg/dL"), summary.subList(0, 6));
        // One level name for each reading: 60 after a meal counts as low, and 130 fasting counts
        // as diabetes.
        assertEquals(Arrays.asList("Statistics", detail.getString(R.string.bs_level_low),
                detail.getString(R.string.bs_level_diabetes)), shownTexts(detail.findViewById(R.id.ly_statistics)));
    }

    @Test
    public void levelTipsShowTheRangesOfTheReadingsStateInTheChosenUnit() {
        // 198 an hour after a meal is pre-diabetes: below the 200 of that state, above fasting's 126.
        save(edit(openAdd(), 98, 3));
        waitFor(() -> list.getChildCount() == 1);
        String pre = detail.getString(R.string.bs_level_pre_diabetes);
        String diabetes = detail.getString(R.string.bs_level_diabetes);
        // Rows 2 and 3 of the tips give the after-meal ranges. They are in mg/dL because no unit
        // has been picked yet.
        assertEquals(Arrays.asList(pre + "  140-199 mg/dL", diabetes + "  \u2265200 mg/dL"), tips(openResult(0)).subList(2, 4));

        // Picking mmol/L on a new add screen that is never saved is enough for a second result
        // screen on the same row to show the ranges in mmol/L.
        openAdd().findViewById(R.id.btn_unit_mmol).performClick();
        assertEquals(Arrays.asList(pre + "  7.8-11.0 mmol/L", diabetes + "  \u226511.1 mmol/L"), tips(openResult(0)).subList(2, 4));
    }

    private FragmentActivity openResult(int row) {
        // Clicking the row only records the intent on the detail screen's shadow, so the result
        // activity is built here from that intent.
        list.getChildAt(row).performClick();
        return Robolectric.buildActivity(BloodSugarResultActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Opens the level tips of a result screen and reads their rows. */
    private static List<String> tips(FragmentActivity result) {
        result.findViewById(R.id.iv_tip).performClick();
        // Idling runs the pending fragment transaction, so the lookup by tag finds the tips
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View tips = result.getSupportFragmentManager().findFragmentByTag("LevelTipsDialogFragment").requireView();
        return shownTexts(tips.findViewById(R.id.layout_levels));
    }

    private AddBloodSugarActivity openAdd() {
        // The add button records its intent instead of launching, and the add activity is built
        // from that intent.
        detail.findViewById(R.id.btn_add_record).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(AddBloodSugarActivity.class, intent).setup().get();
    }

    /** Dates the reading a year back with the time dialog's year wheel. */
    private static AddBloodSugarActivity yearBack(AddBloodSugarActivity add) {
        add.findViewById(R.id.btn_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = add.getSupportFragmentManager().findFragmentByTag("TimeDialogPicker").getView();
        // The wheel at index 0 of the date-time picker is taken as the year.
        NumberPicker year = (NumberPicker) ((ViewGroup) dialog.findViewById(R.id.date_time_picker)).getChildAt(0);
        year.setValue(year.getValue() - 1);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Idling again lets the confirmed date reach the add screen before the caller edits and
        // saves.
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /** Moves the value by steps of 1 mg/dL and picks the state, unless it is -1. */
    private static AddBloodSugarActivity edit(AddBloodSugarActivity add, int steps, int state) {
        // Moves the value ruler by the given number of 1 mg/dL steps, negative steps going down.
        slide(add.findViewById(R.id.value_view), steps);
        if (state >= 0) {
            add.findViewById(R.id.btn_state).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The state picker is the add screen's first fragment, and `state` is the adapter
            // position clicked. The tests use 1 for fasting and 3 for an hour after a meal.
            RecyclerView states = add.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
            states.findViewHolderForAdapterPosition(state).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return add;
    }

    private static void save(AddBloodSugarActivity add) {
        add.findViewById(R.id.btn_save).performClick();
        // Ends the success animation at once, so the screen can reach its finish without the test
        // waiting out the animation.
        TrackerTestSupport.finishAnimation(add.findViewById(R.id.lottie_success));
        waitFor(add::isFinishing);
        // The last intent started by the add screen must name the result screen.
        Intent result = shadowOf(add).getNextStartedActivity();
        assertEquals(BloodSugarResultActivity.class.getName(), result.getComponent().getClassName());
    }

    private AddBloodSugarActivity openEditor(int row) {
        // The editor is reached through the result screen's edit button, so it opens with that
        // reading's intent.
        Activity screen = openResult(row);
        screen.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(AddBloodSugarActivity.class, edit).setup().get();
    }

    private void assertRow(int row, String value, int level, int state) {
        View item = list.getChildAt(row);
        assertEquals(value, text(item, R.id.tv_value));
        assertEquals(detail.getString(level), text(item, R.id.tv_level));
        // The expected state text is the second element of the pair the utility returns for that
        // state.
        assertEquals(BloodSugarStateUtils.getBsStateDisplay(detail, state).second, text(item, R.id.tv_state));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
