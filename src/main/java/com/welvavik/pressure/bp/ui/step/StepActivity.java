/*
 * Shows today's step count against the goal and requests the step permission when it is needed.
 * onCreate draws a zero state, then subscribes to the repository's today-steps stream, with each
 * emission redrawn through showSteps. When the permission comes back granted, StepManager
 * registers its sensor listener again. onDestroy disposes the subscription.
 */
package com.welvavik.pressure.bp.ui.step;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityStepBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * Today's steps against the step goal. Asks for the activity-recognition permission the step
 * counter needs from Android 10 on.
 */
public class StepActivity extends BaseActivity {

    /**
     * Request code checked in onRequestPermissionsResult; results for any other code are ignored.
     */
    private static final int REQUEST_ACTIVITY = 301;

    private ActivityStepBinding binding;
    private Disposable disposable;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, StepActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        // Draws 0 steps first, so the goal and progress show before the repository emits anything.
        showSteps(0);
        disposable = BloodPressureRepository.getInstance().getTodaySteps()
                .subscribe((StepInfo info) -> showSteps(info.getSteps()), Throwable::printStackTrace);
        // ACTIVITY_RECOGNITION became a runtime permission at API 29 (Q), so older devices skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, REQUEST_ACTIVITY);
        }
        PageTracker.trackPage(this, "Step");
    }

    private void showSteps(int steps) {
        // The goal is read on every call, so a changed goal shows on the next emission.
        int goal = AppSettings.getStepGoal(this);
        binding.tvSteps.setText(String.format(Locale.getDefault(), "%d", steps));
        binding.tvGoal.setText(String.format(Locale.getDefault(), "/%d", goal));
        // Integer percent, capped at 100 and 0 when the goal is not positive. For example, 4500
        // steps with a 6000 goal gives 450000 / 6000 = 75, and 9000 steps gives 150, shown as 100.
        int percent = goal > 0 ? Math.min(100, steps * 100 / goal) : 0;
        binding.progressBar.setProgress(percent);
        binding.tvPercent.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled, and then nothing is registered.
        if (requestCode == REQUEST_ACTIVITY && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            StepManager.getInstance().register();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
