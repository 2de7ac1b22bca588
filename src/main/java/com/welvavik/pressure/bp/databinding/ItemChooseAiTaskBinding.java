/*
 * Gives callers the single CustomTextView of item_choose_ai_task as tvQuestion. inflate builds the
 * layout through ViewDataBinding.inflateInternal and returns the concrete subclass, whose
 * constructor supplies the view.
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
 * Holds the views of item_choose_ai_task.
 */
public abstract class ItemChooseAiTaskBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvQuestion;

  protected ItemChooseAiTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemChooseAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view itself.
    return ViewDataBinding.<ItemChooseAiTaskBinding>inflateInternal(inflater, R.layout.item_choose_ai_task, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
