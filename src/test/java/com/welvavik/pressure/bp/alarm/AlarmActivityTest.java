/*
 * Exercises reminders end to end under Robolectric, with WorkManager driven by WorkTestDriver.
 * setUp clears the repository singleton, opens MainActivity, follows its intent into AlarmActivity
 * and adds one reminder by confirming the add dialog, then waits until two alarm work items are
 * enqueued. The tests then run the one-time work and check its notification and tap target, switch
 * the saved alarm off and wait for both items to be cancelled, and measure the weekday boxes of
 * the add dialog on a narrow screen. scheduled counts work tagged BPAlarmWorker_ by state and is
 * polled through waitFor.
 */
package com.welvavik.pressure.bp.alarm;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.worker.WorkTestDriver;
import com.healthcare.bloodpressure.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Reminders added and switched on the reminders screen, with MainActivity behind it keeping the
 * scheduled work in step with the saved alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    private Context context;
    private AlarmActivity alarms;

    @Before
    public void setUp() throws InterruptedException {
        context = ApplicationProvider.getApplicationContext();
        // Clearing the static instance makes BloodPressureRepository open a new database for this
        // test's application instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        // Set up before the activities are built, so the work they schedule is visible to
        // WorkTestDriver's queries.
        WorkTestDriver.init(context);
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Alarm type 0 is passed through as is, and the started intent is replayed so
        // AlarmActivity sees the same extras.
        AlarmActivity.startWithAlarmType(main, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        alarms = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        // Confirming the add dialog without changing anything saves a reminder with whatever the
        // dialog starts with.
        alarms.findViewById(R.id.btn_add_reminder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the first run and the daily run.
        waitFor(() -> scheduled(WorkInfo.State.ENQUEUED) == 2);
    }

    /**
     * Rescheduling can leave more than one item under the unique name BPAlarmOneTime_0, so only
     * the ENQUEUED one is run, and get() fails the test if there is none.
     */
    @Test
    public void aSavedAlarmPostsItsTextAndOpensTheHomeTab() throws Exception {
        // Each change of the saved list cancels the alarms' work and schedules it again.
        WorkTestDriver.runNow(WorkTestDriver.unique(context, "BPAlarmOneTime_0").stream()
                .filter(w -> w.getState() == WorkInfo.State.ENQUEUED).findFirst().get().getId());
        // Reads the notification posted under id 13, then inflates its custom content view into a
        // throwaway FrameLayout to read the description text.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(13);
        TextView text = notification.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.tv_desc);
        assertEquals(context.getString(R.string.alarm_text_bp), text.getText().toString());

        // open returns the intents a tap on the notification would fire; the first is replayed to
        // check that MainActivity lands on its first tab.
        Intent next = WorkTestDriver.open(notification).get(0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_container);
        assertTrue(tabs.getChildAt(0).findViewById(R.id.tab_icon).isSelected());
    }

    @Test
    public void switchingTheAlarmOffCancelsItsWork() throws InterruptedException {
        RecyclerView list = alarms.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test waits for the row before clicking its switch.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btn_switch).performClick();
        // Both items, the first run and the daily one, end CANCELLED once the alarm is saved as
        // off.
        waitFor(() -> scheduled(WorkInfo.State.CANCELLED) == 2);
    }

    /** Text is measured only with real graphics. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachWeekdayOfTheAddDialogReadsOnOneLineAt320dp() {
        // A second add dialog opens over the state from setUp; only its layout is inspected and
        // nothing is saved.
        alarms.findViewById(R.id.btn_add_reminder).performClick();
        // The paused frames lay the dialog out as the clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup week = ShadowDialog.getLatestDialog().findViewById(R.id.ly_week);
        for (int i = 0; i < 7; i++) {
            CheckBox day = (CheckBox) week.getChildAt(i);
            // getLayout stays null until the view has been laid out, which is why the idle and
            // NATIVE graphics are needed; the day's text serves as the failure message.
            assertEquals(day.getText().toString(), 1, day.getLayout().getLineCount());
        }
    }

    /**
     * Any failure to query WorkManager is rethrown as AssertionError, so callers, including the
     * lambdas passed to waitFor, need not handle checked exceptions.
     */
    private int scheduled(WorkInfo.State state) {
        try {
            List<WorkInfo> work = WorkTestDriver.tagged(context, "BPAlarmWorker_");
            return (int) work.stream().filter(w -> w.getState() == state).count();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
