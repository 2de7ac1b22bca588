/*
 * Lets the user pick one of three tracker options and saves the pick as the main function. Each
 * option click only updates selectedFunctionId and redraws all three rows. The confirm button
 * writes the id to AppSettings and then leaves through goToMainWithNotiCheck. That method routes
 * through the notification-permission screen when notifications are off on Android 13 or later.
 */
package com.welvavik.pressure.bp.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.databinding.FragmentTrackerSelectBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

public class TrackerSelectFragment extends BaseFragment {

    private FragmentTrackerSelectBinding binding;
    private boolean fromSplash = false;
    // one of the @MainFunctionID values 0, 1 or 3
    @MainFunctionID
    private int selectedFunctionId;

    /**
     * Below Android 13 (TIRAMISU, API 33), where notifications need no runtime permission, no
     * check is made; from 13 on it asks NotificationManager whether notifications are enabled.
     */
    private void goToMainWithNotiCheck(){
        if(!DensityUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) || ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled()){
            if (fromSplash) {
            AppSettings.markFirstLaunchDone(getContext());
            MainActivity.launchFromGuide(getContext());
            }
            finishActivity();
        } else{
            // Notifications are disabled, ask for the permission first
            if (fromSplash) {
            NotiPermissionActivity.startFromSplash(getContext());
            } else {
                NotiPermissionActivity.startFromMain(getContext());
                finishActivity();
            }
        }
    }

    private void onFirstOptionClick(View view) {
        this.selectedFunctionId = 0;
        refreshSelection();
    }

    private void onSecondOptionClick(View view) {
        this.selectedFunctionId = 1;
        refreshSelection();
    }

    private void onThirdOptionClick(View view) {
        this.selectedFunctionId = 3;
        refreshSelection();
    }

    private void onConfirmClick(View view) {
        AppSettings.getInstance().setMainFunction(getContext(), selectedFunctionId);
        goToMainWithNotiCheck();
    }

    public static TrackerSelectFragment newInstance(boolean fromSplash) {
        TrackerSelectFragment fragment = new TrackerSelectFragment();
        fragment.fromSplash = fromSplash;
        return fragment;
    }

    /**
     * Each row's label, container and check mark follow selectedFunctionId, so exactly one row
     * shows as chosen for 0, 1 or 3, and any other value clears all three.
     */
    private void refreshSelection() {
        binding.optionFirstLabel.setSelected(selectedFunctionId == 0);
        binding.optionFirst.setSelected(selectedFunctionId == 0);
        binding.optionFirstCheck.setVisibility(selectedFunctionId == 0 ? View.VISIBLE : View.GONE);

        binding.optionSecondLabel.setSelected(selectedFunctionId == 1);
        binding.optionSecond.setSelected(selectedFunctionId == 1);
        binding.optionSecondCheck.setVisibility(selectedFunctionId == 1 ? View.VISIBLE : View.GONE);

        binding.optionThirdLabel.setSelected(selectedFunctionId == 3);
        binding.optionThird.setSelected(selectedFunctionId == 3);
        binding.optionThirdCheck.setVisibility(selectedFunctionId == 3 ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTrackerSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The choice starts on the first option each time the view is created, so a recreated view
        // does not keep an earlier pick.
        selectedFunctionId = 0;
        refreshSelection();
        binding.optionFirst.setOnClickListener(v -> onFirstOptionClick(v));
        binding.optionSecond.setOnClickListener(v -> onSecondOptionClick(v));
        binding.optionThird.setOnClickListener(v -> onThirdOptionClick(v));
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(v));
    }
}
