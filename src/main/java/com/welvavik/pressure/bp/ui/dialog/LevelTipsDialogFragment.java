/*
 * Fills a vertical layout with one text row per level of the chosen measure. Each row pairs an
 * icon and a level name, taken from tables indexed first by type and then by level, with a range
 * string. Ranges for blood pressure, heart rate and BMI come from string-array resources. Blood
 * sugar ranges are built at view time by bsRanges, from numeric bounds for the measuring state and
 * in the user's unit. show clamps the type so every table lookup stays in bounds.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.DialogLevelTipsBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Explains the levels of one measure, each with its icon, name and range: type 0 blood pressure,
 * 1 blood sugar (for the reading's measuring state, in the chosen unit), 2 heart rate, 3 BMI.
 */
public class LevelTipsDialogFragment extends BaseDialogFragment {

    /**
     * These tables are indexed by type. For each type, the ICONS row and the NAMES row have the
     * same length (6, 4, 3 and 8), and the range array must have at least that many entries,
     * because the loop indexes ranges with the name index.
     */
    private static final int[] TITLES = {R.string.blood_pressure, R.string.blood_suger, R.string.heart_rate, R.string.bmi};
    private static final int[][] ICONS = {
            {R.drawable.ic_level_bp_0, R.drawable.ic_level_bp_1, R.drawable.ic_level_bp_2,
                    R.drawable.ic_level_bp_3, R.drawable.ic_level_bp_4, R.drawable.ic_level_bp_5},
            {R.drawable.ic_level_bs_0, R.drawable.ic_level_bs_1, R.drawable.ic_level_bs_2, R.drawable.ic_level_bs_3},
            {R.drawable.ic_level_hr_0, R.drawable.ic_level_hr_1, R.drawable.ic_level_hr_2},
            {R.drawable.ic_level_bmi_0, R.drawable.ic_level_bmi_1, R.drawable.ic_level_bmi_2,
                    R.drawable.ic_level_bmi_3, R.drawable.ic_level_bmi_4, R.drawable.ic_level_bmi_5,
                    R.drawable.ic_level_bmi_6, R.drawable.ic_level_bmi_7}};
    private static final int[][] NAMES = {
            {R.string.bp_level_hypotension, R.string.bp_level_normal, R.string.bp_level_elevated,
                    R.string.bp_level_hypertension_stage1, R.string.bp_level_hypertension_stage2, R.string.bp_level_hypertensive},
            {R.string.bs_level_low, R.string.bs_level_normal, R.string.bs_level_pre_diabetes, R.string.bs_level_diabetes},
            {R.string.hr_level_slow, R.string.hr_level_normal, R.string.hr_level_fast},
            {R.string.bmi_level_very_severely_underweight, R.string.bmi_level_severely_underweight,
                    R.string.bmi_level_underweight, R.string.bmi_level_normal, R.string.bmi_level_overweight,
                    R.string.bmi_level_obese_class1, R.string.bmi_level_obese_class2, R.string.bmi_level_obese_class3}};
    private static final int[] RANGES = {R.array.level_ranges_bp, R.array.level_ranges_bs,
            R.array.level_ranges_hr, R.array.level_ranges_bmi};

    private DialogLevelTipsBinding binding;
    private int type;
    /**
     * Defaults to 1, which is also what the two-argument show passes.
     */
    private int bsState = 1;

    public static void show(FragmentManager fm, int type) {
        show(fm, type, 1);
    }

    /** bsState is the blood sugar reading's measuring state; only type 1 uses it. */
    public static void show(FragmentManager fm, int type, int bsState) {
        LevelTipsDialogFragment fragment = new LevelTipsDialogFragment();
        // Clamps to 0..3, so a type of 5 shows BMI and -2 shows blood pressure.
        fragment.type = Math.max(0, Math.min(TITLES.length - 1, type));
        fragment.bsState = bsState;
        fragment.show(fm, "LevelTipsDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLevelTipsBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(TITLES[type]);
        // For type 1, bsRanges returns exactly four strings, matching the four blood sugar level
        // names.
        String[] ranges = type == 1 ? bsRanges() : getResources().getStringArray(RANGES[type]);
        // Converts 8 dp to pixels; at density 2.75 this gives 22 px, used for the icon gap and for
        // the top and bottom padding.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NAMES[type].length; i++) {
            TextView row = new TextView(requireContext());
            row.setText(getString(NAMES[type][i]) + "  " + ranges[i]);
            // The icon is placed at the left of the text, with its own intrinsic size.
            row.setCompoundDrawablesWithIntrinsicBounds(ICONS[type][i], 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(0, padding, 0, padding);
            binding.layoutLevels.addView(row);
        }
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    /**
     * Low, normal, pre-diabetes and diabetes ranges from the state's bounds (BloodSugarStateUtils),
     * e.g. after a meal 70-139 and 140-199 mg/dL, or 3.9-7.7 and 7.8-11.0 mmol/L.
     */
    private String[] bsRanges() {
        // A unit setting of 0 means mg/dL; any other value formats in mmol/L.
        boolean mgdl = AppSettings.getBsUnit(requireContext()) == 0;
        String unit = " " + getString(mgdl ? R.string.mg_dl : R.string.m_mol_l);
        // mg/dL values print as whole numbers and mmol/L values with one decimal.
        String format = mgdl ? "%.0f" : "%.1f";
        // The return statement reads indices 0 to 2, so the state must yield at least three
        // bounds.
        float[] bounds = BloodSugarStateUtils.getBsRange(bsState);
        String[] from = new String[bounds.length];
        String[] to = new String[bounds.length];
        for (int i = 0; i < bounds.length; i++) {
            // The mmol value is rounded to one decimal before formatting, so the upper ends below
            // are computed from the rounded value; for example, 7.8 gives an upper end of 7.7.
            float value = mgdl ? bounds[i] : Math.round(UnitConverter.mgdlToMmol(bounds[i]) * 10) / 10f;
            from[i] = String.format(Locale.getDefault(), format, value);
            // Each band ends one display step below the next band's lower bound: 1 mg/dL or 0.1
            // mmol/L, so a bound of 140 gives an upper end of 139.
            to[i] = String.format(Locale.getDefault(), format, value - (mgdl ? 1 : 0.1f));
        }
        // to[0] is never used. With bounds 70, 140 and 200 the rows read <70, 70-139, 140-199 and
        // ≥200, each followed by the unit.
        return new String[]{"<" + from[0] + unit, from[0] + "-" + to[1] + unit,
                from[1] + "-" + to[2] + unit, "\u2265" + from[2] + unit};
    }
}
