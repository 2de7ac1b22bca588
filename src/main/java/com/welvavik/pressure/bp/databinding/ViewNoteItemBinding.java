/*
 * Base binding for the view_note_item layout, which exposes its note text as tvNote. The concrete
 * subclass supplies that view when it is built.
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
 * Holds the views of view_note_item.
 */
public abstract class ViewNoteItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvNote;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and tvNote is whatever view the subclass
   * mapped.
   */
  protected ViewNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNote = tvNote;
  }

  @NonNull
  public static ViewNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding registered for view_note_item, inflated with the default component.
    return ViewDataBinding.<ViewNoteItemBinding>inflateInternal(inflater, R.layout.view_note_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
