/*
 * Binding base for dialog_water_picker. It exposes the confirm CustomTextView, the platform
 * NumberPicker for volumes and the unit CustomTextView as final fields, which the concrete
 * subclass sets once through the protected constructor. The inflate and bind overloads without a
 * component supply DataBindingUtil's default component and forward to the overloads that take one.
 * Those pass R.layout.dialog_water_picker to the library so it can build or find the subclass
 * mapped to that layout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for dialog_water_picker, the cup volume picker sheet: the volumes, the unit and OK.
 */
public abstract class DialogWaterPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnConfirm;

  @NonNull
  public final NumberPicker pickerVolume;

  @NonNull
  public final CustomTextView tvUnit;

  /**
   * Parameters are matched by position (confirm, picker, unit), and the subclass draws them from
   * slots 3, 1 and 2.
   */
  protected DialogWaterPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnConfirm,
      NumberPicker pickerVolume,
      CustomTextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.pickerVolume = pickerVolume;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogWaterPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, a non-null root only lends its
    // layout params.
    return ViewDataBinding.<DialogWaterPickerBinding>inflateInternal(inflater, R.layout.dialog_water_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaterPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the tree is returned detached.
    return ViewDataBinding.<DialogWaterPickerBinding>inflateInternal(inflater, R.layout.dialog_water_picker, null, false, component);
  }

  public static DialogWaterPickerBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWaterPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_water_picker casts here, because the library picks the
    // binding class by that layout id.
    return (DialogWaterPickerBinding)bind(component, view, R.layout.dialog_water_picker);
  }
}
