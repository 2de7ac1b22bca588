/*
 * Exposes the eleven views of the blood sugar result layout as public final fields, set once by
 * the protected constructor. An instance comes from inflating the layout or from binding an
 * existing root. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which pass R.layout.activity_blood_sugar_result to
 * ViewDataBinding.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_blood_sugar_result, the blood sugar result: the value, its state and level,
 * and Done.
 */
public abstract class ActivityBloodSugarResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnEdit;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvUnit;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * Each argument is stored in the field of the same name, in declaration order. The caller must
   * pass the views in this exact order, because no id is checked here.
   */
  protected ActivityBloodSugarResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      CustomTextView btnDone,
      CustomTextView btnEdit,
      ImageView ivLevel,
      ImageView ivState,
      ImageView ivTip,
      CustomTextView tvLevel,
      CustomTextView tvState,
      CustomTextView tvTime,
      CustomTextView tvUnit,
      CustomTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnEdit = btnEdit;
    this.ivLevel = ivLevel;
    this.ivState = ivState;
    this.ivTip = ivTip;
    this.tvLevel = tvLevel;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityBloodSugarResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies the layout params and gets the view added only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodSugarResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodSugarResultBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodSugarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodSugarResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached until the caller attaches it.
    return ViewDataBinding.<ActivityBloodSugarResultBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_result, null, false, component);
  }

  public static ActivityBloodSugarResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodSugarResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the runtime creates, and the cast expects view to be the
    // root of activity_blood_sugar_result.
    return (ActivityBloodSugarResultBinding)bind(component, view, R.layout.activity_blood_sugar_result);
  }
}
