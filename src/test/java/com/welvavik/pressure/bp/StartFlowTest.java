package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.HealthClaimActivity;
import com.welvavik.pressure.bp.settings.IntroActivity;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;

/** Launches from the launcher: the first run walks the guide screens, later runs open main. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TestScheduler timer = new TestScheduler();
    private SplashActivity splash;

    @Before
    public void useTestTimer() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        // The splash subscribes to its timer on the io pool: here that happens at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        WorkTestDriver.init(context);
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        TrackerTestSupport.reset();
    }

    @Test
    public void firstLaunchWalksLanguageDisclaimerIntroAndMainIntoHeartRateMeasuring() throws Exception {
        Activity language = next(leaveSplash(), LanguageSettingActivity.class);
        language.findViewById(R.id.btn_confirm).performClick();
        Activity claim = next(shadowOf(language).getNextStartedActivity(), HealthClaimActivity.class);
        claim.findViewById(R.id.btn_continue).performClick();
        Activity intro = next(shadowOf(claim).getNextStartedActivity(), IntroActivity.class);
        assertTrue(AppSettings.isFirstLaunch(context));
        // Its three pages, each with its own words, end on the button that leaves the intro.
        String[] titles = {"Track your blood pressure", "Measure your heart rate", "Live a healthier life"};
        Button next = intro.findViewById(R.id.btn_next);
        for (String title : titles) {
            assertEquals(title, shownTitle(intro.findViewById(R.id.text_pager)));
            assertEquals(title.equals(titles[2]) ? "Let's go" : "Next", next.getText().toString());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Activity main = next(shadowOf(intro).getNextStartedActivity(), MainActivity.class);
        assertTrue(intro.isFinishing());

        assertEquals(MeasureHrActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppSettings.isFirstLaunch(context));
    }

    @Test
    public void laterLaunchShowsTheLastRecordAndGoesStraightToMain() throws Exception {
        AppSettings.markFirstLaunchDone(context);
        BpRecordModel bp = new BpRecordModel();
        bp.setRecordTime(System.currentTimeMillis());
        bp.setDataChangesTime(bp.getRecordTime());
        bp.setSystolic(128);
        bp.setDiastolic(82);
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getRecordDao().insertOrUpdate(bp)).get();
        Intent intent = leaveSplash();
        // The record is read on another thread.
        WorkTestDriver.waitFor(() -> splash.findViewById(R.id.tv_systolic) != null);
        assertEquals("128", ((TextView) splash.findViewById(R.id.tv_systolic)).getText().toString());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(next(intent, MainActivity.class).findViewById(R.id.tab_container).isShown());
    }

    /** Starts the launcher activity and lets its timers run out; returns the screen it opens. */
    private Intent leaveSplash() throws InterruptedException {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash's timer starts once consent has answered: each step runs the main thread and
        // moves the timer on by a second.
        WorkTestDriver.waitFor(() -> {
            timer.advanceTimeBy(1, TimeUnit.SECONDS);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The title of the text page the user sees: the one scrolled to the pager's left edge. */
    private static String shownTitle(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }
}
