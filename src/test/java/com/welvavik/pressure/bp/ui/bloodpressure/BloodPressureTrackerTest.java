/*
 * Drives the blood pressure tracker as a user would, under Robolectric. Each test starts on the
 * detail screen, opens the add screen from its add button, sets the wheels by dragging, saves, and
 * builds the result screen from the intent the add screen starts. Rows, levels, averages and notes
 * are then read back as text from the detail screen. The helpers share the detail activity and its
 * list, which are set before each test. The databases are reset before and after every test so
 * records never carry over.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import static com.welvavik.pressure.bp.ui.TrackerTestSupport.drag;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.pressDialogButton;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.shownTexts;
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

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTrackerTest {

    /**
     * The detail screen every helper opens screens from. Its shadow queues the intents it starts.
     */
    private Activity detail;
    /**
     * The detail list, newest reading first. Rows are read by position.
     */
    private RecyclerView list;

    @Before
    public void openTracker() {
        // Fresh databases: an earlier test class may have left its records in the repositories.
        TrackerTestSupport.reset();
        // The work manager is set up again for the fresh databases.
        WorkTestDriver.init(ApplicationProvider.getApplicationContext());
        detail = Robolectric.buildActivity(BloodPressureDetailActivity.class).setup().get();
        list = detail.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void addTwoReadingsThenEditOneAndDeleteOne() {
        // The first reading is dated a year back on the date wheels.
        AddBloodPressureActivity older = add(150, 95);
        // Child 0 of the date wheels is taken as the year. Lowering it by one dates this reading a
        // year before the next one.
        NumberPicker year = (NumberPicker) ((ViewGroup) older.findViewById(R.id.date_time_picker)).getChildAt(0);
        year.setValue(year.getValue() - 1);
        save(older);
        save(add(115, 75));
        // The list refreshes asynchronously after a save, so the test polls until both rows are
        // shown.
        waitFor(() -> list.getChildCount() == 2);
        // Newest first: the 115/75 reading is in row 0, and the older 150/95 reading is in row 1.
        assertRow(0, "115", R.string.bp_level_normal);
        assertRow(1, "150", R.string.bp_level_hypertension_stage2);

        // Edit the older reading down to 135/85: it changes level and keeps its place and time.
        String time = text(list.getChildAt(1), R.id.tv_time);
        // Row 1 holds the older 150/95 reading.
        AddBloodPressureActivity edit = openEditor(1);
        pick(edit, R.id.picker_systolic, 135);
        pick(edit, R.id.picker_diastolic, 85);
        save(edit);
        // Waits until the edited value reaches the row, which happens only after the update is
        // saved and the list is refreshed.
        waitFor(() -> "135".equals(text(list.getChildAt(1), R.id.tv_systolic)));
        assertRow(1, "135", R.string.bp_level_hypertension_stage1);
        // The time is captured before the edit, so an unchanged time proves the edit kept the
        // reading's date.
        assertEquals(time, text(list.getChildAt(1), R.id.tv_time));

        // Cancel keeps the reading; Delete removes it.
        AddBloodPressureActivity delete = openEditor(0);
        delete.findViewById(R.id.btn_delete).performClick();
        pressDialogButton(delete.getSupportFragmentManager(), delete.getString(R.string.cancel));
        // Cancel closes only the dialog; the editor stays open.
        assertFalse(delete.isFinishing());
        // A full second lets any delayed deletion run, so a count that is still 2 shows nothing
        // was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getChildCount());
        delete.findViewById(R.id.btn_delete).performClick();
        pressDialogButton(delete.getSupportFragmentManager(), delete.getString(R.string.delete));
        // Row 0 was the newer 115 reading. Deleting it leaves only the edited 135 reading.
        waitFor(() -> list.getChildCount() == 1);
        assertRow(0, "135", R.string.bp_level_hypertension_stage1);
    }

    @Test
    public void readingsSavedInTheSameMinuteListNewestFirst() {
        AddBloodPressureActivity first = add(115, 75);
        // The first screen's wheels are kept so their values can be copied after that screen has
        // saved and finished.
        ViewGroup firstWheels = first.findViewById(R.id.date_time_picker);
        save(first);
        // The second reading is set to the first one's minute on the date wheels.
        AddBloodPressureActivity second = add(150, 95);
        ViewGroup wheels = second.findViewById(R.id.date_time_picker);
        // Every wheel is copied index for index, so both readings share the same date and minute.
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(((NumberPicker) firstWheels.getChildAt(i)).getValue());
        }
        save(second);
        waitFor(() -> list.getChildCount() == 2);
        // Within the same minute, the reading saved later is listed first.
        assertRow(0, "150", R.string.bp_level_hypertension_stage2);
        assertRow(1, "115", R.string.bp_level_normal);
        // A new reading starts from the newest one.
        detail.findViewById(R.id.btn_add_record).performClick();
        AddBloodPressureActivity next = Robolectric.buildActivity(AddBloodPressureActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The new screen's systolic wheel starts at 150, the value of the newest reading.
        assertEquals(150, ((cn.carbswang.android.numberpickerview.library.NumberPickerView) next.findViewById(R.id.picker_systolic)).getValue());
    }

    @Test
    public void trackerNamesTheLevelsAndLabelsTheAveragesOfItsReadings() {
        save(add(115, 75));
        save(add(150, 95));
        waitFor(() -> list.getChildCount() == 2);
        // The systolic mean of (115+150)/2 = 132.5 is shown as 133, and the diastolic mean of
        // (75+95)/2 is 85. Pulse is never set here, and its average is expected to read 70.
        assertEquals(Arrays.asList(detail.getString(R.string.avg_systolic), "133", detail.getString(R.string.avg_diastolic), "85",
                detail.getString(R.string.avg_pulse), "70"), shownTexts(detail.findViewById(R.id.ly_chart)));
        // The statistics block shows its heading, then one level for each reading, in this order.
        assertEquals(Arrays.asList("Statistics", detail.getString(R.string.bp_level_normal),
                detail.getString(R.string.bp_level_hypertension_stage2)), shownTexts(detail.findViewById(R.id.ly_statistics)));
    }

    @Test
    public void diastolicNotBelowSystolicIsRefused() {
        // The diastolic value of 90 is not below the systolic value of 80, so the save must be
        // refused.
        AddBloodPressureActivity add = add(80, 90);
        add.findViewById(R.id.btn_save).performClick();
        // Three seconds let the toast be posted before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(add.getString(R.string.add_bp_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing was saved, so the list stays empty.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void notesPickedAreSavedWithTheReading() {
        AddBloodPressureActivity add = add(120, 70);
        add.findViewById(R.id.btn_notes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = add.getSupportFragmentManager().findFragmentByTag("NoteDialogPicker").getView();
        ViewGroup tags = sheet.findViewById(R.id.layout_notes);
        // Notes are tapped in the order 6, then 1.
        tags.getChildAt(6).findViewById(R.id.tv_note).performClick();
        tags.getChildAt(1).findViewById(R.id.tv_note).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        // The label counts the picked notes through the plural resource: two notes, in this case.
        assertEquals(add.getResources().getQuantityString(R.plurals.num_notes, 2, 2), ((TextView) add.findViewById(R.id.tv_notes)).getText().toString());
        save(add);
        waitFor(() -> list.getChildCount() == 1);
        ViewGroup notes = list.getChildAt(0).findViewById(R.id.layout_notes);
        assertEquals(2, notes.getChildCount());
        String[] all = add.getResources().getStringArray(R.array.state_time);
        // Saved notes appear in array order, so note 1 comes before note 6 whatever order they
        // were tapped in.
        assertEquals(all[1], text(notes.getChildAt(0), R.id.tv_note));
        assertEquals(all[6], text(notes.getChildAt(1), R.id.tv_note));
    }

    /** Opens the add screen from the tracker and sets systolic and diastolic. */
    private AddBloodPressureActivity add(int systolic, int diastolic) {
        detail.findViewById(R.id.btn_add_record).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The add screen is built from the intent the detail screen's add button started.
        AddBloodPressureActivity add = Robolectric.buildActivity(AddBloodPressureActivity.class, intent).setup().get();
        pick(add, R.id.picker_systolic, systolic);
        pick(add, R.id.picker_diastolic, diastolic);
        return add;
    }

    private static void pick(Activity activity, int pickerId, int value) {
        View picker = activity.findViewById(pickerId);
        // Drags by the difference from the wheel's current value. For example, a wheel at 120
        // asked for 135 moves up 15 steps, and a negative difference drags down.
        drag(picker, value - ((cn.carbswang.android.numberpickerview.library.NumberPickerView) picker).getValue());
    }

    /** Saves, waits for the animation to open the result, and checks the result's level. */
    private void save(AddBloodPressureActivity add) {
        add.findViewById(R.id.btn_save).performClick();
        // The finish animation must end before the add screen moves on, and it is ended by hand
        // because the windows never become visible.
        TrackerTestSupport.finishAnimation(add.findViewById(R.id.lottie_finished));
        // The add screen finishes only after saving, so the result intent is queued once this wait
        // returns.
        waitFor(add::isFinishing);
        Intent result = shadowOf(add).getNextStartedActivity();
        assertEquals(BloodPressureResultActivity.class.getName(), result.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BloodPressureResultActivity.class, result).setup().get();
        // The result screen must show a level for the saved reading.
        assertFalse(text(screen.getWindow().getDecorView(), R.id.tv_level).isEmpty());
    }

    /** Taps a row, then Edit on its result screen. */
    private AddBloodPressureActivity openEditor(int row) {
        // Tapping a row starts its result screen, which is then built from the detail screen's
        // shadow.
        list.getChildAt(row).performClick();
        Intent result = shadowOf(detail).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BloodPressureResultActivity.class, result).setup().get();
        screen.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The editor is built from the intent the Edit button started, so it opens on the tapped
        // reading.
        return Robolectric.buildActivity(AddBloodPressureActivity.class, edit).setup().get();
    }

    private void assertRow(int row, String systolic, int level) {
        // Checks the row's systolic text and its level, with the level resolved from the string
        // resource.
        assertEquals(systolic, text(list.getChildAt(row), R.id.tv_systolic));
        assertEquals(detail.getString(level), text(list.getChildAt(row), R.id.tv_level));
    }

    /**
     * Reads the text of the view with the given id inside parent. It throws if that view is
     * missing.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
