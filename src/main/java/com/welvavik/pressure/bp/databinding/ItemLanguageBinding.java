/*
 * Declares the single language text view of item_language and inflates the layout through
 * ViewDataBinding.inflateInternal with the default component. With no bindable variable, the field
 * and the factory are the whole interface.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_language.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvLanguage;

  /**
   * The one view parameter is stored in a final field that never changes afterwards.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
