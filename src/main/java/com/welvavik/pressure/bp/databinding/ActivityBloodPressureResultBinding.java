/*
 * Exposes the eleven views of the blood pressure result layout as public final fields, filled once
 * through the protected constructor. Callers get an instance by inflating the layout or by binding
 * a root that is already inflated. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_blood_pressure_result, the blood pressure result: the reading, its level,
 * notes and Done.
 */
public abstract class ActivityBloodPressureResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnEdit;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final CustomTextView tvDiastolic;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvPulse;

  @NonNull
  public final CustomTextView tvSystolic;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * Parameters come in the same order as the fields and are stored as given. If a caller passes
   * views in the wrong order, they land in the wrong fields, checked only against the declared
   * types.
   */
  protected ActivityBloodPressureResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      CustomTextView btnDone,
      CustomTextView btnEdit,
      ImageView ivLevel,
      ImageView ivTip,
      LinearLayout layoutNotes,
      CustomTextView tvDiastolic,
      CustomTextView tvLevel,
      CustomTextView tvPulse,
      CustomTextView tvSystolic,
      CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnEdit = btnEdit;
    this.ivLevel = ivLevel;
    this.ivTip = ivTip;
    this.layoutNotes = layoutNotes;
    this.tvDiastolic = tvDiastolic;
    this.tvLevel = tvLevel;
    this.tvPulse = tvPulse;
    this.tvSystolic = tvSystolic;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityBloodPressureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies the layout params and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodPressureResultBinding>inflateInternal(inflater, R.layout.activity_blood_pressure_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodPressureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller must attach it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityBloodPressureResultBinding>inflateInternal(inflater, R.layout.activity_blood_pressure_result, null, false, component);
  }

  public static ActivityBloodPressureResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodPressureResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create, and the cast assumes that view is
    // the root of activity_blood_pressure_result.
    return (ActivityBloodPressureResultBinding)bind(component, view, R.layout.activity_blood_pressure_result);
  }
}
