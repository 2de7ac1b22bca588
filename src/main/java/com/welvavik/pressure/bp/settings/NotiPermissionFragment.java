/*
 * Asks for the notification permission and then leaves the screen. The allow button leaves at once
 * when the permission is already held. Otherwise it requests the permission, using code 11 when a
 * rationale would show and 10 when it would not. onRequestPermissionsResult combines that code
 * with the current rationale state to tell an ordinary denial from a permanent one. Every outcome
 * ends in goToMain, either directly or from the next onResume after a detour to the app settings
 * has set returnedFromSettings.
 */
package com.welvavik.pressure.bp.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentNotiPermissionBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.healthcare.bloodpressure.ai.R;

public class NotiPermissionFragment extends BaseFragment {

    private FragmentNotiPermissionBinding binding;
    private final int requestCodeDefault = 10;
    private final int requestCodeRationale = 11;
    private final String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
    private boolean fromSplash = false;
    /**
     * Set only after the settings detour; onResume reads it to close the screen when the user
     * comes back.
     */
    private boolean returnedFromSettings = false;


    /**
     * Returns false at the first permission not granted; with the single entry here it checks only
     * POST_NOTIFICATIONS.
     */
    private boolean hasNotificationPermission() {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * From the splash flow it marks the first launch as done and opens the main screen before
     * closing; from the main screen it only closes this activity.
     */
    private void goToMain() {
        if (fromSplash) {
            AppSettings.markFirstLaunchDone(getContext());
            MainActivity.launchFromGuide(getContext());
        }
        finishActivity();
    }

    private boolean shouldShowRationale() {
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                return true;
            }
        }
        return false;
    }

    private void markReturnedFromSettings() {
        this.returnedFromSettings = true;
    }

    private void onAllowClick(View v) {
        if (hasNotificationPermission()) {
            goToMain();
        } else {
            EventTracker.logEvent("NOTI_PERMISSION_REQUEST");
            requestPermissions(permissions, shouldShowRationale() ? requestCodeRationale : requestCodeDefault);
        }

    }

    public static NotiPermissionFragment newInstance(boolean fromSplash) {
        NotiPermissionFragment fragment = new NotiPermissionFragment();
        fragment.fromSplash = fromSplash;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotiPermissionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestCodeDefault || requestCode == requestCodeRationale) {
            if (hasNotificationPermission()) {
                EventTracker.logEvent("NOTI_PERMISSION_GRANTED");
                goToMain();
            } else if (requestCode == requestCodeRationale || shouldShowRationale()) {
                EventTracker.logEvent("NOTI_PERMISSION_DENIED");
                goToMain();
            } else {
                // Permission permanently denied: send the user to the system settings
                EventTracker.logEvent("NOTI_PERMISSION_SETTING");
                DensityUtils.openAppSettings(getContext());
                // The flag is set 100 ms later, so an onResume that runs before then does not yet
                // close the screen; the first onResume after that does.
                ThreadUtils.postDelayed(() -> {
                    NotiPermissionFragment.this.markReturnedFromSettings();
                }, 100L);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (returnedFromSettings) {
            goToMain();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvAllowNoti.setText(Html.fromHtml(getString(R.string.allow_noti)));
        binding.btnAllow.setOnClickListener(v -> onAllowClick(v));
    }
}
