/*
 * Binding base for dialog_set_alarm that exposes the hour, minute and period pickers and the
 * lyWeek container as final fields. The subclass constructor fills these fields once. The inflate
 * overloads without a component substitute DataBindingUtil's default component and forward to the
 * overloads that take it, which call inflateInternal with R.layout.dialog_set_alarm. bind forwards
 * the same way to the library's lookup for an existing view.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

/**
 * Abstract because the library returns its concrete subclass for this layout. The fields are
 * public so dialog code reads the pickers directly.
 */
public abstract class DialogSetAlarmBinding extends ViewDataBinding {
  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final LinearLayout lyWeek;

  @NonNull
  public final NumberPickerView pickerPeriod;

  /**
   * The views arrive in the order hour, minute, lyWeek, period, and the subclass must follow that
   * order when reading its binding slots.
   */
  protected DialogSetAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPickerView pickerHour, NumberPickerView pickerMinute, LinearLayout lyWeek, NumberPickerView pickerPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.lyWeek = lyWeek;
    this.pickerPeriod = pickerPeriod;
  }

  @NonNull
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the tree to root; with false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<DialogSetAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the tree comes back detached.
    return ViewDataBinding.<DialogSetAlarmBinding>inflateInternal(inflater, R.layout.dialog_set_alarm, null, false, component);
  }

  public static DialogSetAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_set_alarm, since the library picks the
    // binding class by that layout id.
    return (DialogSetAlarmBinding)bind(component, view, R.layout.dialog_set_alarm);
  }
}
