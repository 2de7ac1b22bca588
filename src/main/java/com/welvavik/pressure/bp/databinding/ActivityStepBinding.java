/*
 * Exposes the back button, progress bar and goal, percent and step text views of activity_step as
 * final fields, and provides static factories that create the binding. The inflate overloads
 * without a component fetch DataBindingUtil's default component and forward to the component
 * overloads. Those pass the activity_step layout id to ViewDataBinding.inflateInternal, which
 * inflates the views and picks the concrete binding class. The bind methods resolve a binding for
 * a view that is already inflated, using the same layout id.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_step, the step counter: steps, goal and progress.
 */
public abstract class ActivityStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvGoal;

  @NonNull
  public final CustomTextView tvPercent;

  @NonNull
  public final CustomTextView tvSteps;

  /**
   * The subclass looks up every view before calling this, so the fields are set once here and
   * never change afterwards; the local field count goes straight to ViewDataBinding.
   */
  protected ActivityStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ProgressBar progressBar,
      CustomTextView tvGoal,
      CustomTextView tvPercent,
      CustomTextView tvSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.progressBar = progressBar;
    this.tvGoal = tvGoal;
    this.tvPercent = tvPercent;
    this.tvSteps = tvSteps;
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // detached for the caller to place.
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, null, false, component);
  }

  public static ActivityStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the activity_step layout id, so the cast holds only for a
    // view inflated from that layout.
    return (ActivityStepBinding)bind(component, view, R.layout.activity_step);
  }
}
