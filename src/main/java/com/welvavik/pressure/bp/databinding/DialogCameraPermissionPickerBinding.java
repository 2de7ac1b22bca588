/*
 * Gives callers the Allow button of the camera permission sheet and static ways to create the
 * binding for dialog_camera_permission_picker. The inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads lead to ViewDataBinding.bind, always with
 * that layout id. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * button is a CustomTextView rather than a Button, so click handling goes through the ordinary
 * View listener on btnAllow.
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
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for dialog_camera_permission_picker, the camera permission sheet: the reason and Allow.
 */
public abstract class DialogCameraPermissionPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnAllow;

  /**
   * Stores the CustomTextView the subclass found for btn_allow and passes _localFieldCount to
   * ViewDataBinding.
   */
  protected DialogCameraPermissionPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
  }

  @NonNull
  public static DialogCameraPermissionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCameraPermissionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller still gets root's layout parameters but must add the view
    // itself.
    return ViewDataBinding.<DialogCameraPermissionPickerBinding>inflateInternal(inflater, R.layout.dialog_camera_permission_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCameraPermissionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCameraPermissionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, which suits showing getRoot() as dialog content.
    return ViewDataBinding.<DialogCameraPermissionPickerBinding>inflateInternal(inflater, R.layout.dialog_camera_permission_picker, null, false, component);
  }

  public static DialogCameraPermissionPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraPermissionPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_camera_permission_picker; the lookup and the cast both depend
    // on that layout id.
    return (DialogCameraPermissionPickerBinding)bind(component, view, R.layout.dialog_camera_permission_picker);
  }
}
