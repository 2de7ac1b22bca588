/*
 * Puts the starting value into an edit field and the allowed range into a label, then validates on
 * confirm. onConfirm parses the trimmed text into a long, keeping -1 when the text is empty, holds
 * a non-digit or is ten or more characters long. It then compares the value with min and max, both
 * inclusive. Only a value inside the range is cast to int and passed to the listener, and the
 * dialog is dismissed afterwards.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.databinding.DialogInputBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;
import com.welvavik.pressure.bp.ui.common.DialogResultListener;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Asks for a whole number between min and max, starting from value. An empty or out-of-range
 * entry is refused with a message and the dialog stays open; a valid one goes to the listener.
 */
public class InputDialogFragment extends BaseDialogFragment {

    private DialogInputBinding binding;
    private int value;
    private int min;
    private int max;
    private DialogResultListener listener;

    public static InputDialogFragment newInstance(int value, int min, int max, DialogResultListener listener) {
        InputDialogFragment fragment = new InputDialogFragment();
        fragment.value = value;
        fragment.min = min;
        fragment.max = max;
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogInputBinding.inflate(inflater, container, false);
        binding.etInput.setText(String.valueOf(value));
        binding.tvRange.setText(String.format(Locale.getDefault(), "%d - %d", min, max));
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnConfirm.setOnClickListener(v -> onConfirm());
        return binding.getRoot();
    }

    private void onConfirm() {
        String text = binding.etInput.getText().toString().trim();
        // The sentinel -1 is refused by the range check whenever min is 0 or more, so unparsable
        // text shows the range toast.
        long entered = -1;
        // isDigitsOnly rejects a minus sign or a decimal point. The limit of nine digits caps the
        // value at 999,999,999, so parseLong cannot fail and the later int cast cannot overflow;
        // "1234567890" keeps -1 and is refused.
        if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text) && text.length() < 10) {
            entered = Long.parseLong(text);
        }
        // With min 30 and max 250, an entry of "25" shows the toast with "30 - 250" and leaves the
        // dialog open, while "30" and "250" are both accepted.
        if (entered < min || entered > max) {
            Toast.makeText(getContext(), getString(R.string.input_toast,
                    String.format(Locale.getDefault(), "%d - %d", min, max)), Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            // The cast is lossless because entered lies between two int bounds.
            listener.onResult((int) entered);
        }
        dismissAllowingStateLoss();
    }
}
