/*
 * Declares the data binding type for activity_heart_rate_result, with static helpers that either
 * inflate that layout or bind a view already inflated from it. Every path goes through
 * ViewDataBinding, passing the layout id and a binding component. The non-deprecated overloads
 * supply DataBindingUtil's default component, which stays null unless the app registered one.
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

/**
 * Binding for activity_heart_rate_result: no screen reads its views, so it holds only the root.
 */
public abstract class ActivityHeartRateResultBinding extends ViewDataBinding {
  /**
   * ActivityHeartRateResultBindingImpl passes 0 as the local field count, as it observes no
   * fields.
   */
  protected ActivityHeartRateResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeartRateResultBinding>inflateInternal(inflater, R.layout.activity_heart_rate_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeartRateResultBinding>inflateInternal(inflater, R.layout.activity_heart_rate_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_heart_rate_result; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityHeartRateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeartRateResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeartRateResultBinding)bind(component, view, R.layout.activity_heart_rate_result);
  }
}
