/*
 * Declares an image view and a text view of item_insights_recommend as final public fields and
 * inflates the layout through ViewDataBinding.inflateInternal with the default component. No
 * bindable variable is declared.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_insights_recommend.
 */
public abstract class ItemInsightsRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final CustomTextView c;

  /**
   * Stores each view once; the subclass passes slot 1 as the image and slot 2 as the text.
   */
  protected ItemInsightsRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b,
      CustomTextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static ItemInsightsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the layout is inflated without a parent.
    return ViewDataBinding.<ItemInsightsRecommendBinding>inflateInternal(inflater, R.layout.item_insights_recommend, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
