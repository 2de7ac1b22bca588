/*
 * Gives typed access to the item_test_view layout through six public final view fields, which are
 * filled once by the constructor. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with item_test_view, and the bind overloads end in the library's
 * bind with the same id. Either route yields the concrete binding that matches this layout. When
 * no component is given, DataBindingUtil's default component is used.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

public abstract class ItemTestViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final CustomTextView tvDuration;

  @NonNull
  public final CustomTextView tvInfoTitle;

  @NonNull
  public final CustomTextView tvNum;

  /**
   * The concrete subclass supplies the views it located, and _localFieldCount tells the base class
   * how many observable fields it watches.
   */
  protected ItemTestViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivCover, View spaceBottom, CustomTextView tvDuration,
      CustomTextView tvInfoTitle, CustomTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.spaceBottom = spaceBottom;
    this.tvDuration = tvDuration;
    this.tvInfoTitle = tvInfoTitle;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent and attach flag are handed to the inflater as given.
    return ViewDataBinding.<ItemTestViewBinding>inflateInternal(inflater, R.layout.item_test_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached hierarchy; adding it to a container is left to the caller.
    return ViewDataBinding.<ItemTestViewBinding>inflateInternal(inflater, R.layout.item_test_view, null, false, component);
  }

  public static ItemTestViewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_test_view, or the library's lookup by this layout id will not
    // yield this binding type.
    return (ItemTestViewBinding)bind(component, view, R.layout.item_test_view);
  }
}
