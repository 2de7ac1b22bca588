package com.welvavik.pressure.bp.ui.step;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;

/**
 * Counts the day's steps from the step-counter sensor, which reports the steps since boot. The
 * first reading of a day becomes its base; each reading then stores reading - base as that day's
 * StepInfo. A reading below the last one means the device restarted, so the base moves down to
 * keep the steps already counted.
 */
public class StepManager implements SensorEventListener {

    private static final String PREFS = "step_counter";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASE = "base";
    private static final String KEY_LAST = "last";

    private static StepManager instance;

    private Application app;
    private SharedPreferences prefs;

    public static synchronized StepManager getInstance() {
        if (instance == null) {
            instance = new StepManager();
        }
        return instance;
    }

    /**
     * Starts listening when the device has a step counter. Without the activity-recognition
     * permission the sensor stays silent; StepActivity registers again once it is granted.
     */
    public void init(Application application) {
        app = application;
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        register();
    }

    void register() {
        if (app == null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.unregisterListener(this);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public boolean isSupported(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        long reading = (long) event.values[0];
        String today = DateUtils.formatIsoDate(System.currentTimeMillis());
        long last = prefs.getLong(KEY_LAST, -1);
        long base = prefs.getLong(KEY_BASE, reading);
        if (!today.equals(prefs.getString(KEY_DATE, null))) {
            // Steps since the last reading of an earlier day are counted for today.
            base = last >= 0 && last <= reading ? last : reading;
        } else if (last >= 0 && reading < last) {
            base = reading - (last - base);
        }
        int steps = (int) (reading - base);
        prefs.edit().putString(KEY_DATE, today).putLong(KEY_BASE, base).putLong(KEY_LAST, reading).apply();

        StepInfo info = new StepInfo();
        info.setDate(today);
        info.setSteps(steps);
        // Saved over the day's row, which the date keys.
        BloodPressureRepository.getInstance().insertStepInfoAsync(info);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
