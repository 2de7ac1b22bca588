/*
 * Declares the ten views of the item_history_bs row and a static inflate. The views include value,
 * placeholder, unit, level, state and time text. The protected constructor assigns each final
 * field once. ItemHistoryBsBindingImpl supplies them from its mapBindings array, using the root
 * LinearLayout as layoutItem.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_history_bs.
 */
public abstract class ItemHistoryBsBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvUnit;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * The layout's id order puts tvValuePlaceholder in slot 1, ahead of tvValue in slot 2.
   */
  @NonNull
  public final CustomTextView tvValuePlaceholder;

  /**
   * Ten views in field-name order. Unlike the other history rows here there is no layoutNotes, and
   * ivState and tvState are added.
   */
  protected ItemHistoryBsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView,
      ImageView ivLevel,
      ImageView ivState,
      LinearLayout layoutItem,
      CustomTextView tvLevel,
      CustomTextView tvState,
      CustomTextView tvTime,
      CustomTextView tvUnit,
      CustomTextView tvValue,
      CustomTextView tvValuePlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.ivLevel = ivLevel;
    this.ivState = ivState;
    this.layoutItem = layoutItem;
    this.tvLevel = tvLevel;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.tvValuePlaceholder = tvValuePlaceholder;
  }

  @NonNull
  public static ItemHistoryBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal looks up the binding registered for R.layout.item_history_bs and returns it
    // typed as ItemHistoryBsBinding.
    return ViewDataBinding.<ItemHistoryBsBinding>inflateInternal(inflater, R.layout.item_history_bs, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
