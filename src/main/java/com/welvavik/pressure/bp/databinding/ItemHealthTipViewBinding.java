/*
 * Declares the cover image and title text fields of a tip item and a static inflate. The protected
 * constructor sets both once, from views that ItemHealthTipViewBindingImpl finds with mapBindings.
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
 * Holds the views of item_health_tip_view.
 */
public abstract class ItemHealthTipViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverView;

  @NonNull
  public final CustomTextView titleView;

  /**
   * The base class reserves _localFieldCount observed-field slots; the subclass passes 0.
   */
  protected ItemHealthTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView,
      CustomTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemHealthTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.item_health_tip_view with the default DataBindingComponent
    // and returns the binding type registered for that layout.
    return ViewDataBinding.<ItemHealthTipViewBinding>inflateInternal(inflater, R.layout.item_health_tip_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
