/*
 * Drives the heart-rate measure screen under Robolectric by feeding its preview camera synthetic
 * NV21 frames, each followed by 33 ms of main-looper time, and checks what the screens show, start
 * and save. openMeasure reaches the measure screen through the history's measure button, camera
 * pulls that screen's preview camera by reflection, and frame pushes one frame and advances the
 * clock. The noise generator is shared by all frames, so the order of frames fixes each frame's
 * jitter. saveRecord and openRow reach the result screen without measuring. Both support classes
 * are reset before and after each test.
 */
package com.welvavik.pressure.bp.ui.measure;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.AdTestSupport;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.ui.common.CameraPreview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MeasureHeartRateTest {

    /** The camera's jitter: each frame's brightness is off by up to 2 either way. */
    private final Random noise = new Random(27);

    /** Fresh databases, whatever an earlier test class left in the repositories. */
    @Before
    @After
    public void freshDatabases() {
        // Running as both @Before and @After means each test starts clean, even when an earlier
        // test class left state in these supports.
        TrackerTestSupport.reset();
        AdTestSupport.reset();
    }

    /**
     * Each of the three rates gets its own measure screen, and each screen's record must end up as
     * one row of the history.
     */
    @Test
    public void noisyFingertipFramesAt50And72And110BpmGiveThoseRecordsInHistory() {
        List<String> saved = new ArrayList<>();
        for (int bpm : new int[] {50, 72, 110}) {
            FragmentActivity measure = openMeasure();
            Camera camera = camera(measure);
            // A red fingertip shaped as a pulse is: each of bpm beats a minute darkens it fast,
            // darkest after 15% of the beat, then it recovers slowly (time constant 30% of the
            // beat), over 10 levels.
            double least = Math.exp(-0.85 / 0.3);
            // least, exp(-0.85/0.3) ≈ 0.059, is the level the slow decay reaches at the end of a
            // beat, which is also where the next beat's linear fall starts, so the wave has no
            // jump. The loop feeds at most 1200 frames, about 39.6 s, and stops as soon as the
            // screen starts its result activity.
            for (int i = 0; i < 30 * 40 && shadowOf(measure).peekNextStartedActivity() == null; i++) {
                // The phase follows the looper clock that frame advances, so at 72 bpm one beat is
                // 833 ms, about 25 frames.
                double phase = SystemClock.elapsedRealtime() / 60000.0 * bpm % 1;
                // dark rises linearly from least to 1 over the first 15% of the beat, then decays;
                // at phase 0.5 it is exp(-0.35/0.3) ≈ 0.311.
                double dark = phase < 0.15 ? least + (1 - least) * phase / 0.15 : Math.exp(-(phase - 0.15) / 0.3);
                // Luma runs from 150 when dark is least down to 140 when dark is 1; phase 0.5
                // gives 150 - 10·0.268 ≈ 147.3, rounded to 147 before jitter.
                frame(camera, (int) Math.round(150 - 10 * (dark - least) / (1 - least)), FINGER_RED);
            }
            // The result can be started after the last frame has gone in, so the test waits for it
            // rather than asserting at once.
            waitFor(() -> shadowOf(measure).peekNextStartedActivity() != null);
            Intent result = shadowOf(measure).getNextStartedActivity();
            assertEquals(MeasureResultActivity.class.getName(), result.getComponent().getClassName());
            HrvRecordModel record = result.getParcelableExtra(MeasureResultActivity.KEY_RECORD_MODEL);
            // The measured pulse may differ from the simulated rate by up to 3 bpm.
            assertEquals(bpm, record.getPulse(), 3);
            saved.add(String.valueOf(record.getPulse()));
        }

        // A new history screen must list exactly the three saved records.
        FragmentActivity again = Robolectric.buildActivity(MeasureHistoryActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_pulse)).getText().toString());
        }
        // Sets compare the values in any row order; the three rates lie far more than 3 bpm apart,
        // so no two saved pulses can merge into one entry.
        assertEquals(new HashSet<>(saved), new HashSet<>(shown));
    }

    /**
     * The tip is the string resource parsed as HTML, so its visible text carries no tags and the
     * bold part is held as a StyleSpan.
     */
    @Test
    public void theWaitingTipShowsTurnsRedInBoldWithoutMarkup() {
        TextView tip = openMeasure().findViewById(R.id.tv_tip);
        String shown = tip.getText().toString();
        assertEquals(Html.fromHtml(app().getString(R.string.finder_turns_red)).toString(), shown);
        Spanned styled = (Spanned) tip.getText();
        // Only the first StyleSpan is checked, and it must cover exactly the words turns red.
        StyleSpan bold = styled.getSpans(0, styled.length(), StyleSpan.class)[0];
        assertEquals("turns red", shown.substring(styled.getSpanStart(bold), styled.getSpanEnd(bold)));
    }

    /**
     * The failure message must appear while a finger seems to cover the lens, stay while it does,
     * and give way to the waiting tip once the colour is no longer red, with nothing started or
     * saved.
     */
    @Test
    public void noiseWithoutAPulseLeavesNoClearPulseFoundUntilTheFingerIsLiftedAndSavesNothing() {
        FragmentActivity measure = openMeasure();
        Camera camera = camera(measure);
        TextView tip = measure.findViewById(R.id.tv_tip);
        String failed = app().getString(R.string.measure_failed);
        // A covered lens whose brightness only jitters: no beat in 20 s.
        for (int i = 0; i < 30 * 25 && !failed.contentEquals(tip.getText()); i++) {
            // Up to 750 frames, about 24.75 s; the loop ends early once the failure text shows,
            // and constant luma leaves only the ±2 jitter.
            frame(camera, 150, FINGER_RED);
        }
        assertEquals(failed, tip.getText().toString());
        // About 3 s more of covered-lens frames must not clear the failure.
        for (int i = 0; i < 30 * 3; i++) {
            frame(camera, 150, FINGER_RED);
        }
        assertEquals(failed, tip.getText().toString());
        // Chroma 128 is grey, so this one frame no longer looks like a red fingertip.
        frame(camera, 150, 128);
        assertEquals(Html.fromHtml(app().getString(R.string.finder_turns_red)).toString(), tip.getText().toString());
        // No result activity may have been started.
        assertNull(shadowOf(measure).peekNextStartedActivity());
        // Room refuses the main thread.
        assertTrue(BloodPressureRepository.getInstance().getHealthRecordDao().getHrvRecords()
                .subscribeOn(Schedulers.newThread()).blockingFirst().isEmpty());
    }

    @Test
    public void theResultCountsDownAndThenShowsTheAdviceWithItsClosingNote() throws Exception {
        // No interstitial left ready by an earlier test, and the countdown's seconds on a clock
        // that only this test turns.
        AdTestSupport.initAds(app(), false);
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler requested from here on is the test clock, so timers built on
        // it wait for triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // One saved record gives the history the single row openRow expects.
        saveRecord(72);
        FragmentActivity history = Robolectric.buildActivity(MeasureHistoryActivity.class).setup().get();
        FragmentActivity result = openRow(history).get();
        TextView countdown = result.findViewById(R.id.M);
        View locked = result.findViewById(R.id.A);
        // The rewarded interstitial loads, and the countdown starts at once.
        shadowOf(Looper.getMainLooper()).idle();
        // triggerActions runs what is due at the clock's time zero without moving the clock.
        clock.triggerActions();
        // Each pass checks the shown second, 5 down to 1, and then moves the clock one second;
        // after the fifth move the clock stands at 5 s.
        for (int left = 5; left > 0; left--) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left + " s", countdown.getText().toString());
            assertTrue(countdown.isShown());
            assertTrue(result.findViewById(R.id.i).isShown());
            assertFalse(result.findViewById(R.id.h).isShown());
            assertTrue(locked.isShown());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
        }
        // At 0 s the rewarded interstitial shows, and its reward unlocks the advice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, locked.getVisibility());

        // The advice list must hold three children: the first two entries of the title array, then
        // the closing note.
        ViewGroup advice = result.findViewById(R.id.b);
        String[] titles = app().getResources().getStringArray(R.array.hr_advice_title_normal);
        String[] texts = app().getResources().getStringArray(R.array.hr_advice_desc_normal);
        // Both tips keep their titles, and the closing note comes after them.
        assertEquals(3, advice.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], ((TextView) advice.getChildAt(i).findViewById(R.id.e)).getText().toString());
        }
        View note = advice.getChildAt(2);
        assertEquals(app().getString(R.string.advice_important_note), ((TextView) note.findViewById(R.id.e)).getText().toString());
        // The note's body is the third entry of the description array, while its title comes from
        // a separate string.
        assertEquals(texts[2], ((TextView) note.findViewById(R.id.d)).getText().toString());
    }

    @Test
    public void aRecordDeletedFromItsResultIsGoneFromTheHistoryOnReturn() throws InterruptedException {
        saveRecord(72);
        ActivityController<MeasureHistoryActivity> controller = Robolectric.buildActivity(MeasureHistoryActivity.class).setup();
        ActivityController<MeasureResultActivity> opened = openRow(controller.get());
        MeasureResultActivity result = opened.get();
        // Stopping the history matches it being covered by the result, so its later return goes
        // through restart and resume.
        controller.pause().stop();
        result.findViewById(R.id.f).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first DialogFragment among the result's fragments is taken; if none is shown, get
        // throws NoSuchElementException and the test fails.
        DialogFragment dialog = (DialogFragment) result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The dialog's Delete button, which reports 1.
        dialog.requireView().findViewById(R.id.btn_negative).performClick();
        // After the delete the result screen finishes itself.
        assertTrue(result.isFinishing());
        // The result is fully torn down before the history comes back to the front.
        opened.pause().stop().destroy();
        controller.restart().resume();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // The list can update after resume returns, so the test waits for the adapter to reach
        // zero items.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // With no records left, the empty view is shown.
        assertTrue(controller.get().findViewById(R.id.empty_view).isShown());
    }

    /**
     * Written as the V byte of each chroma pair; values above the grey 128 lean red.
     */
    private static final int FINGER_RED = 200;

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Camera permission is granted up front, and the measure screen is built from the exact intent
     * the history's measure button starts, so any extras in it reach the screen.
     */
    private static FragmentActivity openMeasure() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity history = Robolectric.buildActivity(MeasureHistoryActivity.class).setup().get();
        history.findViewById(R.id.btn_measure).performClick();
        Intent measureIntent = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(MeasureHrActivity.class, measureIntent).setup().get();
    }

    private static Camera camera(FragmentActivity measure) {
        // Reads the private field preview of the measure screen's first fragment by reflection;
        // renaming that field or changing which fragment comes first breaks every measuring test.
        return ((CameraPreview) ReflectionHelpers.getField(measure.getSupportFragmentManager().getFragments().get(0), "preview")).getCamera();
    }

    /** One NV21 preview frame of the given brightness with the jitter and red chroma (V, 128 = grey), then 33 ms. */
    private void frame(Camera camera, int luma, int red) {
        // The buffer follows the preview size the camera reports: width·height luma bytes, then
        // half as many interleaved chroma bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        byte[] frame = new byte[pixels * 3 / 2];
        // Every luma byte gets the same value, luma plus one jitter from -2 to 2 drawn once per
        // frame.
        Arrays.fill(frame, 0, pixels, (byte) (luma + noise.nextInt(5) - 2));
        // NV21 interleaves V then U, so even offsets after the luma plane get the red value and
        // odd ones a fixed U of 100.
        for (int k = pixels; k < frame.length; k += 2) {
            frame[k] = (byte) red;
            frame[k + 1] = (byte) 100;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Idling the main looper for 33 ms runs the screen's posted work and moves SystemClock,
        // which gives about 30 frames a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
    }

    /** A measured record, saved as the measure screen saves it (Room refuses the main thread). */
    private static void saveRecord(int pulse) throws InterruptedException {
        // The record time also serves as its change time, and stress is set as well as pulse.
        HrvRecordModel record = new HrvRecordModel();
        record.setRecordTime(System.currentTimeMillis());
        record.setDataChangesTime(record.getRecordTime());
        record.setPulse(pulse);
        record.setStress(30);
        // The insert runs on its own thread and join waits for it, so the record is stored before
        // the caller opens any screen.
        Thread writer = new Thread(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(record));
        writer.start();
        writer.join();
    }

    /** Taps the history's first row and opens the result it starts. */
    private static ActivityController<MeasureResultActivity> openRow(FragmentActivity history) {
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Exactly one row is expected, so callers must have saved a single record.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        // setup takes the result screen through create, start and resume.
        return Robolectric.buildActivity(MeasureResultActivity.class, intent).setup();
    }
}
