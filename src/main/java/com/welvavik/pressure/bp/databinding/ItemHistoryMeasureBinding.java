/*
 * Declares the views of item_history_measure as three public text fields plus a bindable record
 * model, and leaves the model's setter to a subclass. The static inflate passes the layout id and
 * the default component to ViewDataBinding.inflateInternal, which returns the concrete binding
 * typed as this class.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_history_measure.
 */
public abstract class ItemHistoryMeasureBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvPulse;

  @NonNull
  public final CustomTextView tvStress;

  /**
   * Written only through setRecordModel; getRecordModel returns it unchanged, null until set.
   */
  @Bindable
  protected HrvRecordModel mRecordModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; each view argument is
   * stored once in a final field.
   */
  protected ItemHistoryMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvDate,
      CustomTextView tvPulse,
      CustomTextView tvStress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvPulse = tvPulse;
    this.tvStress = tvStress;
  }

  public abstract void setRecordModel(@Nullable HrvRecordModel recordModel);

  @Nullable
  public HrvRecordModel getRecordModel() {
    return mRecordModel;
  }

  @NonNull
  public static ItemHistoryMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the new view to root.
    return ViewDataBinding.<ItemHistoryMeasureBinding>inflateInternal(inflater, R.layout.item_history_measure, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
