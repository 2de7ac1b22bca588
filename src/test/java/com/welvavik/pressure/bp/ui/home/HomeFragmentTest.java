/*
 * Runs MainActivity under Robolectric and checks its home tab. Records of each kind are written
 * through the repository's DAOs on a worker thread, and the test polls until every card shows its
 * value. Other tests check that a destroyed home no longer publishes loaded data, that each card
 * starts its own screen, that the first-run guide lets only its own card answer taps, and that the
 * rect banner loads an ad. Before each test, WorkManager is reinitialised, the choreographer is
 * paused and the repository's static instance is cleared; after each test, the tracker data is
 * reset.
 */
package com.welvavik.pressure.bp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdRectBannerView;
import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorActivity;
import com.welvavik.pressure.bp.ui.bloodpressure.BloodPressureDetailActivity;
import com.welvavik.pressure.bp.ui.bloodsugar.BloodSugarDetailActivity;
import com.welvavik.pressure.bp.ui.bmi.WeightBmiDetailActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHistoryActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.ui.water.WaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.time.Duration;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.worker.WorkTestDriver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;

/** The home tab shows the newest saved records and opens each tracker from its card. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshWorkManagerAndDatabase() {
        WorkTestDriver.init(RuntimeEnvironment.getApplication());
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        // Nulls the repository's static instance field before each test, so no repository from an
        // earlier test stays in that field.
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
    }

    /** The records saved here stay out of the next test class. */
    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void cardsShowTheNewestSavedRecords() throws Exception {
        // A single timestamp is shared by every record, so each one is the newest of its kind and
        // the report date label can be predicted.
        long now = System.currentTimeMillis();
        BloodPressureRepository repository = BloodPressureRepository.getInstance();
        BpRecordModel bp = new BpRecordModel();
        bp.setRecordTime(now);
        bp.setDataChangesTime(now);
        bp.setSystolic(135);
        bp.setDiastolic(88);
        BsRecordModel bs = new BsRecordModel();
        bs.setRecordTime(now);
        bs.setDataChangesTime(now);
        bs.setBloodSugar(110f);
        BmiRecordModel bmi = new BmiRecordModel();
        bmi.setRecordTime(now);
        bmi.setDataChangesTime(now);
        bmi.setWeight(70.5f);
        bmi.setHeight(175f);
        WaterModel water = new WaterModel();
        water.setRecordTime(now);
        water.setDataChangesTime(now);
        water.setCupVol(300f);
        HrvRecordModel hrv = new HrvRecordModel();
        hrv.setRecordTime(now);
        hrv.setDataChangesTime(now);
        StepInfo steps = new StepInfo();
        steps.setDate(DateUtils.formatIsoDate(now));
        steps.setSteps(4321);
        // Granted before MainActivity is built, so the activity sees the permission from its first
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // The inserts run on another thread, and get() blocks until they are done. Every record is
        // therefore stored before the activity starts loading, and an insert failure is rethrown
        // here.
        Executors.newSingleThreadExecutor().submit(() -> {
            repository.getHealthRecordDao().insert(hrv);
            repository.getHealthRecordDao().insertStepInfo(steps);
            repository.getRecordDao().insertOrUpdate(bp);
            repository.getHealthRecordDao().insert(bs);
            repository.getHealthRecordDao().insert(bmi);
            repository.getHealthRecordDao().insertWaterModels(water);
        }).get();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each card loads on its own thread.
        WorkTestDriver.waitFor(() -> "135/88".equals(text(main, R.id.tv_bp_value)) && "110.0".equals(text(main, R.id.tv_bs_value))
                // Robolectric's en-US locale shows weight in pounds.
                && "155.4".equals(text(main, R.id.tv_wb_value)) && "300".equals(text(main, R.id.tv_wt_value))
                && "4321".equals(text(main, R.id.tv_sc_value))
                && DateUtils.formatDate(now, "MMM dd,yyyy").equals(text(main, R.id.tv_last_report_time)));
        // 70.5 kg × 2.2046 ≈ 155.43, shown as 155.4 next to this unit label.
        assertEquals("LBS", text(main, R.id.tv_wb_unit));
        assertEquals("/2000ml", text(main, R.id.tv_wt_unit));
    }

    /** Main closed: its home cards stop following the records saved afterwards. */
    @Test
    public void closedHomeStopsLoading() throws Exception {
        // The controller is kept so the test can take the activity through pause, stop and destroy
        // itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // The view model is taken from the fragment as its owner before the fragment is destroyed,
        // so the test holds the instance scoped to that fragment.
        HomeViewModel cards = new ViewModelProvider(home).get(HomeViewModel.class);
        // The activity is destroyed before the record is saved, so any value that later reaches
        // the view model came from a load that outlived the screen.
        controller.pause().stop().destroy();

        BpRecordModel bp = new BpRecordModel();
        bp.setRecordTime(System.currentTimeMillis());
        bp.setDataChangesTime(bp.getRecordTime());
        bp.setSystolic(120);
        bp.setDiastolic(80);
        BloodPressureRepository repository = BloodPressureRepository.getInstance();
        Executors.newSingleThreadExecutor().submit(() -> repository.getRecordDao().insertOrUpdate(bp)).get();
        // Once a stream opened now has read the record, a running home load would have read it too.
        List<BpRecordModel> seen = new CopyOnWriteArrayList<>();
        Disposable reader = repository.getBpRecords().subscribe(seen::addAll);
        WorkTestDriver.waitFor(() -> !seen.isEmpty());
        reader.dispose();
        // Polling ends when data appears or after one second. The null check then shows that
        // nothing was published in that time.
        long end = System.currentTimeMillis() + 1000;
        WorkTestDriver.waitFor(() -> cards.getBpData().getValue() != null || System.currentTimeMillis() > end);
        assertNull(cards.getBpData().getValue());
    }

    @Test
    public void eachCardOpensItsScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are paired by index: card i must start screens[i].
        // getNextStartedActivity() takes each intent off the queue, so every loop pass sees only
        // its own click's intent.
        int[] cards = {R.id.btn_blood_pressure, R.id.btn_heart_rate, R.id.ly_last_report, R.id.btn_blood_sugar,
                R.id.btn_weight_bmi, R.id.btn_water_tracker, R.id.btn_ai_doctor};
        Class<?>[] screens = {BloodPressureDetailActivity.class, MeasureHrActivity.class, MeasureHistoryActivity.class,
                BloodSugarDetailActivity.class, WeightBmiDetailActivity.class, WaterActivity.class, AiDoctorActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void whileTheGuideShowsOnlyItsCardAnswersTaps() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guide shows once the home tab has found no blood pressure record.
        WorkTestDriver.waitFor(() -> main.findViewById(R.id.guide_view_mask).isShown());
        // The tap goes through the window rather than performClick(), so the guide mask drawn over
        // the cards can catch it.
        tap(main, R.id.btn_heart_rate);
        // No intent queued means the tap under the mask started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, R.id.guide_btn_blood_pressure);
        assertEquals(BloodPressureDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger's tap on the middle of a view, given to the window as the screen gives it. */
    private static void tap(Activity activity, int id) {
        // Lets the screen lay out what it has just shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the view's centre, the form the decor view expects. For example, a
        // 200×80 view at (100, 300) is tapped at (200, 340).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click when the finger lifts, so the looper runs once more before the
        // caller checks what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The home tab's rect banner has a size, so it asks for an ad of that size and shows it. */
    @Test
    public void rectBannerRequestsAndShowsAnAd() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdRectBannerView rect = main.findViewById(R.id.ad_rect_view);
        // Frames run as the clock moves on: the banner is laid out, then requests and loads.
        WorkTestDriver.waitFor(() -> rect.adView != null && rect.adView.getResponseInfo() != null);

        // The loaded ad view has to be the banner's first child, which shows it was added to the
        // banner.
        assertEquals(rect.adView, rect.getChildAt(0));
        assertEquals("YOUR_AD_UNIT_ID_6", rect.adView.getAdUnitId());
        assertEquals(280, rect.adView.getAdSize().getHeight());
        // The impression clears the flag the request set.
        assertFalse(rect.awaitingImpression);
    }

    /**
     * Reads a TextView's current text, used to poll card values and to compare them with expected
     * strings.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
