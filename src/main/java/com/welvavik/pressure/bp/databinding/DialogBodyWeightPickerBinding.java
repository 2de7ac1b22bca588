/*
 * Exposes the six views of the weight picker sheet as final fields set once in the constructor.
 * Its inflate and bind entry points all resolve to R.layout.dialog_body_weight_picker. The
 * overloads without a component hand DataBindingUtil's default one to the deprecated versions,
 * which call inflateInternal or bind.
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
import com.welvavik.pressure.bp.widget.BodyWeightValueView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for dialog_body_weight_picker, the weight picker sheet: unit tabs, the weight, its ruler
 * and Confirm.
 */
public abstract class DialogBodyWeightPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnConfirm;

  @NonNull
  public final ImageView ivSwipeHint;

  @NonNull
  public final CustomTextView tvUnitKg;

  @NonNull
  public final CustomTextView tvUnitLbs;

  @NonNull
  public final CustomTextView tvWeight;

  @NonNull
  public final BodyWeightValueView weightValueView;

  /**
   * DialogBodyWeightPickerBindingImpl calls this with views from mapBindings' array in this
   * parameter order: btnConfirm from slot 6, tvUnitKg from slot 1 and weightValueView from slot 4.
   */
  protected DialogBodyWeightPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnConfirm,
      ImageView ivSwipeHint,
      CustomTextView tvUnitKg,
      CustomTextView tvUnitLbs,
      CustomTextView tvWeight,
      BodyWeightValueView weightValueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivSwipeHint = ivSwipeHint;
    this.tvUnitKg = tvUnitKg;
    this.tvUnitLbs = tvUnitLbs;
    this.tvWeight = tvWeight;
    this.weightValueView = weightValueView;
  }

  @NonNull
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; LayoutInflater then ignores attachToRoot and the tree is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root still supplies layout params, but the
    // sheet is not added to it.
    return ViewDataBinding.<DialogBodyWeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_weight_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBodyWeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attach set to false, the caller gets a detached tree and must add it
    // itself.
    return ViewDataBinding.<DialogBodyWeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_weight_picker, null, false, component);
  }

  public static DialogBodyWeightPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBodyWeightPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_body_weight_picker; the result is cast to this
    // type.
    return (DialogBodyWeightPickerBinding)bind(component, view, R.layout.dialog_body_weight_picker);
  }
}
