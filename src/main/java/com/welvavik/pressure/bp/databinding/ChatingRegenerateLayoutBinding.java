/*
 * Typed handle on chating_regenerate_layout that exposes its one regenerate TextView. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * using the default component when none is given.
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

public abstract class ChatingRegenerateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegenerate;

  /**
   * The Impl subclass calls this with the button it found in the inflated tree; _localFieldCount
   * is the number of observed fields.
   */
  protected ChatingRegenerateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRegenerate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegenerate = btnRegenerate;
  }

  @NonNull
  public static ChatingRegenerateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatingRegenerateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; with a
    // null root it comes back unattached.
    return ViewDataBinding.<ChatingRegenerateLayoutBinding>inflateInternal(inflater, R.layout.chating_regenerate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatingRegenerateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatingRegenerateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller must add it.
    return ViewDataBinding.<ChatingRegenerateLayoutBinding>inflateInternal(inflater, R.layout.chating_regenerate_layout, null, false, component);
  }

  public static ChatingRegenerateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatingRegenerateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated chating_regenerate_layout; the cast assumes the
    // binding found is of this type.
    return (ChatingRegenerateLayoutBinding)bind(component, view, R.layout.chating_regenerate_layout);
  }
}
