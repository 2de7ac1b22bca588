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

public abstract class ItemMessageSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  protected ItemMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, null, false, component);
  }

  public static ItemMessageSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageSendBinding)bind(component, view, R.layout.item_message_send);
  }
}
