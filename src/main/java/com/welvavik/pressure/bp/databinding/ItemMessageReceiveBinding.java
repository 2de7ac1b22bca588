package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

public abstract class ItemMessageReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMessage;

  protected ItemMessageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDoctorName, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDoctorName = tvDoctorName;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageReceiveBinding>inflateInternal(inflater, R.layout.item_message_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageReceiveBinding>inflateInternal(inflater, R.layout.item_message_receive, null, false, component);
  }

  public static ItemMessageReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageReceiveBinding)bind(component, view, R.layout.item_message_receive);
  }
}
