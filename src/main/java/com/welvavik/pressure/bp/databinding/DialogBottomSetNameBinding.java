/*
 * Holds the name dialog's three views and offers static ways to create the binding for the layout
 * dialog_bottom_set_name. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in ViewDataBinding.bind, both keyed by that layout id. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views
 * and passes them to the protected constructor, so callers can read btnCancel, btnSave and etName
 * as soon as creation returns, and the fields never change afterwards.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

/**
 * Binding for dialog_bottom_set_name, the name dialog: the name field, Cancel and Save.
 */
public abstract class DialogBottomSetNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  /**
   * Receives views the subclass has already found by id; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields this binding watches.
   */
  protected DialogBottomSetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnSave,
      EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etName = etName;
  }

  @NonNull
  public static DialogBottomSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout parameters even when attachToRoot is false.
    return ViewDataBinding.<DialogBottomSetNameBinding>inflateInternal(inflater, R.layout.dialog_bottom_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or view group itself.
    return ViewDataBinding.<DialogBottomSetNameBinding>inflateInternal(inflater, R.layout.dialog_bottom_set_name, null, false, component);
  }

  public static DialogBottomSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_bottom_set_name for the cast to hold.
    return (DialogBottomSetNameBinding)bind(component, view, R.layout.dialog_bottom_set_name);
  }
}
