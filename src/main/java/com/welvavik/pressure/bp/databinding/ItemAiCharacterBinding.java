/*
 * Holds typed references to the three views of the item_ai_character layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component fills in the default binding component. Inflation then goes through
 * inflateInternal and attaching through bind, both keyed by the layout id, and the result is cast
 * to this type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so the public final fields are filled by a subclass constructor that has already
 * looked up the views.
 */
public abstract class ItemAiCharacterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icDepartment;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view field is
   * assigned once, here.
   */
  protected ItemAiCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icDepartment, ShapeableImageView ivIcon, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDepartment = icDepartment;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAiCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether root becomes the parent or only supplies layout params depends on attachToRoot.
    return ViewDataBinding.<ItemAiCharacterBinding>inflateInternal(inflater, com.healthcare.bloodpressure.ai.R.layout.item_ai_character, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned view has no parent.
    return ViewDataBinding.<ItemAiCharacterBinding>inflateInternal(inflater, com.healthcare.bloodpressure.ai.R.layout.item_ai_character, null, false, component);
  }

  public static ItemAiCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiCharacterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from this layout, since the binding class is chosen by
    // the layout id passed.
    return (ItemAiCharacterBinding)bind(component, view, com.healthcare.bloodpressure.ai.R.layout.item_ai_character);
  }
}
