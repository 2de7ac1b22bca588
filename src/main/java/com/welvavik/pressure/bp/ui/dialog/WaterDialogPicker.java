/*
 * Fills a number picker with text labels while its values stay at 0 to count-1, so index i stands
 * for (i+1)*50 ml or i+1 oz. The starting volume, in millilitres, is mapped to the nearest index
 * and clamped. Confirm maps the chosen index back to millilitres. The unit setting is read once
 * when the view is built and captured by the confirm handler.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.DialogWaterPickerBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.healthcare.bloodpressure.ai.R;

/**
 * Bottom sheet to pick the cup volume: 50-1000 ml in steps of 50, or 1-35 oz, as the water unit
 * says. The listener always gets millilitres.
 */
public class WaterDialogPicker extends BaseBottomSheetDialogFragment {

    public interface OnWaterSelectedListener {
        void onWaterSelected(float water);
    }

    private static final int ML_STEP = 50;
    /**
     * 20 steps of 50 make the largest entry 1000 ml.
     */
    private static final int ML_COUNT = 20;
    private static final int OZ_COUNT = 35;

    private DialogWaterPickerBinding binding;
    private float volume;
    private OnWaterSelectedListener listener;

    public static void show(FragmentManager fm, float volume, OnWaterSelectedListener listener) {
        WaterDialogPicker picker = new WaterDialogPicker();
        picker.volume = volume;
        picker.listener = listener;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "WaterDialogPicker");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWaterPickerBinding.inflate(inflater, container, false);
        final boolean metric = AppSettings.getWaterUnit(requireContext()) == 0;
        // count sizes the labels and sets the picker's maximum, so the two stay in step.
        int count = metric ? ML_COUNT : OZ_COUNT;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(metric ? (i + 1) * ML_STEP : i + 1);
        }
        binding.tvUnit.setText(metric ? "ml" : "oz");
        // The labels array has exactly count entries, covering every value from 0 to count-1.
        binding.pickerVolume.setDisplayedValues(labels);
        binding.pickerVolume.setMinValue(0);
        binding.pickerVolume.setMaxValue(count - 1);
        // The current cup, rounded to the nearest entry.
        int index = metric ? Math.round(volume / ML_STEP) - 1 : Math.round(UnitConverter.mlToOz(volume)) - 1;
        binding.pickerVolume.setValue(Math.max(0, Math.min(count - 1, index)));
        binding.btnConfirm.setOnClickListener(v -> {
            // Adding 1 turns the index back into the number shown on the label.
            int picked = binding.pickerVolume.getValue() + 1;
            if (listener != null) {
                // An ounce pick goes through UnitConverter.ozToMl, so the reported millilitres
                // need not be a multiple of 50.
                listener.onWaterSelected(metric ? picked * ML_STEP : UnitConverter.ozToMl(picked));
            }
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}
