/*
 * Gives typed access to the five views of activity_recipe_detail. inflate creates the view tree
 * and hands its root to bind. bind looks up each required id in turn and either builds the binding
 * from all five views or throws, naming the first id it could not find. The binding holds only
 * view references and keeps no other state.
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
 * Binding for activity_recipe_detail: cover, name, time and calories of one recipe.
 */
public final class ActivityRecipeDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to LinearLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  private ActivityRecipeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView ivCover,
      @NonNull TextView tvCalories,
      @NonNull TextView tvDuration,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCover = ivCover;
    this.tvCalories = tvCalories;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent,
    // then attaches it by hand. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the id that
    // was missing, and the code after the block reports it.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityRecipeDetailBinding((LinearLayout) rootView, btnBack, ivCover, tvCalories, tvDuration, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
