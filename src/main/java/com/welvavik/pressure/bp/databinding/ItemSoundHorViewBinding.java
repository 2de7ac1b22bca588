/*
 * Exposes the icon image, title text and background view of the item_sound_hor_view layout as
 * final fields. Each is set once by the protected constructor, which a concrete subclass calls
 * with views it has already located. inflate is the only creation path shown.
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
import com.healthcare.bloodpressure.ai.R;

/**
 * Holds the views of item_sound_hor_view.
 */
public abstract class ItemSoundHorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewBackground;

  protected ItemSoundHorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      CustomTextView tvTitle,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ItemSoundHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the layout id and the default component to the library, which inflates the views and
    // returns the binding typed as this abstract class.
    return ViewDataBinding.<ItemSoundHorViewBinding>inflateInternal(inflater, R.layout.item_sound_hor_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
