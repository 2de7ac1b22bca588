/*
 * Holds the icon, badge and two text views of a tab, all found under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the four ids in a fixed order and throws a
 * NullPointerException naming the first absent one. As a result, a built binding always has all
 * four views.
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
 * View binding for view_tab_item, one tab of the main tab bar.
 */
public final class ViewTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Typed as a plain View, so any view class under tab_badge is accepted.
   */
  @NonNull
  public final View tabBadge;

  /**
   * A second text view beside tabText; the two have separate ids and both must exist.
   */
  @NonNull
  public final TextView tabTextSelected;

  @NonNull
  public final TextView tabText;

  private ViewTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon, @NonNull View tabBadge, @NonNull TextView tabTextSelected, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabBadge = tabBadge;
    this.tabTextSelected = tabTextSelected;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params. With attachToParent
    // true the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.tab_icon;
      // Only descendants of the root are searched, not the root itself.
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_badge;
      View tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_text_selected;
      TextView tabTextSelected = ViewBindings.findChildViewById(rootView, id);
      if (tabTextSelected == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is some other view class.
      return new ViewTabItemBinding((LinearLayout) rootView, tabIcon, tabBadge, tabTextSelected, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
