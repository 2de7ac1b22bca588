/*
 * Declares the three text views of item_history_water (percent, time and volume) and inflates the
 * layout through ViewDataBinding.inflateInternal with the default component. The result is the
 * subclass instance typed as this class. No bindable variable exists, so there is no setter to
 * call.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_history_water.
 */
public abstract class ItemHistoryWaterBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvPercent;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvVolume;

  /**
   * Parameters arrive in alphabetical field order, which differs from the slot order the subclass
   * maps from the layout.
   */
  protected ItemHistoryWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvPercent,
      CustomTextView tvTime,
      CustomTextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ItemHistoryWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this layout's id so inflateInternal returns the binding built for item_history_water.
    return ViewDataBinding.<ItemHistoryWaterBinding>inflateInternal(inflater, R.layout.item_history_water, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
