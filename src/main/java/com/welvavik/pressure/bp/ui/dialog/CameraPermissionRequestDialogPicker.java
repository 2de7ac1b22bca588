/*
 * Bottom sheet with a single allow button that cannot be cancelled or swiped away. Pressing the
 * button calls the caller's ConfirmListener and then dismisses the sheet.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogCameraPermissionPickerBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.healthcare.bloodpressure.ai.R;

public class CameraPermissionRequestDialogPicker extends BaseBottomSheetDialogFragment {
    private DialogCameraPermissionPickerBinding binding;
    private ConfirmListener callback;

    private void setupListeners() {
        binding.btnAllow.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The listener runs before dismissal; with a null listener the sheet just closes.
     */
    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onConfirmed();
        }
        dismissAllowingStateLoss();
    }

    public static void show(FragmentManager fm, ConfirmListener callback) {
        CameraPermissionRequestDialogPicker picker = new CameraPermissionRequestDialogPicker();
        picker.callback = callback;
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        picker.show(fm, "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCameraPermissionPickerBinding.inflate(
                inflater, container, false);
        setupListeners();
        return binding.getRoot();
    }

    /**
     * Runs on every start, after the dialog exists. setCancelable(false) stops back presses and
     * outside touches from closing it, and making the sheet non-hideable stops a downward drag
     * from hiding it, so the allow button is the sheet's own way out.
     */
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        // design_bottom_sheet is the Material bottom sheet's container view; if it is not found,
        // the drag rule is skipped.
        View bottomSheet = dialog.findViewById(
                R.id.design_bottom_sheet
        );
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior =
                    BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }


    public interface ConfirmListener {
        void onConfirmed();
    }
}
