/*
 * Binds blood sugar records to history rows. Each bind reads the glucose unit from the settings,
 * so rows bound after a unit change show the new unit. The level is worked out from the value
 * together with the measuring state, and a tap opens the result screen for the record bound to
 * that row.
 */
package com.welvavik.pressure.bp.ui.bloodsugar;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.databinding.ItemHistoryBsBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Blood sugar history rows: value in the chosen unit, level, state and time. Tapping a row opens
 * the result screen of its record.
 */
public class BsHistoryAdapter extends DataBoundListAdapter<BsRecordModel, ItemHistoryBsBinding> {

    /**
     * Indexed by the level from BloodSugarStateUtils.getBsLevel, 0 to 3. LEVEL_NAMES must keep the
     * same order and length, and BloodSugarResultActivity reads both arrays.
     */
    static final int[] LEVEL_ICONS = {R.drawable.ic_level_bs_0, R.drawable.ic_level_bs_1,
            R.drawable.ic_level_bs_2, R.drawable.ic_level_bs_3};
    static final int[] LEVEL_NAMES = {R.string.bs_level_low, R.string.bs_level_normal,
            R.string.bs_level_pre_diabetes, R.string.bs_level_diabetes};

    @Override
    protected boolean areItemsTheSame(BsRecordModel oldItem, BsRecordModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(BsRecordModel oldItem, BsRecordModel newItem) {
        return false;
    }

    @NonNull
    @Override
    protected ItemHistoryBsBinding createBinding(ViewGroup parent) {
        return ItemHistoryBsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bind(ItemHistoryBsBinding binding, BsRecordModel item) {
        android.content.Context context = binding.getRoot().getContext();
        boolean mgdl = AppSettings.getBsUnit(context) == 0;
        // Values are held in mg/dL; mmol/L is shown as the value divided by 18, so 99 mg/dL reads
        // 5.5.
        binding.tvValue.setText(String.format(Locale.getDefault(), "%.1f",
                mgdl ? item.getBloodSugar() : item.getBloodSugar() / 18.0f));
        binding.tvUnit.setText(mgdl ? R.string.mg_dl : R.string.m_mol_l);
        // The placeholder text has the digit pattern of the widest value in each unit: three
        // integer digits for mg/dL and two for mmol/L.
        binding.tvValuePlaceholder.setText(mgdl ? "000.0" : "00.0");
        int level = BloodSugarStateUtils.getBsLevel(context, item.getBloodSugar(), item.getState());
        if (level >= 0 && level < LEVEL_ICONS.length) {
            binding.ivLevel.setImageResource(LEVEL_ICONS[level]);
            binding.tvLevel.setText(LEVEL_NAMES[level]);
        }
        Pair<Integer, String> state = BloodSugarStateUtils.getBsStateDisplay(context, item.getState());
        binding.ivState.setImageResource(state.first);
        binding.tvState.setText(state.second);
        int[] f = DateUtils.getDateFields(item.getDataChangesTime());
        binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
        // The listener captures this row's record, and each rebind replaces it with the record now
        // bound.
        binding.getRoot().setOnClickListener(v -> BloodSugarResultActivity.start(context, item));
    }
}
