/*
 * Declares the nine views of the item_history_bmi row and a static inflate. The views run from
 * weight, unit and height text to the level icon, notes container and action view. The protected
 * constructor assigns each final field once. ItemHistoryBmiBindingImpl passes its root
 * LinearLayout as layoutItem rather than keeping a separate root field.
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
 * Holds the views of item_history_bmi.
 */
public abstract class ItemHistoryBmiBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final CustomTextView tvHeight;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvWeight;

  @NonNull
  public final CustomTextView tvWeightUnit;

  /**
   * Parameters are in field-name order, which differs from the layout's slot order. Callers must
   * match by name, since several share the CustomTextView type.
   */
  protected ItemHistoryBmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView,
      ImageView ivLevel,
      LinearLayout layoutItem,
      LinearLayout layoutNotes,
      CustomTextView tvHeight,
      CustomTextView tvLevel,
      CustomTextView tvTime,
      CustomTextView tvWeight,
      CustomTextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.ivLevel = ivLevel;
    this.layoutItem = layoutItem;
    this.layoutNotes = layoutNotes;
    this.tvHeight = tvHeight;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  public static ItemHistoryBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the registered binding for R.layout.item_history_bmi; the new view is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemHistoryBmiBinding>inflateInternal(inflater, R.layout.item_history_bmi, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
