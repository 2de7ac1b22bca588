/*
 * Wraps an inflated activity_history_list layout, rooted in a LinearLayout, and holds its
 * RecyclerView and back image. The inflate overloads route into bind, which looks up rv_history
 * first and then btn_back. It throws naming the first id not found.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * Each field is set once in the private constructor, which is reached only through bind.
 */
public final class ActivityHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ImageView btnBack;

  private ActivityHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistory,
      @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_list, parent, false);
    // A true attachToParent needs a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryListBinding bind(@NonNull View rootView) {
    // id tracks the view being searched, so the exception after the labelled block reports the
    // failing one, such as ...:id/rv_history when the list is absent.
    int id;
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      return new ActivityHistoryListBinding((LinearLayout) rootView, rvHistory, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
