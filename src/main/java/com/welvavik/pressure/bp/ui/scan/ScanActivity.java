package com.welvavik.pressure.bp.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.FragmentScanBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.CameraPermissionRequestDialogPicker;

/**
 * The scanner screen: the camera preview with a moving scan line once the camera permission is
 * granted, or the "no permission" panel that leads to the app settings. The permission is asked
 * once per visit, after CameraPermissionRequestDialogPicker explains it. No code decoder is part
 * of this build, so the album, image and torch buttons stay hidden.
 */
public class ScanActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 302;

    private FragmentScanBinding binding;
    private boolean permissionAsked = false;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnBackPermit.setOnClickListener(v -> finish());
        binding.btnScanHistory.setOnClickListener(v -> ScanMainActivity.launch(this));
        binding.btnEnable.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
        binding.btnAlbum.setVisibility(View.GONE);
        binding.btnImgPick.setVisibility(View.GONE);
        binding.btnImgLight.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        PageTracker.trackPage(this, "Scan");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            showPreview(true);
        } else if (!permissionAsked) {
            permissionAsked = true;
            showPreview(false);
            binding.viewNoPermit.setVisibility(View.GONE);
            CameraPermissionRequestDialogPicker.show(getSupportFragmentManager(),
                    () -> requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA));
        } else {
            showPreview(false);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void showPreview(boolean granted) {
        binding.viewFinder.setVisibility(granted ? View.VISIBLE : View.INVISIBLE);
        binding.viewNoPermit.setVisibility(granted ? View.GONE : View.VISIBLE);
        binding.viewScanBar.clearAnimation();
        binding.viewScanBar.setVisibility(granted ? View.VISIBLE : View.GONE);
        if (granted) {
            TranslateAnimation sweep = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
            sweep.setDuration(2000);
            sweep.setRepeatCount(Animation.INFINITE);
            sweep.setRepeatMode(Animation.REVERSE);
            binding.viewScanBar.startAnimation(sweep);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            showPreview(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.viewScanBar.clearAnimation();
    }
}
