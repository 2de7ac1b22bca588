/*
 * Exposes the cover image and three text views of the item_recipe_view layout as final fields. A
 * protected constructor sets each one once, and a concrete subclass calls it after locating the
 * views. Callers create an instance through inflate.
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
 * Holds the views of item_recipe_view.
 */
public abstract class ItemRecipeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CustomTextView tvCalories;

  @NonNull
  public final CustomTextView tvDuration;

  @NonNull
  public final CustomTextView tvName;

  protected ItemRecipeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      CustomTextView tvCalories,
      CustomTextView tvDuration,
      CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvCalories = tvCalories;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_recipe_view with the library's default binding component. When attachToRoot is
    // true the inflated hierarchy is added to root; otherwise root may be null or serve only for
    // layout parameters.
    return ViewDataBinding.<ItemRecipeViewBinding>inflateInternal(inflater, R.layout.item_recipe_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
