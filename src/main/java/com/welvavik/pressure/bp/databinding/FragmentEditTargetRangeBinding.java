/*
 * Provides the inflate and bind entry points for fragment_edit_target_range under the data binding
 * library, with no view fields of its own. Each overload is tied to
 * R.layout.fragment_edit_target_range through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones taking a component are deprecated.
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
 * Binding for fragment_edit_target_range: no screen reads its views, so it holds only the root.
 */
public abstract class FragmentEditTargetRangeBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; FragmentEditTargetRangeBindingImpl handles the root.
   */
  protected FragmentEditTargetRangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEditTargetRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTargetRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditTargetRangeBinding>inflateInternal(inflater, R.layout.fragment_edit_target_range, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditTargetRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTargetRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a tree that is neither attached nor sized by a
    // parent.
    return ViewDataBinding.<FragmentEditTargetRangeBinding>inflateInternal(inflater, R.layout.fragment_edit_target_range, null, false, component);
  }

  public static FragmentEditTargetRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTargetRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps this layout id to
    // FragmentEditTargetRangeBindingImpl.
    return (FragmentEditTargetRangeBinding)bind(component, view, R.layout.fragment_edit_target_range);
  }
}
