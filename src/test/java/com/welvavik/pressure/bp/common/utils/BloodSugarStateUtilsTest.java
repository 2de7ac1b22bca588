/*
 * Pins the band boundaries of BloodSugarStateUtils by comparing each returned label with the
 * localized string for the expected band. Each check sits on or just beside a boundary, so moving
 * a threshold by one unit, or switching between a strict and an inclusive comparison, fails a
 * specific assertion. Blood pressure takes systolic then diastolic, and blood sugar takes a
 * reading and a measurement state. Heart rate, stress and BMI each take a single value.
 */
package com.welvavik.pressure.bp.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.healthcare.bloodpressure.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each rule gives the band its strings name at the band's edges. */
@RunWith(RobolectricTestRunner.class)
public class BloodSugarStateUtilsTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Resolves the expected band through the same context, so the comparison holds in whatever
     * locale the test runs.
     */
    private void assertBand(int nameRes, String actual) {
        assertEquals(ctx.getString(nameRes), actual);
    }

    @Test
    public void bloodPressureBands() {
        // Either reading alone can pull the band down: 89/70 is low on systolic and 110/59 on
        // diastolic, while 90/60 is the lowest pair that reads normal.
        assertBand(R.string.bp_level_hypotension, BloodSugarStateUtils.getBpCategory(ctx, 89, 70));
        assertBand(R.string.bp_level_hypotension, BloodSugarStateUtils.getBpCategory(ctx, 110, 59));
        assertBand(R.string.bp_level_normal, BloodSugarStateUtils.getBpCategory(ctx, 90, 60));
        assertBand(R.string.bp_level_normal, BloodSugarStateUtils.getBpCategory(ctx, 119, 79));
        // A systolic of 120 alone moves 120/79 out of normal, and 129 is the top of elevated.
        assertBand(R.string.bp_level_elevated, BloodSugarStateUtils.getBpCategory(ctx, 120, 79));
        assertBand(R.string.bp_level_elevated, BloodSugarStateUtils.getBpCategory(ctx, 129, 70));
        assertBand(R.string.bp_level_hypertension_stage1, BloodSugarStateUtils.getBpCategory(ctx, 130, 70));
        // 115/89 reaches stage 1 through the diastolic alone, so the higher of the two readings'
        // bands is the one reported.
        assertBand(R.string.bp_level_hypertension_stage1, BloodSugarStateUtils.getBpCategory(ctx, 115, 89));
        assertBand(R.string.bp_level_hypertension_stage2, BloodSugarStateUtils.getBpCategory(ctx, 140, 70));
        // 180/120 is the top of stage 2; one more on either side, 181 or 121, gives the
        // hypertensive label.
        assertBand(R.string.bp_level_hypertension_stage2, BloodSugarStateUtils.getBpCategory(ctx, 180, 120));
        assertBand(R.string.bp_level_hypertensive, BloodSugarStateUtils.getBpCategory(ctx, 181, 100));
        assertBand(R.string.bp_level_hypertensive, BloodSugarStateUtils.getBpCategory(ctx, 150, 121));
    }

    @Test
    public void bloodSugarBandsByState() {
        // The two states use different cut points: fasting is normal below 100, while after a meal
        // it stays normal up to just under 140.
        int fasting = 1;
        int afterMeal = 4;
        // 69.9 and 70 bracket the low/normal edge, so readings are compared as floats and not
        // rounded to whole numbers.
        assertBand(R.string.bs_level_low, BloodSugarStateUtils.getSugarCategory(ctx, 69.9f, fasting));
        assertBand(R.string.bs_level_normal, BloodSugarStateUtils.getSugarCategory(ctx, 70f, fasting));
        assertBand(R.string.bs_level_normal, BloodSugarStateUtils.getSugarCategory(ctx, 99.9f, fasting));
        assertBand(R.string.bs_level_pre_diabetes, BloodSugarStateUtils.getSugarCategory(ctx, 100f, fasting));
        assertBand(R.string.bs_level_diabetes, BloodSugarStateUtils.getSugarCategory(ctx, 126f, fasting));
        // The after-meal rule has its own edges: normal below 140, pre-diabetes from 140 to just
        // under 200, and diabetes from 200.
        assertBand(R.string.bs_level_normal, BloodSugarStateUtils.getSugarCategory(ctx, 139.9f, afterMeal));
        assertBand(R.string.bs_level_pre_diabetes, BloodSugarStateUtils.getSugarCategory(ctx, 140f, afterMeal));
        assertBand(R.string.bs_level_pre_diabetes, BloodSugarStateUtils.getSugarCategory(ctx, 199.9f, afterMeal));
        assertBand(R.string.bs_level_diabetes, BloodSugarStateUtils.getSugarCategory(ctx, 200f, afterMeal));
    }

    @Test
    public void heartRateBands() {
        // Normal includes both ends, 60 and 100.
        assertBand(R.string.hr_level_slow, BloodSugarStateUtils.getHeartRateResult(ctx, 59));
        assertBand(R.string.hr_level_normal, BloodSugarStateUtils.getHeartRateResult(ctx, 60));
        assertBand(R.string.hr_level_normal, BloodSugarStateUtils.getHeartRateResult(ctx, 100));
        assertBand(R.string.hr_level_fast, BloodSugarStateUtils.getHeartRateResult(ctx, 101));
    }

    @Test
    public void stressBands() {
        // Stress switches at 40 and 70, and each edge belongs to the higher band.
        assertBand(R.string.stress_level_low, BloodSugarStateUtils.getStressDesc(ctx, 39));
        assertBand(R.string.stress_level_medium, BloodSugarStateUtils.getStressDesc(ctx, 40));
        assertBand(R.string.stress_level_medium, BloodSugarStateUtils.getStressDesc(ctx, 69));
        assertBand(R.string.stress_level_high, BloodSugarStateUtils.getStressDesc(ctx, 70));
    }

    @Test
    public void bmiBands() {
        // Each edge is paired by index with the band it should start, so edges and names must stay
        // aligned; 15.9 is the one value below the first edge.
        float[] edges = {15.9f, 16f, 17f, 18.5f, 25f, 30f, 35f, 40f};
        int[] names = {R.string.bmi_level_very_severely_underweight, R.string.bmi_level_severely_underweight,
                R.string.bmi_level_underweight, R.string.bmi_level_normal, R.string.bmi_level_overweight,
                R.string.bmi_level_obese_class1, R.string.bmi_level_obese_class2, R.string.bmi_level_obese_class3};
        for (int i = 0; i < edges.length; i++) {
            assertBand(names[i], BloodSugarStateUtils.getBmiCategory(ctx, edges[i]));
        }
        // 24.9 sits just under the overweight edge of 25 and still reads normal.
        assertBand(R.string.bmi_level_normal, BloodSugarStateUtils.getBmiCategory(ctx, 24.9f));
    }
}
