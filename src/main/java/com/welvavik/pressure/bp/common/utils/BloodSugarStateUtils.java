/*
 * Maps raw readings to display resources in two steps: a level method turns the reading into a
 * small index, then the category, hint and colour methods use that index to pick from the parallel
 * arrays below. For blood sugar, the measuring state picks the threshold set, and it also indexes
 * the state name and icon arrays. Each array is as long as the range its level method can return:
 * 6 for blood pressure, 4 for sugar, 3 for heart rate and stress, 8 for BMI and 8 for states.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.util.Pair;

import com.welvavik.pressure.bp.beans.HealthLevelModel;
import com.healthcare.bloodpressure.ai.R;

/**
 * Health levels from measured values: blood pressure (AHA categories), blood sugar by measuring
 * state, heart rate, stress and BMI (WHO classes), with the names, icons and colours shown for
 * them.
 */
public class BloodSugarStateUtils {

    /**
     * Indexed by getBpLevel, in the same order as its return values 0-5.
     */
    private static final int[] BP_LEVEL_NAMES = {R.string.bp_level_hypotension, R.string.bp_level_normal,
            R.string.bp_level_elevated, R.string.bp_level_hypertension_stage1,
            R.string.bp_level_hypertension_stage2, R.string.bp_level_hypertensive};
    private static final int[] BS_LEVEL_NAMES = {R.string.bs_level_low, R.string.bs_level_normal,
            R.string.bs_level_pre_diabetes, R.string.bs_level_diabetes};
    private static final int[] HR_LEVEL_NAMES = {R.string.hr_level_slow, R.string.hr_level_normal,
            R.string.hr_level_fast};
    /**
     * Colour resources by heart-rate level; getPulseLevel pairs one with the level.
     */
    private static final int[] HR_LEVEL_COLORS = {R.color.level_color_low, R.color.level_color_normal,
            R.color.level_color_high};
    private static final int[] PULSE_HINTS = {R.string.pulse_hint_slow, R.string.pulse_hint_normal,
            R.string.pulse_hint_fast};
    private static final int[] STRESS_LEVEL_NAMES = {R.string.stress_level_low, R.string.stress_level_medium,
            R.string.stress_level_high};
    /**
     * Unlike HR_LEVEL_COLORS, index 0 here is the normal colour rather than the low one.
     */
    private static final int[] STRESS_LEVEL_COLORS = {R.color.level_color_normal, R.color.level_color_elevated,
            R.color.level_color_high};
    private static final int[] STRESS_HINTS = {R.string.stress_hint_low, R.string.stress_hint_medium,
            R.string.stress_hint_high};
    private static final int[] BMI_LEVEL_NAMES = {R.string.bmi_level_very_severely_underweight,
            R.string.bmi_level_severely_underweight, R.string.bmi_level_underweight, R.string.bmi_level_normal,
            R.string.bmi_level_overweight, R.string.bmi_level_obese_class1, R.string.bmi_level_obese_class2,
            R.string.bmi_level_obese_class3};
    /**
     * BS_STATE_NAMES and BS_STATE_ICONS are parallel: index i in both is measuring state i, the
     * same number getBsRange tests for 1 and 2.
     */
    private static final int[] BS_STATE_NAMES = {R.string.bs_state_default, R.string.bs_state_fasting,
            R.string.bs_state_before_meal, R.string.bs_state_after_meal_1h, R.string.bs_state_after_meal_2h,
            R.string.bs_state_before_sleep, R.string.bs_state_before_exercise, R.string.bs_state_after_exercise};
    private static final int[] BS_STATE_ICONS = {R.drawable.ic_bs_state_0, R.drawable.ic_bs_state_1,
            R.drawable.ic_bs_state_2, R.drawable.ic_bs_state_3, R.drawable.ic_bs_state_4,
            R.drawable.ic_bs_state_5, R.drawable.ic_bs_state_6, R.drawable.ic_bs_state_7};

    /**
     * 0 hypotension (below 90/60), 1 normal, 2 elevated (120-129 and below 80), 3 stage 1
     * (130-139 or 80-89), 4 stage 2 (140 or 90 and up), 5 crisis (above 180 or above 120).
     */
    public static int getBpLevel(int systolic, int diastolic) {
        // Tests run from most to least severe, and either reading alone can raise the level, so
        // the higher category of the two wins: 125/85 fails the first two tests and stops at 3 on
        // the diastolic. Crisis uses strict >, so 180/120 is stage 2.
        if (systolic > 180 || diastolic > 120) {
            return 5;
        } else if (systolic >= 140 || diastolic >= 90) {
            return 4;
        } else if (systolic >= 130 || diastolic >= 80) {
            return 3;
        } else if (systolic >= 120) {
            return 2;
        } else if (systolic < 90 || diastolic < 60) {
            return 0;
        }
        return 1;
    }

    public static String getBpCategory(Context context, int systolic, int diastolic) {
        return context.getString(BP_LEVEL_NAMES[getBpLevel(systolic, diastolic)]);
    }

    /**
     * Lower bounds in mg/dL of normal, pre-diabetes and diabetes for a measuring state: fasting
     * and before a meal 70/100/126, any other state 70/140/200.
     */
    public static float[] getBsRange(int state) {
        // Only states 1 and 2 match here, so a state outside 0-7 still gets the wider bounds and
        // does not throw.
        if (state == 1 || state == 2) {
            return new float[]{70f, 100f, 126f};
        }
        return new float[]{70f, 140f, 200f};
    }

