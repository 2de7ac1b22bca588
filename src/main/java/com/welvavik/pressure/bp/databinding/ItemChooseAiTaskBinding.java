package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

public abstract class ItemChooseAiTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQuestion;

  protected ItemChooseAiTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemChooseAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseAiTaskBinding>inflateInternal(inflater, R.layout.item_choose_ai_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseAiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseAiTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseAiTaskBinding>inflateInternal(inflater, R.layout.item_choose_ai_task, null, false, component);
  }

  public static ItemChooseAiTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseAiTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseAiTaskBinding)bind(component, view, R.layout.item_choose_ai_task);
  }
}
