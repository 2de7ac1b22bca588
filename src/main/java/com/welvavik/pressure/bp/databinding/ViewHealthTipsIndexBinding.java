/*
 * Wraps a FrameLayout root and the single TextView it must contain. Either inflate variant goes
 * through bind, which throws a NullPointerException with the resource name when number_view is
 * absent.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthcare.bloodpressure.ai.R;

/**
 * Binding for view_health_tips_index, the step number of a tip card.
 */
public final class ViewHealthTipsIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView numberView;

  private ViewHealthTipsIndexBinding(@NonNull FrameLayout rootView,
      @NonNull TextView numberView) {
    this.rootView = rootView;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthTipsIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthTipsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_health_tips_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthTipsIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ViewHealthTipsIndexBinding((FrameLayout) rootView, numberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
