/*
 * Abstract data binding for the insight topic list that holds four views passed in by a subclass
 * and offers static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_info_detail_item. Every bind overload ends in the base bind with the same
 * layout id, so the data binding library picks the concrete class for that layout. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for fragment_info_detail_item, the insight topic list: title, the articles and a native
 * ad.
 */
public abstract class FragmentInfoDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final NativeView nativeAdView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentInfoDetailItemBindingImpl passes 0.
   */
  protected FragmentInfoDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      NativeView nativeAdView,
      RecyclerView rvContent,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.nativeAdView = nativeAdView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInfoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the binding always matches fragment_info_detail_item,
    // whatever the caller's root.
    return ViewDataBinding.<FragmentInfoDetailItemBinding>inflateInternal(inflater, R.layout.fragment_info_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return ViewDataBinding.<FragmentInfoDetailItemBinding>inflateInternal(inflater, R.layout.fragment_info_detail_item, null, false, component);
  }

  public static FragmentInfoDetailItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the layout id decides
    // which binding class is built.
    return (FragmentInfoDetailItemBinding)bind(component, view, R.layout.fragment_info_detail_item);
  }
}
