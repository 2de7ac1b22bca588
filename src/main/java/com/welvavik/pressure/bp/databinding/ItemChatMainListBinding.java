/*
 * Exposes the three CustomTextViews of item_chat_main_list as final fields, set once by a
 * subclass's constructor. inflate goes through ViewDataBinding.inflateInternal with the default
 * DataBindingComponent to build the tree and the concrete binding.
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
 * Holds the views of item_chat_main_list.
 */
public abstract class ItemChatMainListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The three views are positional and share one type, so a subclass passing them in another order
   * swaps content, time and title without any error.
   */
  protected ItemChatMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvContent,
      CustomTextView tvTime,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChatMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChatMainListBinding>inflateInternal(inflater, R.layout.item_chat_main_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
