package com.welvavik.pressure.bp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.robolectric.util.ReflectionHelpers;

/** Dragging, animations and clean state for the tracker tests. */
public final class TrackerTestSupport {

    private TrackerTestSupport() {
    }

    /**
     * Plays a saved-record animation to its end. Robolectric's windows never become visible, so
     * Lottie holds the animation back; this waits for it to load and ends it as the screen would.
     */
    public static void finishAnimation(LottieAnimationView animation) {
        WorkTestDriver.waitFor(() -> animation.getComposition() != null && animation.getDrawable() instanceof LottieDrawable);
        ((LottieDrawable) animation.getDrawable()).endAnimation();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves a NumberPickerView by steps entries (up for more) with one drag. */
    public static void drag(View picker, int steps) {
        float row = Math.max(1f, picker.getHeight() / 3f);
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - steps * row, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - steps * row, 0));
    }

    /** Moves a ruler value view by steps (right for more) with one drag; its steps are 8 dp wide. */
    public static void slide(View ruler, int steps) {
        float step = 8 * ruler.getResources().getDisplayMetrics().density;
        float x = ruler.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        float to = x - steps * step - Math.signum(steps) * 0.5f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 1, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 1, 0));
    }

    /** Each test gets fresh databases: the repositories are singletons across tests. */
    public static void reset() {
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(ScanHistoryRepository.class, "instance", null);
    }
}
