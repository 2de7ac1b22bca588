package com.welvavik.pressure.bp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.ui.setting.SettingFragment;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Dragging, animations, dialogs, what a screen shows, CSV export and clean state for the tracker tests. */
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

    /** Presses the open dialog's button that reads label, as a user picks it by its words. */
    public static void pressDialogButton(FragmentManager fm, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            View button = f instanceof DialogFragment ? findText(f.requireView(), label) : null;
            if (button != null) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No dialog button reads " + label);
    }

    private static View findText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a part of the screen shows, in order; hidden views are left out. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Starts the app on its settings tab. */
    public static MainActivity openSettings() {
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /** Exports one kind of record from the settings tab; returns the address handed to the share sheet. */
    public static Uri exportFromSettings(int typeId) {
        // Each test has its own files folder, but FileProvider keeps the first test's in a static cache.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        MainActivity main = openSettings();
        main.findViewById(R.id.ly_export).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Fragment settings = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get();
        settings.getChildFragmentManager().findFragmentByTag("TypeDialogPicker").requireView()
                .findViewById(typeId).performClick();
        // The CSV is written on another thread.
        WorkTestDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** The lines of a shared file, opened through its address as the receiving app would. */
    public static List<String> readShared(Uri uri) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
        }
    }

    /** Each test gets fresh databases: the repositories are singletons across tests. */
    public static void reset() {
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(ScanHistoryRepository.class, "instance", null);
    }
}
