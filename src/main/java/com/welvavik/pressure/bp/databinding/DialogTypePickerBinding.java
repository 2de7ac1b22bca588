/*
 * Binding base for dialog_type_picker. It exposes the title and four rows, typeBmi, typeBp, typeBs
 * and typeHr, as final TextView fields that the concrete subclass sets once through the protected
 * constructor. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward. The forwarded calls hand R.layout.dialog_type_picker to the
 * library, which builds or finds the matching subclass.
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

/**
 * Binding for dialog_type_picker, the export type list: title and one row per record type.
 */
public abstract class DialogTypePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeBmi;

  @NonNull
  public final TextView typeBp;

  @NonNull
  public final TextView typeBs;

  @NonNull
  public final TextView typeHr;

  /**
   * Parameters follow field-name order (title, bmi, bp, bs, hr), which differs from the subclass's
   * slot order. Each argument must therefore be matched by name, not by slot number.
   */
  protected DialogTypePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView typeBmi,
      TextView typeBp,
      TextView typeBs,
      TextView typeHr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.typeBmi = typeBmi;
    this.typeBp = typeBp;
    this.typeBs = typeBs;
    this.typeHr = typeHr;
  }

  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attachment and layout params follow root and attachToRoot just as LayoutInflater treats
    // them.
    return ViewDataBinding.<DialogTypePickerBinding>inflateInternal(inflater, R.layout.dialog_type_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned tree is detached.
    return ViewDataBinding.<DialogTypePickerBinding>inflateInternal(inflater, R.layout.dialog_type_picker, null, false, component);
  }

  public static DialogTypePickerBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTypePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_type_picker, since the library picks the
    // binding class from that layout id.
    return (DialogTypePickerBinding)bind(component, view, R.layout.dialog_type_picker);
  }
}
