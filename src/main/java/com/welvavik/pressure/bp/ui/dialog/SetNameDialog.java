/*
 * Prefills the field with the given name and wires two buttons: cancel dismisses, and save trims
 * the text and passes it to the listener set through setListener. Save does not dismiss the sheet
 * itself. A blank entry, or no listener, leaves the sheet open with nothing reported.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogBottomSetNameBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.healthcare.bloodpressure.ai.R;

/**
 * Bottom sheet that edits the user's name. Save hands the trimmed text to the listener, which
 * dismisses the dialog; an empty name is not reported.
 */
public class SetNameDialog extends BaseBottomSheetDialogFragment {
    private String name;
    private NameListener listener;

    /**
     * Returns the instance so the caller can attach a listener after show; the listener is read
     * only when save is tapped, so that order works.
     */
    public static SetNameDialog showDialog(FragmentManager fm, String name) {
        SetNameDialog dialog = new SetNameDialog();
        dialog.name = name;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fm, "SetNameDialog");
        return dialog;
    }

    public void setListener(NameListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogBottomSetNameBinding binding = DialogBottomSetNameBinding.inflate(inflater, container, false);
        binding.etName.setText(name);
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.btnSave.setOnClickListener(v -> {
            // Trimming turns "  abc " into "abc" and makes a spaces-only entry count as empty.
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
