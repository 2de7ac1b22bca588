/*
 * Drives the weight and BMI tracker through Robolectric. Tests add records by sliding the height
 * and weight rulers in dialogs, then check the list rows, the chart labels, the CSV export, a
 * refused height and the level tips. `add` opens the dialogs from the detail screen's tracker
 * fragment, confirms them in order with `confirm`, and builds the result screen from the intent
 * the detail screen recorded. Edits run the same dialogs in the result screen's own fragment
 * manager. The repositories are reset before and after each test.
 */
package com.welvavik.pressure.bp.ui.bmi;

import static com.welvavik.pressure.bp.ui.TrackerTestSupport.exportFromSettings;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.pressDialogButton;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.readShared;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.shownTexts;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.slide;
import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightBmiTrackerTest {

    /**
     * The list screen. Its first fragment hosts the add dialogs, and the result intents are read
     * from its shadow.
     */
    private FragmentActivity detail;
    private RecyclerView list;

    @Before
    public void openTracker() {
        // Fresh databases: an earlier test class may have left its records in the repositories.
        TrackerTestSupport.reset();
        WorkTestDriver.init(ApplicationProvider.getApplicationContext());
        detail = Robolectric.buildActivity(WeightBmiDetailActivity.class).setup().get();
        list = detail.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void addTwoRecordsThenEditOneAndDeleteOne() {
        // Height and weight rulers start at 1 and move 0.1 a step: 170 cm, then 90 and 70 kg.
        Activity first = add(1690, 890);
        assertEquals(detail.getString(R.string.bmi_level_obese_class1), text(first, R.id.tv_level));
        waitFor(() -> list.getChildCount() == 1);
        // The rulers now start from the last record. Height stays at 170 and weight becomes 90 −
        // 200 × 0.1 = 70 kg, so BMI is 24.2, which is normal. As the newer record it takes row 0.
        add(0, -200);
        waitFor(() -> list.getChildCount() == 2);
        assertRow(0, "70.0", R.string.bmi_level_normal);
        assertRow(1, "90.0", R.string.bmi_level_obese_class1);

        // Down to 85 kg: BMI 29.4 is overweight, and the record keeps its place.
        Activity older = openResult(1);
        older.findViewById(R.id.btn_edit).performClick();
        // The edit button opens the dialogs in the result screen's own fragment manager. 0 steps
        // keeps 170 cm, and -50 steps takes 90 kg to 85 kg, so BMI is 85 / 2.89 = 29.4.
        confirm(((FragmentActivity) older).getSupportFragmentManager(), R.id.height_value_view, 0);
        confirm(((FragmentActivity) older).getSupportFragmentManager(), R.id.weight_value_view, -50);
        // The row count stays at two, so the wait is on the changed weight instead.
        waitFor(() -> "85.0".equals(text(list.getChildAt(1), R.id.tv_weight)));
        assertRow(1, "85.0", R.string.bmi_level_overweight);
        // The open result screen also shows the new level without being rebuilt.
        assertEquals(detail.getString(R.string.bmi_level_overweight), text(older, R.id.tv_level));

        // Cancel keeps the record; Delete removes it.
        FragmentActivity newer = (FragmentActivity) openResult(0);
        newer.findViewById(R.id.btn_delete).performClick();
        pressDialogButton(newer.getSupportFragmentManager(), newer.getString(R.string.cancel));
        assertFalse(newer.isFinishing());
        newer.findViewById(R.id.btn_delete).performClick();
        pressDialogButton(newer.getSupportFragmentManager(), newer.getString(R.string.delete));
        waitFor(() -> list.getChildCount() == 1);
        // The 70 kg record is deleted, so the edited 85 kg record moves to row 0.
        assertRow(0, "85.0", R.string.bmi_level_overweight);
    }

    @Test
    public void trackerLabelsTheHighestLowestAndAverageAndNamesTheLevels() {
        add(1690, 890);
        waitFor(() -> list.getChildCount() == 1);
        add(0, -200);
        waitFor(() -> list.getChildCount() == 2);
        String max = detail.getString(R.string.stat_max);
        String min = detail.getString(R.string.stat_min);
        String avg = detail.getString(R.string.stat_avg);
        // The weight chart leads with the newest value, 70, then shows max 90, min 70 and mean (90
        // + 70) / 2 = 80.
        assertEquals(Arrays.asList("70.0", "Kg", max, "90.0", min, "70.0", avg, "80.0"),
                shownTexts(detail.findViewById(R.id.ly_chart_weight)));
        // The same two records as BMI give 24.2 and 31.1, with mean (24.22 + 31.14) / 2 = 27.68,
        // shown as 27.7.
        assertEquals(Arrays.asList(detail.getString(R.string.bmi), "24.2", max, "31.1", min, "24.2", avg, "27.7"),
                shownTexts(detail.findViewById(R.id.ly_chart_bmi)));
        // One level name for each record: normal for 24.2 and obese class 1 for 31.1.
        assertEquals(Arrays.asList(detail.getString(R.string.bmi_level_normal), detail.getString(R.string.bmi_level_obese_class1)),
                shownTexts(detail.findViewById(R.id.ly_statistics)));
    }

    @Test
    public void exportedRecordWithoutNotesHasAnEmptyNotesColumn() throws Exception {
        // 170 cm and 1 + 690 × 0.1 = 70 kg give BMI 24.2, and no note is entered.
        add(1690, 690);
        waitFor(() -> list.getChildCount() == 1);
        // The BMI type is exported from settings and the shared file is read back. It has two
        // rows, with the record in the second.
        List<String> rows = readShared(exportFromSettings(R.id.type_bmi));
        assertEquals(2, rows.size());
        // The row ends with weight, height, BMI, an empty quoted notes field and the level name.
        // The row itself is the failure message.
        assertTrue(rows.get(1), rows.get(1).endsWith(",70.0,170.0,24.2,\"\"," + detail.getString(R.string.bmi_level_normal)));
    }

    @Test
    public void emptyHeightIsRefused() {
        detail.findViewById(R.id.btn_add_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = tracker().getChildFragmentManager();
        // The height dialog sits in the tracker fragment's child manager. Here cm is picked and
        // the dialog is confirmed with the ruler left where it is.
        fm.getFragments().get(0).getView().findViewById(R.id.tv_unit_cm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fm.getFragments().get(0).getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast names the allowed range, 1.0 cm to 250.0 cm.
        assertEquals(detail.getString(R.string.valid_height_required, "1.0cm - 250.0cm"), ShadowToast.getTextOfLatestToast());
        // The refused dialog is gone, no weight dialog took its place, and no result screen was
        // started.
        assertEquals(0, fm.getFragments().size());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void levelTipsShowTheRecordsLevelWithItsRange() {
        // 170 cm and 70 kg give BMI 24.2, which is normal.
        FragmentActivity result = (FragmentActivity) add(1690, 690);
        String level = detail.getString(R.string.bmi_level_normal);
        assertEquals(level, text(result, R.id.tv_level_name));
        result.findViewById(R.id.iv_level_tips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tips = result.getSupportFragmentManager().findFragmentByTag("LevelTipsDialogFragment").getView();
        assertEquals(detail.getString(R.string.bmi), text(tips, R.id.tv_title));
        // Child 3 of the levels layout holds the normal level with its 18.5-24.9 range.
        assertEquals(level + "  18.5-24.9", ((TextView) ((ViewGroup) tips.findViewById(R.id.layout_levels)).getChildAt(3)).getText().toString());
    }

    /** Adds a record by moving the height and weight rulers, and opens its result. */
    private Activity add(int heightSteps, int weightSteps) {
        detail.findViewById(R.id.btn_add_record).performClick();
        confirm(tracker().getChildFragmentManager(), R.id.height_value_view, heightSteps);
        confirm(tracker().getChildFragmentManager(), R.id.weight_value_view, weightSteps);
        // `peek` leaves the intent queued, so the wait can poll for it and the next line can still
        // take it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WeightBmiResultActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** In the open height or weight dialog: picks cm or kg, moves the ruler and confirms. */
    private static void confirm(FragmentManager fm, int rulerId, int steps) {
        // Idling first puts a dialog whose show was just posted into the manager before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            // Only the dialog holding the given ruler is used. When no dialog holds it, nothing is
            // pressed and no error is raised.
            if (f instanceof DialogFragment && f.getView().findViewById(rulerId) != null) {
                // The height ruler is switched to cm and the weight ruler to kg before sliding, so
                // the steps are tenths of those units.
                f.getView().findViewById(rulerId == R.id.height_value_view ? R.id.tv_unit_cm : R.id.tv_unit_kg).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                slide(f.getView().findViewById(rulerId), steps);
                f.getView().findViewById(R.id.btn_confirm).performClick();
            }
        }
    }

    private Activity openResult(int row) {
        list.getChildAt(row).performClick();
        Intent result = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(WeightBmiResultActivity.class, result).setup().get();
    }

    private Fragment tracker() {
        // The detail screen's first fragment. The add button's dialogs live in its child manager.
        return detail.getSupportFragmentManager().getFragments().get(0);
    }

    private void assertRow(int row, String weight, int level) {
        assertEquals(weight, text(list.getChildAt(row), R.id.tv_weight));
        assertEquals(detail.getString(level), text(list.getChildAt(row), R.id.tv_level));
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window through the decor view, so any view of the activity can be
        // read by id.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
