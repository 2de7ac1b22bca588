/*
 * Declares the question and content text views of item_knowledge_detail and inflates that layout
 * through ViewDataBinding.inflateInternal with the default component. The result is the subclass
 * typed as this class. No variable is bindable, so there is no setter.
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
 * Holds the views of item_knowledge_detail.
 */
public abstract class ItemKnowledgeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvQuestion;

  /**
   * tvContent comes first here even though tv_question holds the lower slot; the subclass reorders
   * the slots to match.
   */
  protected ItemKnowledgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvContent,
      CustomTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this layout's id so inflateInternal returns the matching binding.
    return ViewDataBinding.<ItemKnowledgeDetailBinding>inflateInternal(inflater, R.layout.item_knowledge_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
