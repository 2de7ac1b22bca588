/*
 * Lets callers inflate or bind chating_wait_layout and get back a typed binding. The overloads
 * without a component fill in DataBindingUtil's default one and forward to the deprecated forms.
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
 * Binding for chating_wait_layout: no screen reads its views, so it holds only the root.
 */
public abstract class ChatingWaitLayoutBinding extends ViewDataBinding {
  /**
   * ChatingWaitLayoutBindingImpl passes 0 for _localFieldCount, as no fields are observed.
   */
  protected ChatingWaitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatingWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatingWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With a null root the flag has no
    // effect and the tree comes back detached.
    return ViewDataBinding.<ChatingWaitLayoutBinding>inflateInternal(inflater, R.layout.chating_wait_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatingWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatingWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatingWaitLayoutBinding>inflateInternal(inflater, R.layout.chating_wait_layout, null, false, component);
  }

  public static ChatingWaitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatingWaitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of an inflated chating_wait_layout; the result is cast to this
    // type.
    return (ChatingWaitLayoutBinding)bind(component, view, R.layout.chating_wait_layout);
  }
}
