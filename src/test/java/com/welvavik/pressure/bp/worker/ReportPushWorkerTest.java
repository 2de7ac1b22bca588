/*
 * Tests the report push: it posts when a record exists, and posts nothing without records. It must
 * not replace a blood sugar reminder already shown, and it reads blood sugar in mmol/L when that
 * unit is set. Each test empties the repository singleton, installs a fresh WorkManager, saves
 * records off the main thread, then schedules the periodic report and runs it at once. posted
 * finds a notification by channel, text inflates its content views to read a TextView, and shows
 * searches the report's picture for a line of drawn text.
 */
package com.welvavik.pressure.bp.worker;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.healthcare.bloodpressure.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReportPushWorkerTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        WorkTestDriver.init(context);
    }

    @Test
    public void recordsOfTheWeekPostTheTrendsReport() throws Exception {
        saveBp();
        runReport();
        waitFor(() -> posted("ReportPush") != null);
        String expected = context.getString(R.string.sth_trends_report, context.getString(R.string.blood_pressure));
        // The description is read from the inflated content view, not from the notification's
        // extras.
        assertEquals(expected, text(posted("ReportPush"), R.id.tv_desc));
    }

    @Test
    public void noRecordsPostNoReport() throws Exception {
        runReport();
        // There is no condition to wait on for an absent post, so the looper is stepped for about
        // one second of wall time before the check.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNull(posted("ReportPush"));
    }

    /** The blood sugar reminder and the blood pressure report once shared notification id 14. */
    @Test
    public void theReportLeavesTheBloodSugarReminderShown() throws Exception {
        AlarmModel alarm = new AlarmModel(1);
        alarm.setOpen(true);
        alarm.setAlarmTime(System.currentTimeMillis());
        ReminderTaskWorker.scheduleAlarm(context, alarm, 0);
        // The reminder runs and posts first; its work is named after the index 0 passed to
        // scheduleAlarm.
        WorkTestDriver.runNow(WorkTestDriver.unique(context, "BPAlarmOneTime_0").get(0).getId());
        saveBp();
        runReport();
        waitFor(() -> posted("ReportPush") != null);
        // After the report has posted, the reminder must still be found on its own channel with
        // its blood sugar text.
        assertEquals(context.getString(R.string.alarm_text_bs), text(posted("BloodPressureAlarm"), R.id.tv_desc));
    }

    /**
     * NATIVE graphics mode makes Canvas draw real glyphs, so both the report's picture and the
     * pattern built in shows hold actual pixels to compare.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBloodSugarReportReadsInMmolPerLitreWhenThatIsTheUnit() throws Exception {
        AppSettings.getInstance().setMainFunction(context, 1);
        // Both settings are saved before runReport, so the worker sees them when it builds the
        // report.
        AppSettings.getInstance().setBsUnit(1);
        BsRecordModel record = new BsRecordModel();
        record.setRecordTime(System.currentTimeMillis());
        record.setDataChangesTime(record.getRecordTime());
        // 117 is expected to read as 6.5 mmol/L; at the common factor of 18 mg/dL per mmol/L, 117
        // / 18 = 6.5.
        record.setBloodSugar(117f);
        Thread writer = new Thread(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(record));
        writer.start();
        writer.join();
        runReport();
        waitFor(() -> posted("ReportPush") != null);
        // The big view is inflated into a throwaway parent only to reach the image view and the
        // report bitmap it holds.
        ImageView picture = posted("ReportPush").bigContentView.apply(context, new FrameLayout(context)).findViewById(R.id.iv_report);
        Bitmap report = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The summary is drawn into the bitmap rather than set on a TextView, so it is found by
        // matching pixels.
        assertTrue(shows(report, "6.5 " + context.getString(R.string.m_mol_l)));
    }

    /**
     * Whether the picture holds the text as the report draws its summary line (dark grey, 28 px,
     * on white) at some whole-pixel place.
     */
    private static boolean shows(Bitmap picture, String line) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(28);
        Rect bounds = new Rect();
        // The bounds are relative to the baseline origin, so top is negative for text above the
        // baseline.
        paint.getTextBounds(line, 0, line.length(), bounds);
        // A one-pixel white margin on every side becomes part of the pattern, which makes the
        // match also require white around the text.
        Bitmap text = Bitmap.createBitmap(bounds.width() + 2, bounds.height() + 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(text);
        canvas.drawColor(Color.WHITE);
        // Drawing at (1 - left, 1 - top) puts the ink's top-left corner at (1, 1); for example,
        // top = -20 places the baseline at y = 21.
        canvas.drawText(line, 1 - bounds.left, 1 - bounds.top, paint);
        int w = text.getWidth(), h = text.getHeight(), pw = picture.getWidth(), ph = picture.getHeight();
        int[] t = new int[w * h];
        int[] p = new int[pw * ph];
        text.getPixels(t, 0, w, 0, 0, w, h);
        picture.getPixels(p, 0, pw, 0, 0, pw, ph);
        // Every offset where the pattern fits is tried, and a match needs every ARGB value equal.
        // So anti-aliasing, colour and size must be exactly those the report uses.
        for (int y = 0; y + h <= ph; y++) {
            for (int x = 0; x + w <= pw; x++) {
                int k = 0;
                // k walks the pattern row by row: row k / w, column k % w. With w = 100, k = 205
                // compares row 2, column 5 against p[(y + 2) * pw + x + 5].
                while (k < t.length && t[k] == p[(y + k / w) * pw + x + k % w]) {
                    k++;
                }
                if (k == t.length) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Room refuses the main thread, so the record is saved from another. */
    private static void saveBp() throws InterruptedException {
        BpRecordModel record = new BpRecordModel();
        record.setRecordTime(System.currentTimeMillis());
        record.setDataChangesTime(record.getRecordTime());
        record.setSystolic(128);
        record.setDiastolic(84);
        Thread writer = new Thread(() -> BloodPressureRepository.getInstance().getRecordDao().insertOrUpdate(record));
        writer.start();
        // join makes sure the record is stored before the report runs.
        writer.join();
    }

    private void runReport() throws Exception {
        // Scheduling creates the ReportPush unique work; runNow then runs it at once despite its
        // delay.
        ReportPushWorker.schedulePeriodicReport(context);
        WorkTestDriver.runNow(WorkTestDriver.unique(context, "ReportPush").get(0).getId());
    }

    private Notification posted(String channel) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The first notification on the given channel wins; null means none was posted there.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (channel.equals(n.getChannelId())) {
                return n;
            }
        }
        return null;
    }

    private String text(Notification notification, int id) {
        FrameLayout parent = new FrameLayout(context);
        // The content views are inflated into a throwaway parent so the TextView can be read.
        return ((TextView) notification.contentView.apply(context, parent).findViewById(id)).getText().toString();
    }
}
