package com.welvavik.pressure.bp.ui.common;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * The back camera shown on a surface, with its preview frames handed to the screen. The screen
 * opens it when it may use the camera and releases it when it leaves; the preview starts once both
 * the camera and the surface are ready.
 */
public class CameraPreview implements SurfaceHolder.Callback {

    private final SurfaceHolder holder;
    private final Camera.PreviewCallback frames;
    private Camera camera;
    private boolean surfaceReady = false;

    public CameraPreview(SurfaceHolder holder, Camera.PreviewCallback frames) {
        this.holder = holder;
        this.frames = frames;
        holder.addCallback(this);
    }

    /**
     * Opens the camera for the screen to set up; throws a RuntimeException when it can't be had.
     */
    public Camera open() {
        camera = Camera.open();
        return camera;
    }

    /**
     * Hands the opened camera's frames on, and shows its preview now or once the surface is ready.
     */
    public void start() {
        camera.setPreviewCallback(frames);
        if (surfaceReady) {
            startPreview();
        }
    }

    @Nullable
    public Camera getCamera() {
        return camera;
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Stops following the surface, whose view is gone.
     */
    public void detach() {
        holder.removeCallback(this);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
    }
}
