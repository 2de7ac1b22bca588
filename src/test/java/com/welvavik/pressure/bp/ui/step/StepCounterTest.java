/*
 * Checks, under Robolectric, that step-counter readings become today's step count on the step
 * screen. The test registers a shadow step-counter sensor, initialises the StepManager singleton
 * against the application, and feeds it two readings. It then opens StepActivity and waits until
 * the steps label shows their difference. tearDown clears the trackers' stored state and empties
 * the singleton's static field, so no later test shares this manager.
 */
package com.welvavik.pressure.bp.ui.step;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
        // Emptying the static field means the next test does not get back the manager initialised
        // here with this test's application.
        ReflectionHelpers.setStaticField(StepManager.class, "instance", null);
    }

    @Test
    public void stepCounterEventsGiveTodaysSteps() {
        Application app = ApplicationProvider.getApplicationContext();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The sensor is added before StepManager.init, so it is already listed when init runs.
        shadowSensors.addSensor(counter);
        StepManager.getInstance().init(app);

        // The counter counts since boot: the day's first reading is its base.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000}).build());
        // 5420 minus the day's base of 5000 gives the 420 the screen is expected to show.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5420}).build());
        StepActivity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        TextView steps = screen.findViewById(R.id.tv_steps);
        // The count may reach the view only after queued work runs, so waitFor steps the main
        // looper until the text matches, failing after 20 s.
        waitFor(() -> "420".equals(steps.getText().toString()));
    }
}
