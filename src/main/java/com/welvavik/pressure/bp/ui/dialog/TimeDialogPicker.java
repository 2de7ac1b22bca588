/*
 * Hands a copy of the caller's five date-time fields to the picker view when the view is built,
 * and reads them back on confirm. Confirm calls the listener before dismissing. Cancel dismisses
 * without calling it.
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

import com.welvavik.pressure.bp.databinding.DialogTimePickerBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.healthcare.bloodpressure.ai.R;

/**
 * Bottom sheet to pick a date and time. Values are year, zero-based month, day, hour, minute, as
 * DateUtils.getDateFields gives them; confirm hands back the picked five.
 */
public class TimeDialogPicker extends BaseBottomSheetDialogFragment {

    public interface TimeSetListener {
        void onTimeSet(int[] ymdhm);
    }

    private DialogTimePickerBinding binding;
    private int[] dateTime;
    private TimeSetListener listener;

    public static void show(int[] ymdhm, FragmentManager fm, TimeSetListener listener) {
        TimeDialogPicker picker = new TimeDialogPicker();
        // ymdhm must not be null, since clone would throw. The copy means the array given to the
        // view is not the caller's own.
        picker.dateTime = ymdhm.clone();
        picker.listener = listener;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "TimeDialogPicker");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTimePickerBinding.inflate(inflater, container, false);
        binding.dateTimePicker.setDateTime(dateTime);
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // Whatever getDateTime returns goes straight to the listener, in the same year,
                // zero-based month, day, hour and minute order.
                listener.onTimeSet(binding.dateTimePicker.getDateTime());
            }
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}
