/*
 * Gives typed access to layout_sample_popup, whose root is a BubbleLayout that contains one title
 * text view. inflate always inflates the layout unattached, adds the root to the parent itself
 * when asked, and then calls bind. bind looks up the title child and throws if it is not found, so
 * a successfully returned binding always has both fields set.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.daasuu.bl.BubbleLayout;
import com.healthcare.bloodpressure.ai.R;

public final class LayoutSamplePopupBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutSamplePopupBinding(@NonNull BubbleLayout rootView,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSamplePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSamplePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_sample_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSamplePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The id is recorded before each lookup, so after a break it names the missing view; success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a BubbleLayout and throws ClassCastException for
      // any other view type.
      return new LayoutSamplePopupBinding((BubbleLayout) rootView, tvTitle);
    }
    // Turns the numeric id into its resource name so the error names tv_title readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
