/*
 * Exposes two shaped images and a title text view of the item_sound_view layout as final fields,
 * each assigned once by the protected constructor that a concrete subclass calls. The images are
 * Material ShapeableImageView instances. inflate creates the binding through the data-binding
 * library's default component.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_sound_view.
 */
public abstract class ItemSoundViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final CustomTextView tvInfoTitle;

  protected ItemSoundViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivBg,
      ShapeableImageView ivCover,
      CustomTextView tvInfoTitle) {
    // The base class is set up with the component, root and observed-field count before the three
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.tvInfoTitle = tvInfoTitle;
  }

  @NonNull
  public static ItemSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSoundViewBinding>inflateInternal(inflater, R.layout.item_sound_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
