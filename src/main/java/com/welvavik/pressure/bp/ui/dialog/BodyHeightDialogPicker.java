/*
 * Bottom-sheet picker for body height that keeps the value in centimetres whatever unit is shown.
 * The unit buttons only write the unit to AppSettings. The picker learns of the change through the
 * height-unit LiveData observed in onCreateView, whose handler updates the unit field, the button
 * selection and the value view. Values coming back from the value view are clamped, stored in
 * centimetres and shown as text. The confirm button passes the centimetre value to the caller's
 * listener before dismissing.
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

import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.DialogBodyHeightPickerBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.BodyHeightValueView;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

public class BodyHeightDialogPicker extends BaseBottomSheetDialogFragment implements BodyHeightValueView.ValueListener {

    private DialogBodyHeightPickerBinding binding;
    /**
     * Current height in centimetres; onValueChanged stores centimetres in both unit modes.
     */
    private float height = 0;
    // 0: cm, 1: ft
    @BodyHeightUnit
    private int unit = 0;
    private ValueListener callback;

    private static void onMetricUnitClick(View view) {
        AppSettings.getInstance().setHeightUnit(0);
    }

    private static void onImperialUnitClick(View view) {
        AppSettings.getInstance().setHeightUnit(1);
    }

    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onValueChanged(height);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Also runs when the observer first becomes active and the LiveData already holds a value. The
     * stored centimetre height is re-sent with a flag that is true for centimetres, so the value
     * view redraws the same height in the new unit.
     */
    private void onUnitChanged(Integer newUnit) {
        unit = newUnit;

        binding.tvUnitCm.setSelected(newUnit == 0);
        binding.tvUnitFt.setSelected(newUnit == 1);
        binding.heightValueView.setCallback(this);
        binding.heightValueView.setValue(height, newUnit == 0);
    }

    /**
     * Runs 2000 ms after onResume, so it returns early if no binding was ever created.
     */
    private void hideHintAnimation() {
        if (binding == null) {
            return;
        }

        binding.ivSwipeHint.clearAnimation();
        binding.ivSwipeHint.setVisibility(View.GONE);
    }

    /**
     * The height is taken in centimetres. The fields are set directly on the new instance before
     * show, so they are in place when onCreateView and the unit observer first run.
     */
    public static void show(FragmentManager fm, float height, ValueListener callback) {
        BodyHeightDialogPicker picker = new BodyHeightDialogPicker();
        picker.height = height;
        picker.callback = callback;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "");
    }

    /**
     * Formats to one decimal in the default locale, so 172.46 cm shows as 172.5, and in some
     * locales the separator is a comma. In feet mode the centimetres go through cmToFeet first.
     */
    private void updateHeightText() {
        float value;
        if (unit == 0) {
            value = height;
        } else {
            value = UnitConverter.cmToFeet(height);
        }
        binding.tvHeight.setText(String.format(Locale.getDefault(), "%.1f", value));
    }

    /**
     * Clamps the value to the range of the unit on screen and shows a toast whenever it clamps. In
     * centimetres, 0.5 becomes 1.0 and 300 becomes 250. In feet, 9 is stored as feetToCm(8.0), and
     * an in-range 5.5 is stored as feetToCm(5.5).
     */
    @Override
    public void onValueChanged(float value) {
        if (unit == 0) {
            if (value < 1.0F) {
                height = 1.0F;
                Toast.makeText(getContext(), getString(R.string.valid_height_required, "1.0cm - 250.0cm"), Toast.LENGTH_SHORT).show();
            } else if (value > 250.0F) {
                height = 250.0F;
                Toast.makeText(getContext(), getString(R.string.valid_height_required, "1.0cm - 250.0cm"), Toast.LENGTH_SHORT).show();
            } else {
                height = value;
            }
        } else {
            if (value < 1.0F) {
                height = UnitConverter.feetToCm(1.0F);
                Toast.makeText(getContext(), getString(R.string.valid_height_required, "1.0ft - 8.0ft"), Toast.LENGTH_SHORT).show();
            } else if (value > 8.0F) {
                height = UnitConverter.feetToCm(8.0F);
                Toast.makeText(getContext(), getString(R.string.valid_height_required, "1.0ft - 8.0ft"), Toast.LENGTH_SHORT).show();
            } else {
                height = UnitConverter.feetToCm(value);
            }
        }
        updateHeightText();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBodyHeightPickerBinding.inflate(inflater, container, false);
        binding.tvUnitCm.setOnClickListener(BodyHeightDialogPicker::onMetricUnitClick);
        binding.tvUnitFt.setOnClickListener(BodyHeightDialogPicker::onImperialUnitClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        AppSettings.getInstance().liveSettings.getHeightUnit().observe(this, this::onUnitChanged);
        return binding.getRoot();
    }

    /**
     * Detaches the value view's callback so it stops calling into this fragment once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.heightValueView.setCallback(null);
            binding.ivSwipeHint.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The hint shows only when isGuidePending allows it for 3, and it is hidden after 2000
            // ms. hideHintAnimation tolerates a null binding, and any error here is only logged.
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
     * Receives the confirmed height in centimetres.
     */
    public interface ValueListener {
        void onValueChanged(float height);
    }
}
