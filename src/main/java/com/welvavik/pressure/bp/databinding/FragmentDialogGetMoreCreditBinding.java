/*
 * Declares the three TextView references of the fragment_dialog_get_more_credit layout for the
 * data binding library. The concrete FragmentDialogGetMoreCreditBindingImpl assigns them once
 * through the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_dialog_get_more_credit, and both bind overloads end in ViewDataBinding.bind
 * with that id. Overloads lacking a component use DataBindingUtil.getDefaultComponent(), and those
 * taking one are deprecated.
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

public abstract class FragmentDialogGetMoreCreditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView btnWatchAd;

  @NonNull
  public final TextView btnClose;

  /**
   * The order is tvCredits, btnWatchAd, btnClose. All three are TextView, so reordering the
   * arguments compiles but binds the wrong views.
   */
  protected FragmentDialogGetMoreCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCredits, TextView btnWatchAd, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCredits = tvCredits;
    this.btnWatchAd = btnWatchAd;
    this.btnClose = btnClose;
  }

  @NonNull
  public static FragmentDialogGetMoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGetMoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogGetMoreCreditBinding>inflateInternal(inflater, R.layout.fragment_dialog_get_more_credit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogGetMoreCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGetMoreCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with no attaching returns a detached tree.
    return ViewDataBinding.<FragmentDialogGetMoreCreditBinding>inflateInternal(inflater, R.layout.fragment_dialog_get_more_credit, null, false, component);
  }

  public static FragmentDialogGetMoreCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogGetMoreCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to FragmentDialogGetMoreCreditBindingImpl.
    return (FragmentDialogGetMoreCreditBinding)bind(component, view, R.layout.fragment_dialog_get_more_credit);
  }
}
