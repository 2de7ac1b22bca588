/*
 * Exposes the inflate and bind entry points for the fragment_dialog_ad_loading layout under the
 * data binding library. No view fields are declared, so callers reach views only through getRoot.
 * Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_dialog_ad_loading. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_dialog_ad_loading, the ad loading dialog: a spinner and a word.
 */
public abstract class FragmentDialogAdLoadingBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the concrete FragmentDialogAdLoadingBindingImpl does the
   * root mapping.
   */
  protected FragmentDialogAdLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics.
    return ViewDataBinding.<FragmentDialogAdLoadingBinding>inflateInternal(inflater, R.layout.fragment_dialog_ad_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<FragmentDialogAdLoadingBinding>inflateInternal(inflater, R.layout.fragment_dialog_ad_loading, null, false, component);
  }

  public static FragmentDialogAdLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAdLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to FragmentDialogAdLoadingBindingImpl,
    // which extends this class.
    return (FragmentDialogAdLoadingBinding)bind(component, view, R.layout.fragment_dialog_ad_loading);
  }
}
