/*
 * Tests the settings tab of MainActivity, and the rating prompt on the heart-rate result screen,
 * against a WorkManager test driver, a rebuilt repository and a paused choreographer. Records are
 * inserted off the main thread and waited for before any screen opens; screens are then driven by
 * clicks and by idling the main looper, mostly for 200 ms at a time. Scheduled alarm work is
 * observed through WorkTestDriver by its tag, and started screens through the application's
 * shadow. Ad and tracker support are reset after each test.
 */
package com.welvavik.pressure.bp.ui.setting;

import static com.welvavik.pressure.bp.ui.TrackerTestSupport.exportFromSettings;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.openSettings;
import static com.welvavik.pressure.bp.ui.TrackerTestSupport.readShared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.AdTestSupport;
import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.ui.measure.MeasureHistoryActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureResultActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.Executors;
import java.time.Duration;
import org.junit.Before;
import com.welvavik.pressure.bp.worker.WorkTestDriver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;
import android.widget.CompoundButton;
import androidx.work.WorkInfo;
import com.welvavik.pressure.bp.UserProfileActivity;
import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;

/** The settings tab: its rows, the rating dialog, the reminder switch, CSV export and the premium card. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void freshWorkManagerAndDatabase() {
        // WorkManager is set up for tests before any screen schedules work.
        WorkTestDriver.init(RuntimeEnvironment.getApplication());
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        // Clearing the repository's static instance makes the next getInstance build a new one, so
        // no earlier test's repository is reused.
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
    }

    /** The records and ad clock of a test stay out of the next. */
    @After
    public void tearDown() {
        AdTestSupport.reset();
        TrackerTestSupport.reset();
    }

    @Test
    public void exportSharesACsvOfTheSavedBloodPressureRecords() throws Exception {
        BpRecordModel bp = new BpRecordModel();
        bp.setRecordTime(1_700_000_000_000L);
        bp.setDataChangesTime(1_700_000_000_000L);
        bp.setSystolic(142);
        bp.setDiastolic(91);
        bp.setPulse(77);
        bp.setUserTag("after run");
        // get blocks until the insert has finished, so the export sees the record.
        Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getRecordDao().insertOrUpdate(bp)).get();

        // The receiving app gets a content address (a file address would throw on sharing) and opens it.
        Uri uri = exportFromSettings(R.id.type_bp);
        assertEquals("content", uri.getScheme());
        List<String> rows = readShared(uri);
        // Exactly two rows, with the record in the second.
        assertEquals(2, rows.size());
        // Systolic, diastolic, pulse and the quoted tag must appear as consecutive fields with
        // commas on both sides; the row itself is the failure message.
        assertTrue(rows.get(1), rows.get(1).contains(",142,91,77,\"after run\","));
    }

    @Test
    public void premiumCardShowsAndAPurchaseAttemptLeavesPremiumOff() {
        MainActivity main = openSettings();
        View proCard = main.findViewById(R.id.ly_pro_card);
        assertTrue(proCard.isShown());
        assertEquals("-- forever", ((TextView) main.findViewById(R.id.tv_pro_price)).getText().toString());

        proCard.performClick();
        // 200 ms of looper time lets the work the click posted run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // No purchase completes, so premium stays off, the pro card stays shown and the vip card
        // stays hidden.
        assertFalse(AppSettings.isPremium(main));
        assertTrue(proCard.isShown());
        assertFalse(main.findViewById(R.id.ly_vip_card).isShown());
    }

    @Test
    public void rowsShowTheVersionAndOpenTheirScreensAndPages() {
        MainActivity main = openSettings();
        assertEquals("v1.0.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        // The consent stand-in needs no privacy options, so their row stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ly_privacy_ump).getVisibility());

        // Each row is clicked, and the next intent started through the application is returned.
        assertEquals(AlarmActivity.class.getName(), clickRow(main, R.id.ly_alarm).getComponent().getClassName());
        Intent privacy = clickRow(main, R.id.ly_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://app.example/privacy-policy", privacy.getDataString());
        Intent profile = clickRow(main, R.id.ly_user_profile);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("KEY_IS_SET_PROFILE", false));
        assertEquals(LanguageSettingActivity.class.getName(), clickRow(main, R.id.ly_language).getComponent().getClassName());
    }

    @Test
    public void ratingOpensTheStorePageAndClosesTheDialog() {
        MainActivity main = openSettings();
        main.findViewById(R.id.ly_rate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The dialog is found by its tag FiveRateTip once the looper has run the show.
        FiveRateTipDialogFragment dialog = (FiveRateTipDialogFragment) main.getSupportFragmentManager().findFragmentByTag("FiveRateTip");
        dialog.requireView().findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store page address is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        // Rating must also remove the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void ratingFromTheResultScreensPromptStopsItAsking() throws Exception {
        HrvRecordModel hrv = new HrvRecordModel();
        hrv.setRecordTime(System.currentTimeMillis());
        hrv.setDataChangesTime(hrv.getRecordTime());
        hrv.setPulse(72);
        // The record is saved before any screen opens, so the history shows the one row openResult
        // expects.
        Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(hrv)).get();
        // Fresh ad managers, once what the app's start posted has run: the rewarded ad loads and
        // no interstitial stands ready. Its countdown's clock moves only when the test moves it.
        shadowOf(Looper.getMainLooper()).idle();
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        TestScheduler clock = new TestScheduler();
        // The held TestScheduler never advances in this test, so each screen's countdown stays on
        // its first second.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The result screen asks for a rating from the second time it is seen, once its ad is passed by.
        openResult();
        MeasureResultActivity second = openResult();
        // Runs the actions due at time zero on the held clock, without moving time.
        clock.triggerActions();
        // The held clock keeps the countdown on its first second; no prompt covers the ad yet.
        TextView countdown = second.findViewById(R.id.M);
        WorkTestDriver.waitFor(() -> "5 s".contentEquals(countdown.getText()));
        // No rating dialog may show while the countdown is running.
        assertNull(second.getSupportFragmentManager().findFragmentByTag("FiveRateTip"));
        // Only after this click does the prompt appear; 200 ms of looper time lets it show.
        second.findViewById(R.id.i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        FiveRateTipDialogFragment dialog = (FiveRateTipDialogFragment) second.getSupportFragmentManager().findFragmentByTag("FiveRateTip");
        dialog.requireView().findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // After rating once, a third viewing with the same click must not prompt again.
        MeasureResultActivity third = openResult();
        third.findViewById(R.id.i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(third.getSupportFragmentManager().findFragmentByTag("FiveRateTip"));
    }

    /** Opens the saved heart-rate result from its history row. */
    private static MeasureResultActivity openResult() {
        // Each call builds a new history screen and needs exactly one saved record.
        MeasureHistoryActivity history = Robolectric.buildActivity(MeasureHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        WorkTestDriver.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent result = shadowOf(history).getNextStartedActivity();
        MeasureResultActivity screen = Robolectric.buildActivity(MeasureResultActivity.class, result).setup().get();
        // 200 ms of looper time lets the result screen's posted work run before the caller looks
        // at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    @Test
    public void reminderSwitchCancelsTheAlarmsWorkUntilSwitchedOnAgain() throws Exception {
        // One open alarm; with reminders on it must lead to two enqueued works under the alarm
        // tag.
        AlarmModel alarm = new AlarmModel(0);
        alarm.setOpen(true);
        Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insertAlarms(alarm)).get();
        MainActivity main = openSettings();
        WorkTestDriver.waitFor(() -> alarmWork(WorkInfo.State.ENQUEUED) == 2);

        CompoundButton reminder = main.findViewById(R.id.switch_reminder);
        assertTrue(reminder.isChecked());
        // Turning the switch off must both store the setting and cancel the enqueued alarm work.
        reminder.performClick();
        assertFalse(AppSettings.isReminderEnabled(main));
        WorkTestDriver.waitFor(() -> alarmWork(WorkInfo.State.ENQUEUED) == 0);

        // Main started again keeps them off.
        MainActivity again = openSettings();
        // again is a new MainActivity, so its switch must reflect the stored setting.
        reminder = again.findViewById(R.id.switch_reminder);
        assertFalse(reminder.isChecked());
        // The saved alarms are read on another thread; with the switch on they are back in well under this.
        long end = System.currentTimeMillis() + 3000;
        WorkTestDriver.waitFor(() -> alarmWork(WorkInfo.State.ENQUEUED) > 0 || System.currentTimeMillis() > end);
        // The wait ends at the first enqueued work or after 3 s, whichever comes first, and by
        // then none may be enqueued.
        assertEquals(0, alarmWork(WorkInfo.State.ENQUEUED));

        // Switching back on must enqueue the two works again from the saved alarm.
        reminder.performClick();
        assertTrue(AppSettings.isReminderEnabled(again));
        WorkTestDriver.waitFor(() -> alarmWork(WorkInfo.State.ENQUEUED) == 2);
    }

    private static int alarmWork(WorkInfo.State state) {
        try {
            // Counts the works tagged BPAlarmWorker_ that are in the given state; an exception
            // while reading work info fails the test.
            return (int) WorkTestDriver.tagged(RuntimeEnvironment.getApplication(), "BPAlarmWorker_").stream()
                    .filter(w -> w.getState() == state).count();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent clickRow(MainActivity main, int row) {
        // Started intents are read from the application's shadow, where a row's click on
        // MainActivity shows up.
        main.findViewById(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
