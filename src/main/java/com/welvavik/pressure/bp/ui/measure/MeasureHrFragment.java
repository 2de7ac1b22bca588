package com.welvavik.pressure.bp.ui.measure;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.databinding.FragmentMeasureHrBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.common.CameraPreview;
import com.welvavik.pressure.bp.ui.dialog.CameraPermissionRequestDialogPicker;
import com.healthcare.bloodpressure.ai.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * Measures pulse and stress with the back camera and its torch: while a fingertip covers the lens
 * each preview frame gives one brightness sample. After MEASURE_MS of covered frames the samples
 * give the pulse and stress (PulseCalculator); the record is saved and its result opened. Lifting
 * the finger starts over.
 */
public class MeasureHrFragment extends BaseFragment implements Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 303;
    private static final long MEASURE_MS = 20000;
    private static final long SHOW_PULSE_AFTER_MS = 5000;
    /**
     * Mean red-difference chroma (V of NV21, 128 = grey) from which the frame counts as a lit
     * fingertip.
     */
    private static final int MIN_FINGER_RED = 148;

    private FragmentMeasureHrBinding binding;
    private CameraPreview preview;
    private int frameWidth;
    private int frameHeight;
    private boolean permissionAsked = false;
    private boolean finished = false;
    /** Set when a measurement found no clear pulse; its tip stays until the finger is lifted. */
    private boolean failed = false;
    private long lastPulseShown = 0;
    private final PulseCalculator calculator = new PulseCalculator();

    public static MeasureHrFragment newInstance() {
        return new MeasureHrFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMeasureHrBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(v -> finishActivity());
        preview = new CameraPreview(binding.surfaceView.getHolder(), this);
        binding.progressBar.setMax(100);
        showWaiting();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionAsked) {
            permissionAsked = true;
            CameraPermissionRequestDialogPicker.show(getChildFragmentManager(),
                    () -> requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA));
        } else {
            binding.tvTip.setText(R.string.camera_permission_needed);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            binding.tvTip.setText(R.string.camera_permission_needed);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        preview.release();
    }

    private void openCamera() {
        if (preview.getCamera() != null || finished) {
            return;
        }
        try {
            Camera camera = preview.open();
            Camera.Parameters parameters = camera.getParameters();
            // The smallest preview is plenty for a mean brightness and costs the least.
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null && !sizes.isEmpty()) {
                Camera.Size smallest = sizes.get(0);
                for (Camera.Size size : sizes) {
                    if (size.width * size.height < smallest.width * smallest.height) {
                        smallest = size;
                    }
                }
                parameters.setPreviewSize(smallest.width, smallest.height);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            preview.start();
        } catch (RuntimeException e) {
            e.printStackTrace();
            preview.release();
            binding.tvTip.setText(R.string.camera_unavailable);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (finished || binding == null || data == null) {
            return;
        }
        int pixels = frameWidth * frameHeight;
        if (pixels <= 0 || data.length < pixels * 3 / 2) {
            return;
        }
        // NV21: a full-size luma plane, then V and U interleaved at half resolution. Only the
        // middle half of the frame is sampled.
        long luma = 0, red = 0;
        int lumaCount = 0, redCount = 0;
        for (int y = frameHeight / 4; y < frameHeight * 3 / 4; y += 2) {
            for (int x = frameWidth / 4; x < frameWidth * 3 / 4; x += 2) {
                luma += data[y * frameWidth + x] & 0xFF;
                lumaCount++;
                red += data[pixels + (y / 2) * frameWidth + (x & ~1)] & 0xFF;
                redCount++;
            }
        }
        if (lumaCount == 0) {
            return;
        }
        if (red / redCount < MIN_FINGER_RED) {
            failed = false;
            calculator.clear();
            showWaiting();
            return;
        }
        if (failed) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        calculator.add(now, (float) luma / lumaCount);
        long elapsed = calculator.duration();
        binding.tvTip.setText(R.string.measuring_keep_finger);
        binding.progressBar.setProgress((int) Math.min(100, elapsed * 100 / MEASURE_MS));
        if (elapsed >= SHOW_PULSE_AFTER_MS && now - lastPulseShown >= 1000 && calculator.analyse() > 0) {
            lastPulseShown = now;
            binding.tvBpm.setText(String.format(Locale.getDefault(), "%d", calculator.pulse()));
        }
        if (elapsed >= MEASURE_MS) {
            finishMeasure();
        }
    }

    private void showWaiting() {
        binding.tvTip.setText(Html.fromHtml(getString(R.string.finder_turns_red)));
        binding.tvBpm.setText("--");
        binding.progressBar.setProgress(0);
    }

    /**
     * Fewer than three regular intervals means the signal was too weak or only noise: the tip says
     * so until the finger is lifted, and the measurement starts over when it covers the lens again.
     */
    private void finishMeasure() {
        if (calculator.analyse() < 3) {
            calculator.clear();
            showWaiting();
            failed = true;
            binding.tvTip.setText(R.string.measure_failed);
            return;
        }
        finished = true;
        preview.release();
        HrvRecordModel record = new HrvRecordModel();
        long now = System.currentTimeMillis();
        record.setRecordTime(now);
        record.setDataChangesTime(now);
        record.setPulse(calculator.pulse());
        record.setStress(calculator.stress());
        binding.tvBpm.setText(String.format(Locale.getDefault(), "%d", record.getPulse()));
        // Not disposed with the screen: the record must be saved even if the user leaves.
        Completable.fromAction(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (getActivity() != null) {
                        MeasureResultActivity.launchFromAdd(getActivity(), record);
                        finishActivity();
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        preview.detach();
        binding = null;
    }
}
