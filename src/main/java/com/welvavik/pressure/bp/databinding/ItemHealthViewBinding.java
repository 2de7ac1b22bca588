/*
 * Declares the background, count, image and title view fields of a health item plus a static
 * inflate. The protected constructor assigns them once, and ItemHealthViewBindingImpl supplies
 * them from mapBindings.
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
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_health_view.
 */
public abstract class ItemHealthViewBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final CustomTextView countView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView titleView;

  /**
   * Parameters come in field-name order, and the subclass reorders its slot array to match,
   * passing slot 4 as countView.
   */
  protected ItemHealthViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      CustomTextView countView,
      ImageView imageView,
      CustomTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.countView = countView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemHealthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is also added to root; either way the binding for the
    // inflated tree is returned, using the default component from DataBindingUtil.
    return ViewDataBinding.<ItemHealthViewBinding>inflateInternal(inflater, R.layout.item_health_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
