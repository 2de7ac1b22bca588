/*
 * Finds an ImageView and two TextViews under a LinearLayout root and keeps them in final fields,
 * so a missing view fails at bind time rather than at first use. Both inflate methods end in bind,
 * which looks the views up in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthcare.bloodpressure.ai.R;

/**
 * Binding for view_health_tips_card, one tip card.
 */
public final class ViewHealthTipsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView titleView;

  private ViewHealthTipsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverView,
      @NonNull TextView descView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.descView = descView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthTipsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params here. The view is
    // added by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_health_tips_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthTipsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_view;
      // findChildViewById searches the root's children, so the root's own id is never matched.
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewHealthTipsCardBinding((LinearLayout) rootView, coverView, descView, titleView);
    }
    // id still holds the lookup that failed; for example, it is desc_view when the cover image was
    // found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
