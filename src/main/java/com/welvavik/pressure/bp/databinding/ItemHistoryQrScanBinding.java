/*
 * Declares the two text views of item_history_qr_scan and a static inflate that builds the
 * concrete binding through ViewDataBinding.inflateInternal with the default component. This type
 * declares no bindable variables, so it has no setters.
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
 * Holds the views of item_history_qr_scan.
 */
public abstract class ItemHistoryQrScanBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvText;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * Each view is assigned once here; the subclass decides which mapped slot feeds which parameter.
   */
  protected ItemHistoryQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvText, CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHistoryQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, LayoutInflater returns an unattached view tree.
    return ViewDataBinding.<ItemHistoryQrScanBinding>inflateInternal(inflater, R.layout.item_history_qr_scan, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
