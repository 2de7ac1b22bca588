/*
 * Wraps the view_date_time_picker layout as a binding that exposes no views. The constructor only
 * forwards the component, root and observed-field count to the base class, and inflate builds the
 * binding through the data-binding library with the default component.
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
 * Holds the views of view_date_time_picker; it binds none of them.
 */
public abstract class ViewDateTimePickerBinding extends ViewDataBinding {
  protected ViewDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding typed as this abstract class; attachToRoot works as it does for
    // LayoutInflater.
    return ViewDataBinding.<ViewDateTimePickerBinding>inflateInternal(inflater, R.layout.view_date_time_picker, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
