/*
 * Declares the three view fields of one answer row and a static inflate that builds the binding.
 * The fields are final and set once by the protected constructor, which
 * ItemHealthTestAnswerBindingImpl calls after mapBindings has found the views.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_health_test_answer.
 */
public abstract class ItemHealthTestAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final CustomTextView tvAnswerContent;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track;
   * ItemHealthTestAnswerBindingImpl passes 0.
   */
  protected ItemHealthTestAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck,
      LinearLayout optionContainer,
      CustomTextView tvAnswerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.optionContainer = optionContainer;
    this.tvAnswerContent = tvAnswerContent;
  }

  @NonNull
  public static ItemHealthTestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout params.
    return ViewDataBinding.<ItemHealthTestAnswerBinding>inflateInternal(inflater, R.layout.item_health_test_answer, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
