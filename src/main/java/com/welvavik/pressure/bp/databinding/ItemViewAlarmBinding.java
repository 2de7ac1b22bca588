/*
 * Gives typed access to the item_view_alarm layout: six view fields plus one bindable AlarmModel
 * property. The static inflate and bind overloads resolve through the data binding library with
 * the item_view_alarm id, so callers get the concrete subclass. The alarm is read through getAlarm
 * and written through the abstract setAlarm, which the subclass implements. The view fields are
 * assigned once in the constructor and never reassigned.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

public abstract class ItemViewAlarmBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final CustomTextView tvRepeat;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected AlarmModel mAlarm;

  /**
   * The subclass passes the views it found; parentLayout is listed among them, so the root of this
   * layout is also reachable as a named field.
   */
  protected ItemViewAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat btnSwitch, ImageView ivIcon, RelativeLayout parentLayout,
      CustomTextView tvRepeat, CustomTextView tvTime, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.ivIcon = ivIcon;
    this.parentLayout = parentLayout;
    this.tvRepeat = tvRepeat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public AlarmModel getAlarm() {
    // Returns whatever setAlarm last stored, which may be null.
    return mAlarm;
  }

  /**
   * Implemented by the subclass, which decides how a new alarm reaches the binding.
   */
  public abstract void setAlarm(@Nullable AlarmModel alarm);

  @NonNull
  public static ItemViewAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewAlarmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate routes end here and pass the parent and attach flag to the inflater unchanged.
    return ViewDataBinding.<ItemViewAlarmBinding>inflateInternal(inflater, R.layout.item_view_alarm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated hierarchy detached from any parent.
    return ViewDataBinding.<ItemViewAlarmBinding>inflateInternal(inflater, R.layout.item_view_alarm, null, false, component);
  }

  public static ItemViewAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from item_view_alarm, since the library chooses the binding by
    // this layout id.
    return (ItemViewAlarmBinding)bind(component, view, R.layout.item_view_alarm);
  }
}
