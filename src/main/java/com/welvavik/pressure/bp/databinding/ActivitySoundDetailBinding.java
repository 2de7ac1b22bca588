/*
 * Declares the twelve view fields of activity_sound_detail, together with the static factory
 * methods that produce a binding. Each inflate overload ends in ViewDataBinding.inflateInternal,
 * and each bind overload in ViewDataBinding.bind, with R.layout.activity_sound_detail. The library
 * then creates a concrete subclass that sets all twelve fields through the protected constructor.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent(). The
 * class holds only final view references and has no behaviour of its own.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdBannerMultiModeView;
import com.welvavik.pressure.bp.widget.ArcProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_sound_detail, the relaxing sound player: title, description, progress ring,
 * play and skip buttons, banner.
 */
public abstract class ActivitySoundDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdBannerMultiModeView adBannerView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView ivBackground;

  /**
   * A plain ProgressBar, separate from progressView, which is an ArcProgressView.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ArcProgressView progressView;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * All twelve fields are final and assigned once. _localFieldCount goes to ViewDataBinding, which
   * sizes its table of observed fields with it.
   */
  protected ActivitySoundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerMultiModeView adBannerView,
      FrameLayout adContainer,
      ImageView btnBack,
      ImageView btnNext,
      ImageView btnPlay,
      ImageView btnPrevious,
      ImageView ivBackground,
      ProgressBar loadingView,
      ArcProgressView progressView,
      CustomTextView tvDesc,
      CustomTextView tvTime,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerView = adBannerView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.ivBackground = ivBackground;
    this.loadingView = loadingView;
    this.progressView = progressView;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, using root for layout params and attaching to it only when attachToRoot
    // is true. The library returns the binding it creates for the layout id.
    return ViewDataBinding.<ActivitySoundDetailBinding>inflateInternal(inflater, R.layout.activity_sound_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a tree that is not attached to any view group.
    return ViewDataBinding.<ActivitySoundDetailBinding>inflateInternal(inflater, R.layout.activity_sound_detail, null, false, component);
  }

  public static ActivitySoundDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_sound_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns ViewDataBinding, hence the cast to this class.
    return (ActivitySoundDetailBinding)bind(component, view, R.layout.activity_sound_detail);
  }
}
