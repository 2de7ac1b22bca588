/*
 * Collects five views of a ConstraintLayout-rooted layout into final fields: an image, three text
 * views and a plain indicator view. bind checks them in the order ivLevelTips, tvLevelDesc,
 * tvLevelName, tvLevelRange, viewLevelIndicator. When several are absent, the reported id is the
 * earliest one in that order. Both inflate overloads funnel into bind.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for view_weight_bmi_level: the BMI band name, range and the marker over the band segments.
 */
public final class ViewWeightBmiLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelTips;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelRange;

  /**
   * A plain View, so the lookup accepts any view class under view_level_indicator.
   */
  @NonNull
  public final View viewLevelIndicator;

  private ViewWeightBmiLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelTips,
      @NonNull TextView tvLevelDesc,
      @NonNull TextView tvLevelName,
      @NonNull TextView tvLevelRange,
      @NonNull View viewLevelIndicator) {
    this.rootView = rootView;
    this.ivLevelTips = ivLevelTips;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelName = tvLevelName;
    this.tvLevelRange = tvLevelRange;
    this.viewLevelIndicator = viewLevelIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightBmiLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightBmiLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the view is inflated detached
    // and added afterwards. A null parent with attachToParent true therefore throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_weight_bmi_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightBmiLevelBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_level_tips;
      // findChildViewById returns null if the root is not a ViewGroup, and otherwise searches its
      // children but never the root itself.
      ImageView ivLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTips == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_range;
      TextView tvLevelRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRange == null) {
        break missingId;
      }

      id = R.id.view_level_indicator;
      View viewLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLevelIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewWeightBmiLevelBinding((ConstraintLayout) rootView, ivLevelTips, tvLevelDesc, tvLevelName, tvLevelRange, viewLevelIndicator);
    }
    // getResourceName turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
