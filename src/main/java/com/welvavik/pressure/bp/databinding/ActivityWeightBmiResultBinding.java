/*
 * Exposes the views of activity_weight_bmi_result as final fields, with static factories that
 * create the binding. The views are the weight, unit, height, BMI, level and time texts, a level
 * image, a WeightBmiLevelView, and the back, delete, edit and done controls. The inflate overloads
 * without a component fetch DataBindingUtil's default component and forward. The component
 * overloads pass this layout's id to ViewDataBinding.inflateInternal, which inflates the views and
 * picks the concrete binding. The bind methods do the same for a view already inflated from this
 * layout.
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
import com.welvavik.pressure.bp.widget.WeightBmiLevelView;

/**
 * Binding for activity_weight_bmi_result, the weight and BMI result: weight, height, BMI, its
 * level bar, and Done.
 */
public abstract class ActivityWeightBmiResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnEdit;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final WeightBmiLevelView levelView;

  @NonNull
  public final CustomTextView tvBmi;

  @NonNull
  public final CustomTextView tvHeight;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvWeight;

  @NonNull
  public final CustomTextView tvWeightUnit;

  /**
   * Parameters follow the alphabetical field order, and a subclass passing views by position must
   * match it; several CustomTextView arguments sit side by side, so a swap would still compile but
   * bind the wrong text.
   */
  protected ActivityWeightBmiResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView btnDelete,
      CustomTextView btnDone,
      CustomTextView btnEdit,
      ImageView ivLevel,
      WeightBmiLevelView levelView,
      CustomTextView tvBmi,
      CustomTextView tvHeight,
      CustomTextView tvLevel,
      CustomTextView tvTime,
      CustomTextView tvWeight,
      CustomTextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnEdit = btnEdit;
    this.ivLevel = ivLevel;
    this.levelView = levelView;
    this.tvBmi = tvBmi;
    this.tvHeight = tvHeight;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  public static ActivityWeightBmiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightBmiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the new views, and they are added to it
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityWeightBmiResultBinding>inflateInternal(inflater, R.layout.activity_weight_bmi_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightBmiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightBmiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root gets no container layout params and is left detached.
    return ViewDataBinding.<ActivityWeightBmiResultBinding>inflateInternal(inflater, R.layout.activity_weight_bmi_result, null, false, component);
  }

  public static ActivityWeightBmiResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightBmiResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is resolved from the activity_weight_bmi_result layout id, so the cast
    // assumes the view was inflated from that layout.
    return (ActivityWeightBmiResultBinding)bind(component, view, R.layout.activity_weight_bmi_result);
  }
}
