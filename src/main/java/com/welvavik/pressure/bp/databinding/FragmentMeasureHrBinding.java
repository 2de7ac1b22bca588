/*
 * Binds the back button, progress bar, SurfaceView, tvBpm and tvTip views of the measurement
 * layout under a FrameLayout root. inflate inflates detached, attaches to the parent only on
 * request, then hands the root to bind. bind resolves the five ids in declaration order and throws
 * on the first one not found. Callers therefore get either a binding with every field non-null or
 * an exception, never a partial binding.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for fragment_measure_hr: camera preview, pulse, hint and progress of a measurement.
 */
public final class FragmentMeasureHrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as SurfaceView, so the generic lookup in bind throws ClassCastException on assignment if
   * the layout puts a different view class under surface_view.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvTip;

  private FragmentMeasureHrBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ProgressBar progressBar,
      @NonNull SurfaceView surfaceView,
      @NonNull TextView tvBpm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progressBar = progressBar;
    this.surfaceView = surfaceView;
    this.tvBpm = tvBpm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_measure_hr, parent, false);
    // Only the caller's flag decides attachment; a true flag with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureHrBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // Order matters only for the error: if btn_back and tv_tip are both missing, the exception
    // names btn_back because it is checked first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentMeasureHrBinding((FrameLayout) rootView, btnBack, progressBar, surfaceView, tvBpm, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
