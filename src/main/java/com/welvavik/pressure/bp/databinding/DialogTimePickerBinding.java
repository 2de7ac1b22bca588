/*
 * Binding base for dialog_time_picker. It exposes the DateTimePickerView and the cancel and
 * confirm CustomTextViews as final fields, which the concrete subclass sets once through the
 * protected constructor. Inflation and binding both go through the data binding library. Each
 * overload without a component supplies DataBindingUtil's default component and forwards, and the
 * forwarded calls pass R.layout.dialog_time_picker so the library returns the subclass mapped to
 * that layout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.dialog.DateTimePickerView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for dialog_time_picker, the date and time picker sheet: the picker, Cancel and OK.
 */
public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnCancel;

  @NonNull
  public final CustomTextView btnConfirm;

  @NonNull
  public final DateTimePickerView dateTimePicker;

  /**
   * Parameters are matched by position. The subclass must pass cancel, confirm and then the
   * picker, even though it finds the picker in slot 1.
   */
  protected DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnCancel,
      CustomTextView btnConfirm,
      DateTimePickerView dateTimePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dateTimePicker = dateTimePicker;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the library unchanged: true attaches the tree to root, and false
    // with a non-null root only borrows its layout params.
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned tree is detached.
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from dialog_time_picker, because the library
    // chooses the binding class by that layout id.
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}
