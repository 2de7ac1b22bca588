/*
 * Wraps an inflated activity_measure_history layout, rooted in a LinearLayout, and exposes its
 * four required child views, with the measure action typed as a TextView. Both inflate overloads
 * pass the root to bind. bind finds each view in a fixed order and throws naming the first id it
 * cannot find, so a returned binding has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for activity_measure_history: the list of heart rate measurements.
 */
public final class ActivityMeasureHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as TextView, so the btn_measure view must be a TextView or a subclass of it.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnMeasure;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMeasureHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView btnMeasure,
      @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMeasure = btnMeasure;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_history, parent, false);
    // A true attachToParent requires a non-null parent. The inflater still sees the parent first,
    // so its layout parameters apply before addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHistoryBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The order of checks decides the report: with btn_measure and recycler_view both absent,
      // only btn_measure is named.
      id = R.id.btn_measure;
      TextView btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMeasureHistoryBinding((LinearLayout) rootView, btnBack, btnMeasure, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
