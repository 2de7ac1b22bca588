/*
 * Bottom-sheet picker for body weight that keeps the value in kilograms whichever unit is
 * displayed. Choosing kg or lbs only writes the unit to AppSettings. The weight-unit LiveData
 * observed in onCreateView then drives onUnitChanged, which records the unit, marks the selected
 * button and redraws the value view. Edits from the value view are clamped to the shown unit's
 * range, stored in kilograms and shown as text. Confirming hands the kilogram value to the
 * listener and dismisses.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.DialogBodyWeightPickerBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.BodyWeightValueView;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

public class BodyWeightDialogPicker extends BaseBottomSheetDialogFragment implements BodyWeightValueView.ValueListener {

    private DialogBodyWeightPickerBinding binding;
    /**
     * Current weight in kilograms; both branches of onValueChanged store kilograms.
     */
    private float weight = 0;
    // 0: kg, 1: lbs
    @BodyWeightUnit
    private int unit = 0;
    private ValueListener callback;

    private static void onKgUnitClick(View view) {
        AppSettings.getInstance().setWeightUnit(0);
    }

    private static void onLbsUnitClick(View view) {
        AppSettings.getInstance().setWeightUnit(1);
    }

    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onValueChanged(weight);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Runs for every emitted unit, including the value already held when the observer becomes
     * active. The value view gets the stored kilograms plus a flag that is true for kg, so it can
     * draw the same weight in either unit.
     */
    private void onUnitChanged(Integer newUnit) {
        unit = newUnit;

        binding.tvUnitKg.setSelected(newUnit == 0);
        binding.tvUnitLbs.setSelected(newUnit == 1);
        binding.weightValueView.setCallback(this);
        binding.weightValueView.setValue(weight, newUnit == 0);
    }

    /**
     * Called 2000 ms after onResume through ThreadUtils.postDelayed; it returns early if the view
     * was never inflated.
     */
    private void hideHintAnimation() {
        if (binding == null) {
            return;
        }

        binding.ivSwipeHint.clearAnimation();
        binding.ivSwipeHint.setVisibility(View.GONE);
    }

    /**
     * The weight is taken in kilograms. It is set on the instance before show, ready for
     * onCreateView and the first unit update.
     */
    public static void show(FragmentManager fm, float weight, ValueListener callback) {
        BodyWeightDialogPicker picker = new BodyWeightDialogPicker();
        picker.weight = weight;
        picker.callback = callback;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "");
    }

    /**
     * Shows one decimal in the default locale, so 70.04 kg shows as 70.0. In lbs mode the
     * kilograms are converted with kgToLb first.
     */
    private void updateWeightText() {
        float value;
        if (unit == 0) {
            value = weight;
        } else {
            value = UnitConverter.kgToLb(weight);
        }
        binding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f", value));
    }

    /**
     * In kg mode, 0 becomes 1.0 and 260 becomes 250, each with a toast. In lbs mode, 600 is stored
     * as lbToKg(550.0) with a toast, and 150 is stored as lbToKg(150). The text is refreshed in
     * every case.
     */
    @Override
    public void onValueChanged(float value) {
        if (unit == 0) {
            if (value < 1.0F) {
                weight = 1.0F;
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, "1.0kg - 250.0kg"), Toast.LENGTH_SHORT).show();
            } else if (value > 250.0F) {
                weight = 250.0F;
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, "1.0kg - 250.0kg"), Toast.LENGTH_SHORT).show();
            } else {
                weight = value;
            }
        } else {
            if (value < 1.0F) {
                weight = UnitConverter.lbToKg(1.0F);
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, "1.0lbs - 550.0lbs"), Toast.LENGTH_SHORT).show();
            } else if (value > 550.0F) {
                weight = UnitConverter.lbToKg(550.0F);
                Toast.makeText(getContext(), getString(R.string.valid_weight_required, "1.0lbs - 550.0lbs"), Toast.LENGTH_SHORT).show();
            } else {
                weight = UnitConverter.lbToKg(value);
            }
        }
        updateWeightText();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBodyWeightPickerBinding.inflate(inflater, container, false);
        binding.tvUnitKg.setOnClickListener(BodyWeightDialogPicker::onKgUnitClick);
        binding.tvUnitLbs.setOnClickListener(BodyWeightDialogPicker::onLbsUnitClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        AppSettings.getInstance().liveSettings.getWeightUnit().observe(this, this::onUnitChanged);
        return binding.getRoot();
    }

    /**
     * Clearing the value view's callback keeps later value events from reaching this fragment
     * after its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.weightValueView.setCallback(null);
            binding.ivSwipeHint.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The hint shows only when isGuidePending allows it for 3, and it is hidden after 2000
            // ms. Any error here is only logged.
            if (AppSettings.isGuidePending(getContext(), 3)) {
                binding.ivSwipeHint.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.translate_h);
                binding.ivSwipeHint.startAnimation(slideUp);
                ThreadUtils.postDelayed(this::hideHintAnimation, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the confirmed weight in kilograms.
     */
    public interface ValueListener {
        void onValueChanged(float weight);
    }
}
