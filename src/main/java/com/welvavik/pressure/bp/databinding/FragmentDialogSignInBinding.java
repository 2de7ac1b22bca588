/*
 * Declares the two TextView references of the fragment_dialog_sign_in layout for the data binding
 * library; FragmentDialogSignInBindingImpl assigns them once through the constructor. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_dialog_sign_in, and each
 * bind overload ends in ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones are deprecated.
 */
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

public abstract class FragmentDialogSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignInCredits;

  @NonNull
  public final TextView btnCollect;

  /**
   * The order is tvSignInCredits, then btnCollect. Both are TextView, so swapped arguments would
   * compile yet bind the wrong views.
   */
  protected FragmentDialogSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSignInCredits, TextView btnCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignInCredits = tvSignInCredits;
    this.btnCollect = btnCollect;
  }

  @NonNull
  public static FragmentDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSignInBinding>inflateInternal(inflater, R.layout.fragment_dialog_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with no attaching gives a detached tree.
    return ViewDataBinding.<FragmentDialogSignInBinding>inflateInternal(inflater, R.layout.fragment_dialog_sign_in, null, false, component);
  }

  public static FragmentDialogSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps this layout id to FragmentDialogSignInBindingImpl.
    return (FragmentDialogSignInBinding)bind(component, view, R.layout.fragment_dialog_sign_in);
  }
}
