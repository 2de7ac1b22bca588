/*
 * Gives typed access to the item_test_hori_view layout through six public final view fields and
 * static entry points. Those entry points either inflate the layout or attach to a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind goes through the library's bind with the same id, which returns the
 * concrete subclass. Overloads without a component argument use DataBindingUtil's default
 * component. The fields are set once in the constructor and never reassigned.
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

public abstract class ItemTestHoriViewBinding extends ViewDataBinding {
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
   * The subclass passes the views it found in the inflated hierarchy, and _localFieldCount is the
   * number of observable fields it tracks.
   */
  protected ItemTestHoriViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemTestHoriViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the new view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTestHoriViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestHoriViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged, and the call returns the
    // binding created for this layout id.
    return ViewDataBinding.<ItemTestHoriViewBinding>inflateInternal(inflater, R.layout.item_test_hori_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTestHoriViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy that the caller must add to
    // a container itself.
    return ViewDataBinding.<ItemTestHoriViewBinding>inflateInternal(inflater, R.layout.item_test_hori_view, null, false, component);
  }

  public static ItemTestHoriViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestHoriViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_test_hori_view, because the library
    // picks the binding class by this layout id.
    return (ItemTestHoriViewBinding)bind(component, view, R.layout.item_test_hori_view);
  }
}
