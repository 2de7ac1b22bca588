/*
 * Holds typed references to the icon and title of the item_bottom_select layout, with static
 * factories that inflate the layout or attach to a view already inflated from it. The overloads
 * without a component use the default binding component. All inflation then passes through
 * inflateInternal and all attaching through bind, keyed by the layout id, and the result is cast
 * to this type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Abstract, so that a subclass which looks up the views fills the two public final fields.
 */
public abstract class ItemBottomSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Both view fields are
   * set once, here.
   */
  protected ItemBottomSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only provides layout params.
    return ViewDataBinding.<ItemBottomSelectBinding>inflateInternal(inflater, com.healthcare.bloodpressure.ai.R.layout.item_bottom_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a view with no parent.
    return ViewDataBinding.<ItemBottomSelectBinding>inflateInternal(inflater, com.healthcare.bloodpressure.ai.R.layout.item_bottom_select, null, false, component);
  }

  public static ItemBottomSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because the binding class is
    // chosen from this layout's id.
    return (ItemBottomSelectBinding)bind(component, view, com.healthcare.bloodpressure.ai.R.layout.item_bottom_select);
  }
}
