package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of ts_measure_tip_view; it binds none of them.
 */
public abstract class TsMeasureTipViewBinding extends ViewDataBinding {
  protected TsMeasureTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TsMeasureTipViewBinding>inflateInternal(inflater, R.layout.ts_measure_tip_view, root, attachToRoot, component);
  }

  @NonNull
  public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TsMeasureTipViewBinding>inflateInternal(inflater, R.layout.ts_measure_tip_view, null, false, component);
  }

  public static TsMeasureTipViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TsMeasureTipViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TsMeasureTipViewBinding)bind(component, view, R.layout.ts_measure_tip_view);
  }
}
