package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogSetNameBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

/**
 * Edits the user's name. Save hands the trimmed text to the listener, which dismisses the dialog;
 * an empty name is not reported.
 */
public class SetNameDialog extends BaseDialogFragment {
    private String name;
    private NameListener listener;

    public static SetNameDialog show(FragmentManager fm, String name) {
        SetNameDialog dialog = new SetNameDialog();
        dialog.name = name;
        dialog.show(fm, "SetNameDialog");
        return dialog;
    }

    public void setListener(NameListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogSetNameBinding binding = DialogSetNameBinding.inflate(inflater, container, false);
        binding.etName.setText(name);
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnSave.setOnClickListener(v -> {
            String text = binding.etName.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onNameSet(text);
            }
        });
        return binding.getRoot();
    }

    public interface NameListener {
        void onNameSet(String name);
    }
}
