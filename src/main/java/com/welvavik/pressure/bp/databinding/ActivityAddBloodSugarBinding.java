/*
 * Binds the twenty-two required views of the add-blood-sugar layout to typed final fields. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves every id in turn and
 * aborts with an exception naming the first one absent. Once all are found, it calls the private
 * constructor, which stores each view once, and getRoot later returns the root FrameLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.ui.bloodsugar.BsLevelView;
import com.welvavik.pressure.bp.widget.BloodSugarValueView;

/**
 * View binding for activity_add_blood_sugar: value, unit, state, time and save of one reading.
 */
public final class ActivityAddBloodSugarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to FrameLayout
   * before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * BsLevelView and BloodSugarValueView are the app's own classes; bind only locates them and
   * configures nothing.
   */
  @NonNull
  public final BsLevelView bsLevelView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout btnState;

  @NonNull
  public final LinearLayout btnTime;

  /**
   * Both unit buttons are plain TextViews and both are required; a layout with only one of them
   * fails in bind.
   */
  @NonNull
  public final TextView btnUnitMgdl;

  @NonNull
  public final TextView btnUnitMmol;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutSuccess;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * From the app's widget package; like every public field here it is guaranteed non-null once the
   * binding exists.
   */
  @NonNull
  public final BloodSugarValueView valueView;

  /**
   * Private so that bind is the only way in, and bind reaches it only with all twenty-two views
   * found.
   */
  private ActivityAddBloodSugarBinding(@NonNull FrameLayout rootView,
      @NonNull BsLevelView bsLevelView,
      @NonNull ImageView btnClose,
      @NonNull ImageView btnDelete,
      @NonNull ImageView btnHelp,
      @NonNull TextView btnSave,
      @NonNull LinearLayout btnState,
      @NonNull LinearLayout btnTime,
      @NonNull TextView btnUnitMgdl,
      @NonNull TextView btnUnitMmol,
      @NonNull ImageView ivFinger,
      @NonNull ImageView ivHint,
      @NonNull ImageView ivState,
      @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutSuccess,
      @NonNull LottieAnimationView lottieSuccess,
      @NonNull NativeView nativeView,
      @NonNull TextView tvState,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle,
      @NonNull TextView tvValue,
      @NonNull BloodSugarValueView valueView) {
    this.rootView = rootView;
    this.bsLevelView = bsLevelView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnHelp = btnHelp;
    this.btnSave = btnSave;
    this.btnState = btnState;
    this.btnTime = btnTime;
    this.btnUnitMgdl = btnUnitMgdl;
    this.btnUnitMmol = btnUnitMmol;
    this.ivFinger = ivFinger;
    this.ivHint = ivHint;
    this.ivState = ivState;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.layoutSuccess = layoutSuccess;
    this.lottieSuccess = lottieSuccess;
    this.nativeView = nativeView;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout params stay unset until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a given parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // Any break out of this labeled block skips the return and lands on the error code below; Java
    // keeps the label apart from the local String of the same name.
    missingId: {
      // Assigned before the lookup so that, on failure, id already holds the identifier to report.
      id = R.id.bs_level_view;
      // The search covers the root's children and their descendants, not the root itself; an
      // absent id yields null and triggers the break.
      BsLevelView bsLevelView = ViewBindings.findChildViewById(rootView, id);
      if (bsLevelView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The generic result is checked against the local variable's type on assignment, so a layout
      // view of the wrong class throws ClassCastException instead of breaking.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_state;
      LinearLayout btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.btn_time;
      LinearLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // The lookups follow the field order; when several ids are missing, only the first in this
      // order is reported.
      id = R.id.btn_unit_mgdl;
      TextView btnUnitMgdl = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitMgdl == null) {
        break missingId;
      }

      id = R.id.btn_unit_mmol;
      TextView btnUnitMmol = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitMmol == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_success;
      FrameLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.lottie_success;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.native_view;
      // native_view is also looked up by the blood-pressure binding; each lookup searches only its
      // own root, so the shared id resolves per layout.
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Final lookup; passing it means all twenty-two views exist with the expected types.
      id = R.id.value_view;
      BloodSugarValueView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's root element must be a FrameLayout or this
      // line throws ClassCastException.
      return new ActivityAddBloodSugarBinding((FrameLayout) rootView, bsLevelView, btnClose, btnDelete, btnHelp, btnSave, btnState, btnTime, btnUnitMgdl, btnUnitMmol, ivFinger, ivHint, ivState, layoutAd, layoutContent, layoutSuccess, lottieSuccess, nativeView, tvState, tvTime, tvTitle, tvValue, valueView);
    }
    // Only reached by a break; getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException here stops a binding with a missing view from ever being
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
