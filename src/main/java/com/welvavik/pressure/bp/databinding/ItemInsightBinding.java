/*
 * Declares the cover image and title of item_insight together with a bindable InfoCateModel item.
 * Each subclass supplies the item's setter, and the getter returns the stored field. inflate
 * builds the concrete binding through ViewDataBinding.inflateInternal with the layout id and the
 * default component.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_insight.
 */
public abstract class ItemInsightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Null until setItem stores a value, either directly or through setVariable with the item id.
   */
  @Bindable
  protected InfoCateModel mItem;

  protected ItemInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass decides what happens beyond storing the value.
   */
  public abstract void setItem(@Nullable InfoCateModel item);

  @Nullable
  public InfoCateModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the subclass bound to item_insight, typed as this class.
    return ViewDataBinding.<ItemInsightBinding>inflateInternal(inflater, R.layout.item_insight, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
