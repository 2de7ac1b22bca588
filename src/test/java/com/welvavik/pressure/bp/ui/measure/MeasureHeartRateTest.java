package com.welvavik.pressure.bp.ui.measure;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeasureHeartRateTest {

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void fingertipFramesAt72BpmGiveA72BpmRecordInHistory() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity history = Robolectric.buildActivity(MeasureHistoryActivity.class).setup().get();
        history.findViewById(R.id.btn_measure).performClick();
        Intent measureIntent = shadowOf(history).getNextStartedActivity();
        FragmentActivity measure = Robolectric.buildActivity(MeasureHrActivity.class, measureIntent).setup().get();

        Camera camera = ReflectionHelpers.getField(measure.getSupportFragmentManager().getFragments().get(0), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        byte[] frame = new byte[pixels * 3 / 2];
        // A red fingertip (V = 200) whose brightness swings 72 times a minute, about 30 frames a second.
        for (int i = 0; i < 30 * 40 && shadowOf(measure).peekNextStartedActivity() == null; i++) {
            double seconds = SystemClock.elapsedRealtime() / 1000.0;
            Arrays.fill(frame, 0, pixels, (byte) (150 + 20 * Math.sin(2 * Math.PI * 1.2 * seconds)));
            for (int k = pixels; k < frame.length; k += 2) {
                frame[k] = (byte) 200;
                frame[k + 1] = (byte) 100;
            }
            shadowOf(camera).invokePreviewCallback(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
        }
        waitFor(() -> shadowOf(measure).peekNextStartedActivity() != null);
        Intent result = shadowOf(measure).getNextStartedActivity();
        assertEquals(MeasureResultActivity.class.getName(), result.getComponent().getClassName());
        HrvRecordModel record = result.getParcelableExtra(MeasureResultActivity.KEY_RECORD_MODEL);
        assertEquals(72, record.getPulse(), 1);

        FragmentActivity again = Robolectric.buildActivity(MeasureHistoryActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        TextView pulse = list.getChildAt(0).findViewById(R.id.tv_pulse);
        assertEquals(String.valueOf(record.getPulse()), pulse.getText().toString());
    }
}
