/*
 * Shows the stored credit balance and a watch-ad button whose label carries the reward size from
 * remote config. Tapping the button asks the ad view model to load and show a rewarded ad. The
 * view model's reward LiveData is observed here: a true value adds that same reward count to the
 * stored credits and closes the dialog. The reward read when the view is built is the amount
 * granted, even if the config changes later.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.databinding.FragmentDialogGetMoreCreditBinding;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

/**
 * Offers AI doctor credits for watching a rewarded ad (through AdViewModel).
 */
public class GetMoreCreditDialogFragment extends BaseDialogFragment {
    /**
     * Fragment tag passed to show so the dialog can be found in the FragmentManager.
     */
    private static final String TAG = "GetMoreCreditDialog";
    private FragmentDialogGetMoreCreditBinding binding;

    public static void show(FragmentManager fm) {
        new GetMoreCreditDialogFragment().show(fm, TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDialogGetMoreCreditBinding.inflate(inflater, container, false);
        // Read once, so the button label and the credits added on reward always agree.
        int reward = RemoteConfigManager.getInstance().getFreeCreditNum();
        binding.tvCredits.setText(getString(R.string.ai_doctor_credits, AppSettings.getCredits(requireContext())));
        binding.btnWatchAd.setText(getString(R.string.credit_watch_ad, reward));
        // ViewModelProvider(this) scopes the AdViewModel to this fragment, so its reward LiveData
        // belongs to this dialog alone.
        AdViewModel adViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        adViewModel.getRewardEarnedLiveData().observe(this, earned -> {
            // Boolean.TRUE.equals treats both null and false as no reward, so only an explicit
            // true grants credits.
            if (Boolean.TRUE.equals(earned)) {
                AppSettings.addCredits(requireContext(), reward);
                dismissAllowingStateLoss();
            }
        });
        // requireActivity throws if the fragment is no longer attached when the button is tapped.
        binding.btnWatchAd.setOnClickListener(v -> adViewModel.loadAndShowRewardAd(requireActivity()));
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
