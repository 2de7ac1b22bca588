/*
 * Declares the data binding type for activity_info_detail, with final references to seven of its
 * views. A protected constructor sets them once; ActivityInfoDetailBindingImpl calls it with views
 * found by id. The static inflate and bind helpers all route through ViewDataBinding with the
 * layout id and a binding component. The non-deprecated helpers use DataBindingUtil's default
 * component, which is null unless the app registered one.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_info_detail, the insight article screen: cover, title, paragraphs, native
 * ad and a loading cover.
 */
public abstract class ActivityInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView loadingAnimView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final NativeView nativeAdView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Parameters come in name order, not layout order. ActivityInfoDetailBindingImpl passes them
   * from array slots 1, 3, 7, 6, 5, 4 and 2 respectively, so a new view needs a matching slot and
   * cast there.
   */
  protected ActivityInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivCover,
      LottieAnimationView loadingAnimView,
      FrameLayout loadingLayout,
      NativeView nativeAdView,
      RecyclerView rvContent,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.loadingAnimView = loadingAnimView;
    this.loadingLayout = loadingLayout;
    this.nativeAdView = nativeAdView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoDetailBinding>inflateInternal(inflater, R.layout.activity_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoDetailBinding>inflateInternal(inflater, R.layout.activity_info_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_info_detail; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInfoDetailBinding)bind(component, view, R.layout.activity_info_detail);
  }
}
