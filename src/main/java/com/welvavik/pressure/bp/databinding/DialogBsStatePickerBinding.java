/*
 * Exposes the state picker sheet's RecyclerView and offers static ways to create the binding from
 * the layout dialog_bs_state_picker. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal and each bind overload into ViewDataBinding.bind. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The resulting subclass
 * instance finds the list by id and hands it to the protected constructor, after which the field
 * stays fixed.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;

/**
 * Binding for dialog_bs_state_picker, the blood sugar state sheet: the list of states.
 */
public abstract class DialogBsStatePickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the RecyclerView found by the subclass and forwards _localFieldCount to ViewDataBinding.
   */
  protected DialogBsStatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogBsStatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBsStatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still supplies layout parameters for the inflated list
    // container.
    return ViewDataBinding.<DialogBsStatePickerBinding>inflateInternal(inflater, R.layout.dialog_bs_state_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBsStatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBsStatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the root has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DialogBsStatePickerBinding>inflateInternal(inflater, R.layout.dialog_bs_state_picker, null, false, component);
  }

  public static DialogBsStatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBsStatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view passed in must be the root of
    // dialog_bs_state_picker for the cast to succeed.
    return (DialogBsStatePickerBinding)bind(component, view, R.layout.dialog_bs_state_picker);
  }
}
