/*
 * Declares the typed view fields of the fragment_billing layout for the data binding library,
 * which creates the concrete subclass from the layout id and fills these fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_billing, and both bind
 * overloads end in ViewDataBinding.bind with the same id, so each path is tied to this one layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the ones
 * that take a component are deprecated. Apart from the view references set once in the
 * constructor, an instance holds no state of its own.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for fragment_billing, the premium purchase page: background, plan rows, Continue and the
 * policy links.
 */
public abstract class FragmentBillingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView appName;

  @NonNull
  public final CustomTextView btnSubscribe;

  @NonNull
  public final CustomTextView cancelRefundText;

  @NonNull
  public final RelativeLayout continueBtn;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final LinearLayoutCompat guide01Layout;

  @NonNull
  public final LinearLayoutCompat guide02Layout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four plans (week, month, year, lifetime) each have a price CustomTextView, an ImageView
   * named as a radio button and a LinearLayoutCompat pay row. Spellings differ between them
   * (monthly and yearly against month and year), so match the views by plan, not by name.
   */
  @NonNull
  public final CustomTextView lifetimePriceText;

  @NonNull
  public final ImageView lifetimeRadioButton;

  @NonNull
  public final FrameLayout lyBg;

  @NonNull
  public final FrameLayout lyBgBlur;

  @NonNull
  public final ConstraintLayout lyBgTop;

  @NonNull
  public final View maskTopWeather;

  @NonNull
  public final CustomTextView monthPriceText;

  @NonNull
  public final ImageView monthlyRadioButton;

  @NonNull
  public final LinearLayoutCompat payLifetimeBtnLayout;

  @NonNull
  public final LinearLayoutCompat payMonthBtnLayout;

  @NonNull
  public final LinearLayoutCompat payWeekBtnLayout;

  @NonNull
  public final LinearLayoutCompat payYearBtnLayout;

  @NonNull
  public final LinearLayoutCompat privacyPolicyLayout;

  @NonNull
  public final CustomTextView privacyPolicyText;

  @NonNull
  public final CustomTextView proDesc;

  @NonNull
  public final ImageView titleProIcon;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LinearLayoutCompat vipSubscribeLayout;

  @NonNull
  public final CustomTextView weekPriceText;

  @NonNull
  public final ImageView weekRadioButton;

  @NonNull
  public final CustomTextView yearPriceText;

  @NonNull
  public final ImageView yearlyRadioButton;

  /**
   * The subclass passes the views in exactly this order. Many parameters share a type, such as the
   * CustomTextView and LinearLayoutCompat runs, so swapping two would still compile but bind the
   * wrong view. _localFieldCount goes to ViewDataBinding as the number of observable fields it
   * tracks.
   */
  protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView appName,
      CustomTextView btnSubscribe,
      CustomTextView cancelRefundText,
      RelativeLayout continueBtn,
      LinearLayout descLayout,
      LinearLayoutCompat guide01Layout,
      LinearLayoutCompat guide02Layout,
      ImageView iconArrow,
      ImageView ivClose,
      CustomTextView lifetimePriceText,
      ImageView lifetimeRadioButton,
      FrameLayout lyBg,
      FrameLayout lyBgBlur,
      ConstraintLayout lyBgTop,
      View maskTopWeather,
      CustomTextView monthPriceText,
      ImageView monthlyRadioButton,
      LinearLayoutCompat payLifetimeBtnLayout,
      LinearLayoutCompat payMonthBtnLayout,
      LinearLayoutCompat payWeekBtnLayout,
      LinearLayoutCompat payYearBtnLayout,
      LinearLayoutCompat privacyPolicyLayout,
      CustomTextView privacyPolicyText,
      CustomTextView proDesc,
      ImageView titleProIcon,
      View viewBg,
      LinearLayoutCompat vipSubscribeLayout,
      CustomTextView weekPriceText,
      ImageView weekRadioButton,
      CustomTextView yearPriceText,
      ImageView yearlyRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.btnSubscribe = btnSubscribe;
    this.cancelRefundText = cancelRefundText;
    this.continueBtn = continueBtn;
    this.descLayout = descLayout;
    this.guide01Layout = guide01Layout;
    this.guide02Layout = guide02Layout;
    this.iconArrow = iconArrow;
    this.ivClose = ivClose;
    this.lifetimePriceText = lifetimePriceText;
    this.lifetimeRadioButton = lifetimeRadioButton;
    this.lyBg = lyBg;
    this.lyBgBlur = lyBgBlur;
    this.lyBgTop = lyBgTop;
    this.maskTopWeather = maskTopWeather;
    this.monthPriceText = monthPriceText;
    this.monthlyRadioButton = monthlyRadioButton;
    this.payLifetimeBtnLayout = payLifetimeBtnLayout;
    this.payMonthBtnLayout = payMonthBtnLayout;
    this.payWeekBtnLayout = payWeekBtnLayout;
    this.payYearBtnLayout = payYearBtnLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyText = privacyPolicyText;
    this.proDesc = proDesc;
    this.titleProIcon = titleProIcon;
    this.viewBg = viewBg;
    this.vipSubscribeLayout = vipSubscribeLayout;
    this.weekPriceText = weekPriceText;
    this.weekRadioButton = weekRadioButton;
    this.yearPriceText = yearPriceText;
    this.yearlyRadioButton = yearlyRadioButton;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_billing and returns the binding the library
    // builds for it; root and attachToRoot act as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree without layout params from a
    // parent.
    return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_billing instead of inflating a new one.
   */
  public static FragmentBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding. The cast holds because the library maps
    // R.layout.fragment_billing to a subclass of this type.
    return (FragmentBillingBinding)bind(component, view, R.layout.fragment_billing);
  }
}
