/*
 * Exposes the seven views of the test checkup layout, including the ad banner, as public final
 * fields set once by the protected constructor. Instances come from inflating the layout or
 * binding an existing root. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.activity_common_test_checkup to ViewDataBinding.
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

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdBannerMultiModeView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_common_test_checkup, the test entry screen: cover, title, counts, intro and
 * Start.
 */
public abstract class ActivityCommonTestCheckupBinding extends ViewDataBinding {
  @NonNull
  public final AdBannerMultiModeView adBanner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnStart;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CustomTextView tvInfo;

  @NonNull
  public final CustomTextView tvIntro;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Arguments are stored in declaration order into fields of the same name. The caller must supply
   * them in this order, since only the declared types are checked.
   */
  protected ActivityCommonTestCheckupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerMultiModeView adBanner,
      ImageView btnBack,
      CustomTextView btnStart,
      ImageView ivCover,
      CustomTextView tvInfo,
      CustomTextView tvIntro,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.ivCover = ivCover;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCommonTestCheckupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies the layout params and gets the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTestCheckupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonTestCheckupBinding>inflateInternal(inflater, R.layout.activity_common_test_checkup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonTestCheckupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTestCheckupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the inflated root is detached, and the caller must attach it.
    return ViewDataBinding.<ActivityCommonTestCheckupBinding>inflateInternal(inflater, R.layout.activity_common_test_checkup, null, false, component);
  }

  public static ActivityCommonTestCheckupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonTestCheckupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create, and the cast expects view to be the
    // root of activity_common_test_checkup.
    return (ActivityCommonTestCheckupBinding)bind(component, view, R.layout.activity_common_test_checkup);
  }
}
