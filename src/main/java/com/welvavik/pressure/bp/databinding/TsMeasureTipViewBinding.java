/*
 * Wraps the ts_measure_tip_view layout as a binding whose constructor only forwards the component,
 * root and observed-field count to the base class. inflate creates it through the data-binding
 * library with the default component.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of ts_measure_tip_view; it binds none of them.
 */
public abstract class TsMeasureTipViewBinding extends ViewDataBinding {
  protected TsMeasureTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated views are added to it.
    return ViewDataBinding.<TsMeasureTipViewBinding>inflateInternal(inflater, R.layout.ts_measure_tip_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
