/*
 * Preview frames arrive in onPreviewFrame and are read one at a time on a computation thread; a
 * picked image is loaded on an io thread and goes through the same read, and any text found goes
 * to save. Three pieces of state gate this: decoding drops frames while one is read, found ends
 * camera use and frame reading once save runs, and a visible btnAlbum pauses frame reading while a
 * picked image is shown. Reads are kept in disposables; the history insert is not.
 */
package com.welvavik.pressure.bp.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.QRCodeModel;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.FragmentScanBinding;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.CameraPreview;
import com.welvavik.pressure.bp.ui.dialog.CameraPermissionRequestDialogPicker;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * The QR code scanner: the camera preview with a moving scan line once the camera permission is
 * granted, or the "no permission" panel that leads to the app settings. The permission is asked
 * once per visit, after CameraPermissionRequestDialogPicker explains it. The camera's preview
 * frames (android.hardware.Camera, shown in a SurfaceView inside viewFinder) and an image picked
 * from the album (shown in ivImg) are read with ZXing; the first code found is saved in the scan
 * history and its result opened. The torch button shows where the camera has a torch.
 */
public class ScanActivity extends BaseActivity implements Camera.PreviewCallback {

    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored.
     */
    private static final int REQUEST_CAMERA = 302;

    private FragmentScanBinding binding;
    /**
     * Set before the explanation dialog, so every later resume without the permission shows the
     * settings panel instead of asking again; a new activity instance asks afresh.
     */
    private boolean permissionAsked = false;
    private CameraPreview preview;
    private int frameWidth;
    private int frameHeight;
    /**
     * True from the moment a frame is handed off until doFinally on the main thread; frames
     * arriving in between are dropped, not queued.
     */
    private boolean decoding = false;
    /**
     * Set by save and never cleared, so after a code is found the camera is not reopened and no
     * further frame is read.
     */
    private boolean found = false;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered as a field so the launcher exists before the activity starts, as
     * registerForActivityResult requires; the callback gets null when the picker is dismissed.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickImage =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImagePicked);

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
        // Leads to this app's details page in system settings; a permission granted there is
        // picked up by the check in onResume on return.
        binding.btnEnable.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
        binding.btnImgLight.setOnClickListener(v -> switchTorch());
        binding.btnImgPick.setOnClickListener(v -> pickImage.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        // btnAlbum closes the picked image; its visibility is the picked-image state that
        // onPreviewFrame checks.
        binding.btnAlbum.setOnClickListener(v -> closeImage());
        binding.loadingView.setVisibility(View.GONE);
        SurfaceView surfaceView = new SurfaceView(this);
        binding.viewFinder.addView(surfaceView);
        preview = new CameraPreview(surfaceView.getHolder(), this);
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
            // showPreview(false) just made the panel visible; it is hidden again so only the
            // explanation dialog shows on the first ask.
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
        // Cleared on every call, so the denied state leaves no sweep on the hidden bar and the
        // granted state starts a fresh one.
        binding.viewScanBar.clearAnimation();
        binding.viewScanBar.setVisibility(granted ? View.VISIBLE : View.GONE);
        if (granted) {
            openCamera();
            // Moves the bar from the top of its parent down by nine tenths of the parent's height
            // in 2000 ms, then back in reverse, without end.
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
            // An empty result array, as when the request is cancelled, counts as denied and shows
            // the panel.
            showPreview(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.viewScanBar.clearAnimation();
        // The camera is let go on every pause; onResume reopens it through showPreview while the
        // permission still holds.
        preview.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        preview.detach();
    }

    private void openCamera() {
        // No second open when the camera is already held, as when showPreview runs again, and none
        // after a code was found.
        if (preview.getCamera() != null || found) {
            return;
        }
        try {
            Camera camera = preview.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The torch button shows only when torch mode is listed; ivFlash starts dimmed at 0.4
            // alpha, the off look that switchTorch also uses.
            binding.btnImgLight.setVisibility(flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)
                    ? View.VISIBLE : View.GONE);
            binding.ivFlash.setAlpha(0.4f);
            Camera.Size size = parameters.getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            // The screen is held upright; the back camera's sensor lies on its side.
            camera.setDisplayOrientation(90);
            preview.start();
        } catch (RuntimeException e) {
            e.printStackTrace();
            preview.release();
            // Any runtime failure while opening or configuring releases the camera and shows the
            // unavailable tip in place of a scan.
            binding.scanStatusTip.setText(R.string.camera_unavailable);
        }
    }

    private void switchTorch() {
        Camera camera = preview.getCamera();
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Any flash mode other than torch counts as off, so the first press turns the torch on and
        // the next sets it to off.
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        binding.ivFlash.setAlpha(on ? 1f : 0.4f);
    }

    /**
     * Reads one preview frame (NV21: its luma plane is the grey image) unless a frame is still
     * being read or a picked image is shown.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        int width = frameWidth, height = frameHeight;
        // Only the luma plane, width times height bytes, has to be present; the chroma after it is
        // never read.
        if (decoding || found || data == null || data.length < width * height
                || binding.btnAlbum.getVisibility() == View.VISIBLE) {
            return;
        }
        decoding = true;
        // The whole uncropped frame is read as it comes from the camera, without mirroring;
        // Maybe.fromCallable completes empty when read returns null, so only a found text reaches
        // save.
        disposables.add(Maybe.fromCallable(() -> read(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> decoding = false)
                .subscribe(this::save, Throwable::printStackTrace));
    }

    /**
     * Shows the picked image over the camera and reads it; says so when it holds no code.
     */
    private void onImagePicked(@Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.scanStatusTip.setText(null);
        // BitmapFactory returns null for data it cannot decode, which Single.fromCallable turns
        // into an error; that error, or one from opening the stream, reaches the error handler and
        // its no-code message.
        disposables.add(Single.fromCallable(() -> {
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        return BitmapFactory.decodeStream(in);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(bitmap -> {
                    // Runs on the main thread; making btnAlbum visible pauses preview-frame
                    // reading while the image is shown.
                    binding.ivImg.setImageBitmap(bitmap);
                    binding.btnAlbum.setVisibility(View.VISIBLE);
                    binding.tvTipTitle.setText(R.string.scan_image_back);
                })
                .observeOn(Schedulers.computation())
                .flatMapMaybe(bitmap -> Maybe.fromCallable(() -> read(luminance(bitmap))))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.loadingView.setVisibility(View.GONE))
                .subscribe(this::save, error -> binding.scanStatusTip.setText(R.string.scan_no_qr_code),
                        () -> binding.scanStatusTip.setText(R.string.scan_no_qr_code)));
    }

    /**
     * Hiding btnAlbum lets onPreviewFrame read frames again; the title and status texts set for
     * the image are cleared.
     */
    private void closeImage() {
        binding.btnAlbum.setVisibility(View.GONE);
        binding.ivImg.setImageDrawable(null);
        binding.scanStatusTip.setText(null);
        binding.tvTipTitle.setText(null);
    }

    private static LuminanceSource luminance(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // One ARGB int per pixel, so a large picked image needs a buffer of width times height
        // ints.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new RGBLuminanceSource(width, height, pixels);
    }

    /**
     * The text of the QR code in the source, or null when it holds none.
     */
    @Nullable
    private static String read(LuminanceSource source) {
        try {
            // TRY_HARDER spends more time looking for a code; every ReaderException, such as no
            // code found or a bad checksum, becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Keeps the code in the scan history, then shows its result in place of the scanner.
     */
    private void save(String text) {
        // found is set before the insert, so frames arriving meanwhile are ignored and a resume
        // does not reopen the camera; a picked image reaches this method as well.
        found = true;
        preview.release();
        QRCodeModel qrCode = new QRCodeModel();
        qrCode.setRecordTime(System.currentTimeMillis());
        qrCode.setText(text);
        // Not disposed with the screen: the code must be saved even if the user leaves.
        Completable.fromAction(() -> ScanHistoryRepository.getInstance().getQrCodeDao().insert(qrCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Runs on the main thread after the insert succeeds; if it fails, the trace is
                    // printed and the scanner stays open with its camera released.
                    ScanResultActivity.launch(this, qrCode);
                    finish();
                }, Throwable::printStackTrace);
    }
}
