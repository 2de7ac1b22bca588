/*
 * Binds each HRV record into one history row and opens the record's result screen when the row is
 * tapped. Date, stress and pulse are formatted here. Both text colours come from the state
 * helper's pair, whose second value is a colour resource.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.databinding.ItemHistoryMeasureBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import java.util.Locale;

public class MeasureHistoryAdapter extends DataBoundListAdapter<HrvRecordModel, ItemHistoryMeasureBinding> {

    /**
     * The record is read back from the binding at click time, so the tap opens whichever record
     * the row holds now, not the one it held at creation.
     */
    private static void openResult(ItemHistoryMeasureBinding binding, View v) {
        MeasureResultActivity.launchFromHistory(binding.getRoot().getContext(), binding.getRecordModel());
    }

    @Override
    protected boolean areItemsTheSame(HrvRecordModel oldItem, HrvRecordModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(HrvRecordModel oldItem, HrvRecordModel newItem) {
        return false;
    }

    @Override
    protected void bind(ItemHistoryMeasureBinding binding, HrvRecordModel item) {
        if (item == null) {
            return;
        }
        try {
            binding.setRecordModel(item);

            // The second field is shifted by one before printing, so a stored 0 prints as month
            // 01. For example, fields 2023, 0, 5, 9, 7 give "2023-01-05 09:07".
            int[] date = DateUtils.getDateFields(item.getDataChangesTime());
            binding.tvDate.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", date[0], date[1] + 1, date[2], date[3], date[4]));

            float stress = item.getStress();
            Pair<Integer, Integer> stressState = BloodSugarStateUtils.getStressLevel(stress);
            int stressColor = binding.getRoot().getResources().getColor(stressState.second);
            binding.tvStress.setTextColor(stressColor);
            // With no decimals, a stress of 42.6 prints as "43%". The doubled percent sign prints
            // a literal "%".
            binding.tvStress.setText(String.format(Locale.getDefault(), "%.0f%%", stress));

            Pair<Integer, Integer> pulseState = BloodSugarStateUtils.getPulseLevel(item.getPulse());
            int pulseColor = binding.getRoot().getResources().getColor(pulseState.second);
            binding.tvPulse.setTextColor(pulseColor);
            binding.tvPulse.setText(String.format(Locale.getDefault(), "%d", item.getPulse()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHistoryMeasureBinding createBinding(ViewGroup parent) {
        ItemHistoryMeasureBinding binding = ItemHistoryMeasureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is set once when the row is created, not on each bind, and reads the
        // current record through the binding.
        binding.getRoot().setOnClickListener(v -> openResult(binding, v));
        return binding;
    }
}
