/*
 * Holds typed references to the five views of the item_ai_character_list layout and provides
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass the default component to the overloads that take one. Those
 * go through inflateInternal or bind with this layout's id and cast the result to this type.
 * itemLayout is the layout's root, as the subclass shows.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so the public final fields are filled by a subclass constructor that has already
 * located the views.
 */
public abstract class ItemAiCharacterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icDepartment;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvDoctorName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view field is
   * set once, here, and never reassigned.
   */
  protected ItemAiCharacterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icDepartment, LinearLayout itemLayout, ShapeableImageView ivIcon,
      CustomTextView tvContent, CustomTextView tvDoctorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDepartment = icDepartment;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvDoctorName = tvDoctorName;
  }

  @NonNull
  public static ItemAiCharacterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiCharacterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<ItemAiCharacterListBinding>inflateInternal(inflater, com.healthcare.bloodpressure.ai.R.layout.item_ai_character_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiCharacterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned item view has no parent yet.
    return ViewDataBinding.<ItemAiCharacterListBinding>inflateInternal(inflater, com.healthcare.bloodpressure.ai.R.layout.item_ai_character_list, null, false, component);
  }

  public static ItemAiCharacterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiCharacterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the binding class is picked
    // from the layout id passed.
    return (ItemAiCharacterListBinding)bind(component, view, com.healthcare.bloodpressure.ai.R.layout.item_ai_character_list);
  }
}
