package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogBottomSetAgeBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.healthcare.bloodpressure.ai.R;

/**
 * Bottom sheet that edits the user's age in years. Save hands the number to the listener, which
 * dismisses the dialog; an empty field or 0 is not reported, since 0 means unset.
 */
public class SetAgeDialog extends BaseBottomSheetDialogFragment {
    private int age;
    private AgeListener listener;

    public static SetAgeDialog show(FragmentManager fm, int age) {
        SetAgeDialog dialog = new SetAgeDialog();
        dialog.age = age;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fm, "SetAgeDialog");
        return dialog;
    }

    public void setListener(AgeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogBottomSetAgeBinding binding = DialogBottomSetAgeBinding.inflate(inflater, container, false);
        if (age > 0) {
            binding.etAge.setText(String.valueOf(age));
        }
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnSave.setOnClickListener(v -> {
            String text = binding.etAge.getText().toString().trim();
            // The field takes at most three digits, so the text always parses.
            int value = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (value > 0 && listener != null) {
                listener.onAgeSet(value);
            }
        });
        return binding.getRoot();
    }

    public interface AgeListener {
        void onAgeSet(int age);
    }
}
