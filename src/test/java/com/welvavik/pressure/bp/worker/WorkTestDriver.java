package com.welvavik.pressure.bp.worker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.settings.AppSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * What work-testing's TestDriver does, which is not served here: WorkManager on a direct executor
 * and an in-memory database, and a way to run an enqueued request now, whatever its delay. Also a
 * wait for work that the app hands to other threads, and a way to open a posted notification.
 */
public final class WorkTestDriver {

    private WorkTestDriver() {
    }

    /** A fresh WorkManager for this test's application, replacing any earlier test's. */
    public static void init(Context context) {
        Executor direct = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(direct), true));
    }

    /**
     * Runs the enqueued request at once, as if its initial delay had passed, and waits until it
     * has run. WorkManager starts a worker from the main thread, so the main looper is run too.
     */
    public static void runNow(UUID id) throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance();
        // A worker started before its time is put off, so its enqueue time is moved back first.
        WorkSpecDao specs = wm.getWorkDatabase().workSpecDao();
        WorkSpec spec = specs.getWorkSpec(id.toString());
        specs.setLastEnqueuedTime(spec.id, spec.lastEnqueueTime - (spec.calculateNextRunTime() - System.currentTimeMillis()));
        wm.startWork(new StartStopToken(new WorkGenerationalId(spec.id, spec.getGeneration())));
        waitFor(() -> {
            try {
                return wm.getWorkInfoById(id).get().getState() != WorkInfo.State.RUNNING;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper, 50 ms of app time a step, until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the app as a notification does: its splash runs until it starts the next screens,
     * whose intents come back newest first.
     */
    public static List<Intent> open(Notification notification) throws InterruptedException {
        AppSettings.markFirstLaunchDone(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // The splash's ad timer runs on a test clock, moved on half a second each step, so how long
        // it waits does not hang on the machine's speed or on the ads an earlier test left.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SplashActivity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            waitFor(() -> {
                clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
                return shadowOf(splash).peekNextStartedActivity() != null;
            });
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    public static List<WorkInfo> unique(Context context, String name) throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get();
    }

    public static List<WorkInfo> tagged(Context context, String tag) throws Exception {
        return WorkManager.getInstance(context).getWorkInfosByTag(tag).get();
    }
}
