/*
 * Shows a plain dialog inflated from the ad loading layout; the static showDialog builds it, shows
 * it and hands the instance back in one call.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.FragmentDialogAdLoadingBinding;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;
import com.healthcare.bloodpressure.ai.R;

public class AdLoadingDialogFragment extends BaseDialogFragment {
    private FragmentDialogAdLoadingBinding binding;

    /**
     * Any exception thrown by show is printed and swallowed. The new instance is returned either
     * way, so a caller may hold a fragment that never appeared.
     */
    public static AdLoadingDialogFragment showDialog(FragmentManager fm) {
        AdLoadingDialogFragment adLoadingDialogFragment = new AdLoadingDialogFragment();
        try {
            adLoadingDialogFragment.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adLoadingDialogFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ad_loading, container, false);
        return binding.getRoot();
    }
}
