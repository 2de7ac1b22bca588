/*
 * Exposes the six views of the height picker sheet as final fields set once by the constructor.
 * Its inflate and bind entry points all resolve to R.layout.dialog_body_height_picker. Overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts,
 * which do the work.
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
import com.welvavik.pressure.bp.widget.BodyHeightValueView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for dialog_body_height_picker, the height picker sheet: unit tabs, the height, its ruler
 * and Confirm.
 */
public abstract class DialogBodyHeightPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnConfirm;

  @NonNull
  public final BodyHeightValueView heightValueView;

  @NonNull
  public final ImageView ivSwipeHint;

  @NonNull
  public final CustomTextView tvHeight;

  @NonNull
  public final CustomTextView tvUnitCm;

  @NonNull
  public final CustomTextView tvUnitFt;

  /**
   * DialogBodyHeightPickerBindingImpl calls this with views taken from mapBindings' array, in this
   * parameter order; for example, tvUnitCm comes from slot 1 and btnConfirm from slot 6.
   */
  protected DialogBodyHeightPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnConfirm,
      BodyHeightValueView heightValueView,
      ImageView ivSwipeHint,
      CustomTextView tvHeight,
      CustomTextView tvUnitCm,
      CustomTextView tvUnitFt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.heightValueView = heightValueView;
    this.ivSwipeHint = ivSwipeHint;
    this.tvHeight = tvHeight;
    this.tvUnitCm = tvUnitCm;
    this.tvUnitFt = tvUnitFt;
  }

  @NonNull
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; root may be null, and then attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; when attachToRoot is
    // true and root is non-null, the sheet is added to root.
    return ViewDataBinding.<DialogBodyHeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_height_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBodyHeightPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the sheet comes back detached for the caller to place.
    return ViewDataBinding.<DialogBodyHeightPickerBinding>inflateInternal(inflater, R.layout.dialog_body_height_picker, null, false, component);
  }

  public static DialogBodyHeightPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBodyHeightPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_body_height_picker; the binding found is cast to
    // this type.
    return (DialogBodyHeightPickerBinding)bind(component, view, R.layout.dialog_body_height_picker);
  }
}
