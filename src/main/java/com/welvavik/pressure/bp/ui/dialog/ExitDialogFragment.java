package com.welvavik.pressure.bp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogExitBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

/**
 * Asks before leaving the app from the home tab. Exit and cancel each report to the listener and
 * dismiss; closing the dialog any other way counts as cancel.
 */
public class ExitDialogFragment extends BaseDialogFragment {
    private ExitListener listener;

    public static ExitDialogFragment show(FragmentManager fm, ExitListener listener) {
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.listener = listener;
        dialog.show(fm, "ExitDialog");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogExitBinding binding = DialogExitBinding.inflate(inflater, container, false);
        binding.btnExit.setOnClickListener(v -> onExitClick());
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    private void onExitClick() {
        ExitListener exitListener = listener;
        // Cleared first so that the dismiss below is not also reported as a cancel.
        listener = null;
        dismissAllowingStateLoss();
        if (exitListener != null) {
            exitListener.onExit();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ExitListener {
        void onExit();

        void onCancel();
    }
}
