/*
 * Declares the nine views of the item_history_bp row, a bindable BpRecordModel field and a static
 * inflate. The constructor assigns the views once. The model is set only through the abstract
 * setModel, which ItemHistoryBpBindingImpl implements, and is read back with getModel.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_history_bp.
 */
public abstract class ItemHistoryBpBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final CustomTextView tvDiastolic;

  @NonNull
  public final CustomTextView tvLevel;

  @NonNull
  public final CustomTextView tvPulse;

  @NonNull
  public final CustomTextView tvSystolic;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * Protected so the subclass's setModel can assign it; stays null until setModel is called.
   */
  @Bindable
  protected BpRecordModel mModel;

  /**
   * Views are passed in field-name order; the model is not a constructor parameter.
   */
  protected ItemHistoryBpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView,
      ImageView ivLevel,
      LinearLayout layoutItem,
      LinearLayout layoutNotes,
      CustomTextView tvDiastolic,
      CustomTextView tvLevel,
      CustomTextView tvPulse,
      CustomTextView tvSystolic,
      CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.ivLevel = ivLevel;
    this.layoutItem = layoutItem;
    this.layoutNotes = layoutNotes;
    this.tvDiastolic = tvDiastolic;
    this.tvLevel = tvLevel;
    this.tvPulse = tvPulse;
    this.tvSystolic = tvSystolic;
    this.tvTime = tvTime;
  }

  /**
   * Subclasses decide what setting does. ItemHistoryBpBindingImpl only stores the value and
   * requests no rebind.
   */
  public abstract void setModel(@Nullable BpRecordModel model);

  @Nullable
  public BpRecordModel getModel() {
    // Returns whatever setModel last stored, null included.
    return mModel;
  }

  @NonNull
  public static ItemHistoryBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root gives a tree with no parent, and attachToRoot then has no effect.
    return ViewDataBinding.<ItemHistoryBpBinding>inflateInternal(inflater, R.layout.item_history_bp, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
