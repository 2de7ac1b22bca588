/*
 * Gives typed access to six views of activity_splash plus its LinearLayout root. inflate produces
 * the tree and passes the root to bind. bind searches for each id in a fixed order and either
 * returns a binding holding all six views or throws a NullPointerException carrying the resource
 * name of the first one missing. No state beyond the view references is kept.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for activity_splash: the last record card and the loading bar.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts rootView to LinearLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View layoutPlaceholder;

  @NonNull
  public final LinearLayout layoutLastRecord;

  @NonNull
  public final TextView tvLastRecordTitle;

  @NonNull
  public final FrameLayout lastRecordContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull View layoutPlaceholder, @NonNull LinearLayout layoutLastRecord, @NonNull TextView tvLastRecordTitle, @NonNull FrameLayout lastRecordContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.layoutPlaceholder = layoutPlaceholder;
    this.layoutLastRecord = layoutLastRecord;
    this.tvLastRecordTitle = tvLastRecordTitle;
    this.lastRecordContainer = lastRecordContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // For example, if lottie_view and layout_placeholder are found but layout_last_record is not,
    // id still holds R.id.layout_last_record when the break leaves the block.
    missingId: {
      id = R.id.lottie_view;
      // findChildViewById returns null when no view under rootView has the id. A view of another
      // class with that id throws ClassCastException on this assignment.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      View layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_last_record;
      LinearLayout layoutLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastRecord == null) {
        break missingId;
      }

      id = R.id.tv_last_record_title;
      TextView tvLastRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRecordTitle == null) {
        break missingId;
      }

      id = R.id.last_record_container;
      FrameLayout lastRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivitySplashBinding((LinearLayout) rootView, lottieView, layoutPlaceholder, layoutLastRecord, tvLastRecordTitle, lastRecordContainer, progressBar);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
