/*
 * Exposes the activity_test_detail views as final fields: the answer and navigation containers,
 * question and counter texts, progress bar, back, previous, next and start buttons, and a
 * NativeViewMulti. It also provides static factories that create the binding. The inflate
 * overloads without a component fetch DataBindingUtil's default component and forward. The
 * component overloads pass the activity_test_detail layout id to ViewDataBinding.inflateInternal,
 * which inflates the views and selects the concrete binding. The bind methods do the same for a
 * view already inflated from this layout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeViewMulti;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for activity_test_detail, the questionnaire screen: one question with its answers,
 * progress and navigation.
 */
public abstract class ActivityTestDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final CustomTextView btnStart;

  @NonNull
  public final NativeViewMulti nativeView;

  @NonNull
  public final LinearLayout navContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvQuestionCounter;

  /**
   * Parameters follow the fields' alphabetical order, and the subclass must match it when it casts
   * its slots; swapping two same-typed views, such as btnNext and btnStart, would still compile
   * but bind the wrong view.
   */
  protected ActivityTestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerContainer,
      ImageView btnBack,
      CustomTextView btnNext,
      ImageView btnPrevious,
      CustomTextView btnStart,
      NativeViewMulti nativeView,
      LinearLayout navContainer,
      ProgressBar progressBar,
      CustomTextView tvQuestion,
      CustomTextView tvQuestionCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnStart = btnStart;
    this.nativeView = nativeView;
    this.navContainer = navContainer;
    this.progressBar = progressBar;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCounter = tvQuestionCounter;
  }

  @NonNull
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the new views, and they are added to it
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityTestDetailBinding>inflateInternal(inflater, R.layout.activity_test_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityTestDetailBinding>inflateInternal(inflater, R.layout.activity_test_detail, null, false, component);
  }

  public static ActivityTestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by the activity_test_detail layout id, so the cast assumes the view
    // came from that layout.
    return (ActivityTestDetailBinding)bind(component, view, R.layout.activity_test_detail);
  }
}
