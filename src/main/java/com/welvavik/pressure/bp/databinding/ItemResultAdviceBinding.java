/*
 * Exposes three views of the item_result_advice layout as final fields: one plain View and two
 * CustomTextViews. Each is assigned once by the protected constructor, which a concrete subclass
 * calls. Instances come from inflate, which hands the layout to the data-binding library with its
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

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_result_advice.
 */
public abstract class ItemResultAdviceBinding extends ViewDataBinding {
  @NonNull
  public final View b;

  @NonNull
  public final CustomTextView d;

  @NonNull
  public final CustomTextView e;

  protected ItemResultAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View b,
      CustomTextView d,
      CustomTextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are stored in parameter order, so a subclass must pass the plain View first and
    // then the two text views.
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static ItemResultAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemResultAdviceBinding>inflateInternal(inflater, R.layout.item_result_advice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