    /** 0 low, 1 normal, 2 pre-diabetes, 3 diabetes, for a value in mg/dL. */
    public static int getBsLevel(Context context, float mgdl, int state) {
        float[] range = getBsRange(state);
        int level = 0;
        // Counts how many lower bounds the value reaches, and that count is the level: 110 mg/dL
        // in state 1 passes 70 and 100 but not 126, giving 2; 65 passes none, giving 0. The range
        // has 3 bounds, so the result never exceeds 3.
        while (level < range.length && mgdl >= range[level]) {
            level++;
        }
        return level;
    }

    public static String getSugarCategory(Context context, float mgdl, int state) {
        return context.getString(BS_LEVEL_NAMES[getBsLevel(context, mgdl, state)]);
    }

    /** The icon and name of a measuring state (0-7). */
    public static Pair<Integer, String> getBsStateDisplay(Context context, int state) {
        // Both arrays are indexed directly, so a state outside 0-7 throws
        // ArrayIndexOutOfBoundsException.
        return new Pair<>(BS_STATE_ICONS[state], context.getString(BS_STATE_NAMES[state]));
    }

    public static String getSugarStateName(Context context, int state) {
        return getBsStateDisplay(context, state).second;
    }

    /** 0 slow (below 60 bpm), 1 normal (60-100), 2 fast (above 100). */
    public static int getHrLevel(int bpm) {
        // Both 60 and 100 count as normal; only values strictly outside that band change the
        // level.
        if (bpm < 60) {
            return 0;
        }
        return bpm > 100 ? 2 : 1;
    }

    public static String getHeartRateResult(Context context, int bpm) {
        return context.getString(HR_LEVEL_NAMES[getHrLevel(bpm)]);
    }

    /** The heart-rate level of a pulse and its colour resource. */
    public static Pair<Integer, Integer> getPulseLevel(int bpm) {
        int level = getHrLevel(bpm);
        return new Pair<>(level, HR_LEVEL_COLORS[level]);
    }

    public static String getPulseDesc(Context context, int bpm) {
        return getHeartRateResult(context, bpm);
    }

    /** HTML text. */
    public static String getPulseHint(Context context, int bpm) {
        // Uses the same level as getHeartRateResult, so the hint matches the category name for the
        // same bpm.
        return context.getString(PULSE_HINTS[getHrLevel(bpm)]);
    }

    /** The advice for a heart-rate level. */
    public static HealthLevelModel getHealthLevel(int level) {
        // Level 1 and any unexpected value share the default branch, so an out-of-range level gets
        // the normal advice instead of throwing.
        switch (level) {
            case 0:
                return new HealthLevelModel(R.array.hr_advice_title_slow, R.array.hr_advice_desc_slow);
            case 2:
                return new HealthLevelModel(R.array.hr_advice_title_fast, R.array.hr_advice_desc_fast);
            default:
                return new HealthLevelModel(R.array.hr_advice_title_normal, R.array.hr_advice_desc_normal);
        }
    }

    /** Stress in percent: 0 low (below 40), 1 medium (40-69), 2 high (70 and up), with its colour. */
    public static Pair<Integer, Integer> getStressLevel(float stress) {
        // The thresholds are compared as floats, so 39.9 is low and 69.99 is medium; the
        // int-taking callers below widen their value to float.
        int level = stress < 40 ? 0 : (stress < 70 ? 1 : 2);
        return new Pair<>(level, STRESS_LEVEL_COLORS[level]);
    }

    public static String getStressDesc(Context context, int stress) {
        return context.getString(STRESS_LEVEL_NAMES[getStressLevel(stress).first]);
    }

    /** HTML text. */
    public static String getStressHint(Context context, int stress) {
        return context.getString(STRESS_HINTS[getStressLevel(stress).first]);
    }

    /**
     * WHO classes: 0 below 16, 1 16-16.9, 2 17-18.4, 3 18.5-24.9, 4 25-29.9, 5 30-34.9, 6 35-39.9,
     * 7 40 and up.
     */
    public static int getBmiLevel(float bmi) {
        // Same counting as getBsLevel: 22.0 passes 16, 17 and 18.5 but not 25, giving 3. NaN fails
        // every comparison and gives 0.
        float[] bounds = {16f, 17f, 18.5f, 25f, 30f, 35f, 40f};
        int level = 0;
        while (level < bounds.length && bmi >= bounds[level]) {
            level++;
        }
        return level;
    }

    public static String getBmiCategory(Context context, float bmi) {
        return context.getString(BMI_LEVEL_NAMES[getBmiLevel(bmi)]);
    }

    /** The analytics name of a tracker (MainFunctionID). */
    public static String getFunctionName(int functionId) {
        // Any id outside 0-4 returns "Unknown" rather than failing.
        switch (functionId) {
            case 0:
                return "BloodPressure";
            case 1:
                return "BloodSugar";
            case 2:
                return "HeartRate";
            case 3:
                return "WeightBmi";
            case 4:
                return "Water";
            default:
                return "Unknown";
        }
    }
}
