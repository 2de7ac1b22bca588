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
 * Holds the views of view_note_item_small.
 */
public abstract class ViewNoteItemSmallBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvNote;

  protected ViewNoteItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNote = tvNote;
  }

  @NonNull
  public static ViewNoteItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoteItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoteItemSmallBinding>inflateInternal(inflater, R.layout.view_note_item_small, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoteItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoteItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewNoteItemSmallBinding>inflateInternal(inflater, R.layout.view_note_item_small, null, false, component);
  }

  public static ViewNoteItemSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoteItemSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNoteItemSmallBinding)bind(component, view, R.layout.view_note_item_small);
  }
}
