/*
 * Confirm-style dialog that shows a title and a message from string resources. It reports which of
 * its two buttons was pressed to a DialogResultListener, then dismisses itself.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.welvavik.pressure.bp.databinding.DialogCommonBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;
import com.welvavik.pressure.bp.ui.common.DialogResultListener;
import com.healthcare.bloodpressure.ai.R;

public class CommonDialogFragment extends BaseDialogFragment {
    private DialogCommonBinding binding;
    private DialogResultListener listener;

    /**
     * Defaults used when the fragment is built without newInstance.
     */
    @StringRes
    private int titleRes = R.string.tip;
    @StringRes
    private int messageRes = R.string.tip_item_delete;

    /**
     * Reports 0 for the positive button, while onNegativeClick reports 1. With a null listener the
     * dialog only dismisses.
     */
    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onResult(0);
        }
        dismissAllowingStateLoss();
    }

    private void onNegativeClick(View view) {
        if (listener != null) {
            listener.onResult(1);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Only builds and configures the dialog; the caller must still show it. The resources are read
     * in onCreateView, so they must be set before the view is created.
     */
    public static CommonDialogFragment newInstance(@StringRes int titleRes, @StringRes int messageRes, DialogResultListener listener) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.listener = listener;
        dialog.titleRes = titleRes;
        dialog.messageRes = messageRes;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // titleRes and messageRes are applied here, once each time the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common, container, false);
        binding.tvTitle.setText(titleRes);
        binding.tvMessage.setText(messageRes);
        binding.btnPositive.setOnClickListener(this::onPositiveClick);
        binding.btnNegative.setOnClickListener(this::onNegativeClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
