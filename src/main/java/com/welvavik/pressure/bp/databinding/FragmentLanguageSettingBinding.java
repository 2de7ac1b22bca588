/*
 * Abstract data binding for the language settings screen that holds five views from its subclass
 * and offers static factories. The inflate overloads end in ViewDataBinding.inflateInternal, and
 * the bind overloads end in the base bind, both with R.layout.fragment_language_setting, so the
 * data binding library picks the concrete class for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.CustomTextView;

/**
 * Binding for fragment_language_setting, the language list with Confirm and a native ad.
 */
public abstract class FragmentLanguageSettingBinding extends ViewDataBinding {
  /**
   * Container typed as a FrameLayout; this class only exposes it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CustomTextView btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters come in alphabetical field order, and FragmentLanguageSettingBindingImpl passes its
   * slots to match; _localFieldCount is 0 there.
   */
  protected FragmentLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      CustomTextView btnConfirm,
      ImageView ivBack,
      NativeView nativeView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.nativeView = nativeView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always matches fragment_language_setting.
    return ViewDataBinding.<FragmentLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_language_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return ViewDataBinding.<FragmentLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_language_setting, null, false, component);
  }

  public static FragmentLanguageSettingBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the layout id decides
    // which binding is created.
    return (FragmentLanguageSettingBinding)bind(component, view, R.layout.fragment_language_setting);
  }
}
