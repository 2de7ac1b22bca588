/*
 * Finds and holds the views of activity_user_profile in final fields, next to the root. These are
 * the toolbar with back button and title, the male and female rows with avatar and check mark, the
 * name and age rows, and the save and skip buttons. Both inflate methods inflate the layout,
 * attach it by hand when asked, and pass the root to bind, the only caller of the private
 * constructor. bind looks up the fifteen ids in a fixed order and builds the binding only if all
 * are found; otherwise it throws for the first one missing, so a returned binding has no null
 * field.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for activity_user_profile: sex, name and age rows with save and skip.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final ImageView maleAvatar;

  /**
   * maleCheck and femaleCheck are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View maleCheck;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final ImageView femaleAvatar;

  @NonNull
  public final View femaleCheck;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView skipButton;

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbarLayout, @NonNull TextView backButton, @NonNull TextView guideTitle, @NonNull LinearLayout maleLayout, @NonNull ImageView maleAvatar, @NonNull View maleCheck, @NonNull LinearLayout femaleLayout, @NonNull ImageView femaleAvatar, @NonNull View femaleCheck, @NonNull LinearLayout nameLayout, @NonNull TextView nameText, @NonNull LinearLayout ageLayout, @NonNull TextView ageText, @NonNull Button saveButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.guideTitle = guideTitle;
    this.maleLayout = maleLayout;
    this.maleAvatar = maleAvatar;
    this.maleCheck = maleCheck;
    this.femaleLayout = femaleLayout;
    this.femaleAvatar = femaleAvatar;
    this.femaleCheck = femaleCheck;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.ageLayout = ageLayout;
    this.ageText = ageText;
    this.saveButton = saveButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root view rather than
    // parent; a non-null parent still supplies layout params, and attaching happens below instead.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // Each step writes id before its lookup, so after a break id names the view that failed. For
    // example, if guide_title is absent, toolbar_layout and back_button are found, id is left at
    // guide_title, and the later ids are never checked.
    missingId: {
      id = R.id.toolbar_layout;
      // findChildViewById searches only the descendants of rootView, so an id carried by the root
      // itself is not matched.
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.male_layout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.male_avatar;
      ImageView maleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maleAvatar == null) {
        break missingId;
      }

      id = R.id.male_check;
      View maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.female_layout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.female_avatar;
      ImageView femaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatar == null) {
        break missingId;
      }

      id = R.id.female_check;
      View femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.age_layout;
      LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, toolbarLayout, backButton, guideTitle, maleLayout, maleAvatar, maleCheck, femaleLayout, femaleAvatar, femaleCheck, nameLayout, nameText, ageLayout, ageText, saveButton, skipButton);
    }
    // getResourceName converts the numeric id to its resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
