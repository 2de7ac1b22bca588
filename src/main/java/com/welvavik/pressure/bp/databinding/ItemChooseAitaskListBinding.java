/*
 * Wraps item_choose_aitask_list as a binding with no view fields, so callers use getRoot. inflate
 * builds the tree and the concrete subclass through ViewDataBinding.inflateInternal with the
 * default component.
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
 * Holds the views of item_choose_aitask_list; it binds none of them.
 */
public abstract class ItemChooseAitaskListBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with nothing to store, subclasses supply just the component,
   * root and field count.
   */
  protected ItemChooseAitaskListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChooseAitaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChooseAitaskListBinding>inflateInternal(inflater, R.layout.item_choose_aitask_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
