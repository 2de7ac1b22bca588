/*
 * Declares the typed view fields of the reminder-list layout as an abstract data-binding class;
 * the data-binding runtime supplies the concrete instance through inflateInternal and bind, keyed
 * on R.layout.fragment_reminder. Overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), so all creation paths meet in the two runtime
 * calls. No view lookup happens in this class; the constructor only receives views already
 * resolved.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeViewMulti;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for fragment_reminder, the reminder list page: title bar, tip, native ad, the reminders,
 * Add and the finish animation.
 */
public abstract class FragmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAddReminder;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LottieAnimationView lottieFinish;

  @NonNull
  public final FrameLayout lyFinishView;

  @NonNull
  public final LinearLayout lyTip;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final NativeViewMulti nativeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvDesc;

  /**
   * Typed as plain View, so any view class in the layout satisfies it.
   */
  @NonNull
  public final View viewGradient;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the remaining
   * arguments are positional and must arrive in field order, since several share a type.
   */
  protected FragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout btnAddReminder,
      ImageView btnBack,
      LottieAnimationView lottieFinish,
      FrameLayout lyFinishView,
      LinearLayout lyTip,
      RelativeLayout lyTitleBar,
      NativeViewMulti nativeView,
      RecyclerView recyclerView,
      CustomTextView tvDesc,
      View viewGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAddReminder = btnAddReminder;
    this.btnBack = btnBack;
    this.lottieFinish = lottieFinish;
    this.lyFinishView = lyFinishView;
    this.lyTip = lyTip;
    this.lyTitleBar = lyTitleBar;
    this.nativeView = nativeView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.viewGradient = viewGradient;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the runtime adds the inflated root to root; with false it only uses
    // root for layout params.
    return ViewDataBinding.<FragmentReminderBinding>inflateInternal(inflater, R.layout.fragment_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false yield a detached binding whose root has no layout params from a parent.
    return ViewDataBinding.<FragmentReminderBinding>inflateInternal(inflater, R.layout.fragment_reminder, null, false, component);
  }

  public static FragmentReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_reminder; this method adds no check of its
    // own and casts whatever the runtime returns.
    return (FragmentReminderBinding)bind(component, view, R.layout.fragment_reminder);
  }
}
