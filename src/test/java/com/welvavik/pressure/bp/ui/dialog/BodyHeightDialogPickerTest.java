/*
 * Drives the height picker sheet on a bare activity: it opens at 170, a synthetic drag moves its
 * ruler, and the shown text and the value given to the confirm callback are checked against one
 * another.
 */
package com.welvavik.pressure.bp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The height sheet: dragging its ruler moves the height in 0.1 steps, and Confirm reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyHeightDialogPickerTest {

    /**
     * Each event uses the same down time t, so the view reads them as one gesture. The move
     * arrives 50 ms after the down and the up 10 ms after that, both at the target x with y fixed
     * at 10.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void draggingTheRulerChangesTheHeightAndConfirmReportsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The settings are read with the activity's context before the shared instance is used to
        // set unit 0, so the sheet opens in that unit.
        AppSettings.getHeightUnit(activity);
        AppSettings.getInstance().setHeightUnit(0);
        // A one-element array lets the callback lambda store the reported value, because a lambda
        // can only capture effectively final locals.
        float[] picked = {0};
        BodyHeightDialogPicker.show(activity.getSupportFragmentManager(), 170f, value -> picked[0] = value);
        // Runs the pending fragment transaction, so the sheet's view exists before requireView()
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((BodyHeightDialogPicker) activity.getSupportFragmentManager().getFragments().get(0)).requireView();

        // Eight pixels a step at this density: dragging 80 px to the left adds ten steps of 0.1 cm.
        drag(sheet.findViewById(R.id.height_value_view), 400, 320);

        // Ten steps of 0.1 from 170 give 171.0.
        assertEquals("171.0", ((TextView) sheet.findViewById(R.id.tv_height)).getText().toString());
        sheet.findViewById(R.id.btn_confirm).performClick();
        assertEquals(171.0f, picked[0], 0.01f);
    }
}
