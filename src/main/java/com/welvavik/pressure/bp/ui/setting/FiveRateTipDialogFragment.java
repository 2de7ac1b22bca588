/*
 * Shows the rating dialog and records the user's answer before closing it. show adds a fresh
 * instance under a fixed tag, and onCreateView wires the two buttons. Each button writes its
 * AppSettings.RateState flag first and then dismisses.
 */
package com.welvavik.pressure.bp.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.databinding.DialogFiveRateBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

/**
 * Asks for a five-star rating. Rate opens the app's store page; later only closes the dialog.
 * Either answer is kept in AppSettings.RateState, which decides when the result screen asks again.
 */
public class FiveRateTipDialogFragment extends BaseDialogFragment {

    public static void show(FragmentManager fm) {
        new FiveRateTipDialogFragment().show(fm, "FiveRateTip");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFiveRateBinding binding = DialogFiveRateBinding.inflate(inflater, container, false);
        binding.btnLater.setOnClickListener(this::onLaterClick);
        binding.btnRate.setOnClickListener(this::onRateClick);
        return binding.getRoot();
    }

    private void onLaterClick(View view) {
        AppSettings.RateState.setRateLater(requireContext());
        // dismissAllowingStateLoss lets the tap close the dialog even after the host's state is
        // saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    private void onRateClick(View view) {
        // The rated flag is written before the store page is opened.
        AppSettings.RateState.setRated(requireContext());
        // The store URL is built from this app's own package name, so it follows whatever package
        // is installed.
        DensityUtils.openUrl(getContext(), "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
        dismissAllowingStateLoss();
    }
}
