/*
 * Exposes an ImageView, a plain View and a CustomTextView of item_dialog_select as final fields,
 * assigned once by a subclass's constructor. inflate reaches that subclass through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent.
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
 * Holds the views of item_dialog_select.
 */
public abstract class ItemDialogSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View selectIndicator;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Parameters come in field-name order (ivIcon, selectIndicator, tvName), and the subclass must
   * follow that order.
   */
  protected ItemDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      View selectIndicator,
      CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.selectIndicator = selectIndicator;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDialogSelectBinding>inflateInternal(inflater, R.layout.item_dialog_select, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
