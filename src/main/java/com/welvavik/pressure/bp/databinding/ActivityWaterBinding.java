/*
 * Finds and holds the views of activity_water in final fields, next to the root. These include the
 * wave layout, level indicator, toolbar, the add-cup, reset, alarm, history and back buttons, and
 * the volume, percent, goal, cup, unit and hint texts. The inflate methods inflate the layout,
 * attach it to the parent by hand when asked, and hand the root to bind. bind looks up twenty ids
 * in a fixed order and builds the binding only when all are found; otherwise it throws naming the
 * first missing id, so a returned binding has no null field. The root ConstraintLayout fills two
 * fields, rootView and rootLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for activity_water: the glass with its wave and level, the day's figures and the water actions.
 */
public final class ActivityWaterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddCup;

  @NonNull
  public final ImageView btnAlarm;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView bubbleTip;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final LinearLayout layoutCupVolume;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutGoal;

  /**
   * levelIndicator is typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View levelIndicator;

  /**
   * The same object as rootView: bind passes the root for both rather than looking it up, and a
   * child lookup would not match the root itself anyway.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCupCount;

  @NonNull
  public final TextView tvCupVolume;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvLastCup;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final FrameLayout waveLayout;

  /**
   * Private, so bind is its only caller, and bind has checked every argument for null before
   * calling it.
   */
  private ActivityWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddCup,
      @NonNull ImageView btnAlarm,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnHistory,
      @NonNull TextView btnReset,
      @NonNull TextView bubbleTip,
      @NonNull TextView emptyHint,
      @NonNull LinearLayout layoutCupVolume,
      @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutGoal,
      @NonNull View levelIndicator,
      @NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCupCount,
      @NonNull TextView tvCupVolume,
      @NonNull TextView tvGoal,
      @NonNull TextView tvLastCup,
      @NonNull TextView tvPercent,
      @NonNull TextView tvUnit,
      @NonNull TextView tvVolume,
      @NonNull FrameLayout waveLayout) {
    this.rootView = rootView;
    this.btnAddCup = btnAddCup;
    this.btnAlarm = btnAlarm;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.btnReset = btnReset;
    this.bubbleTip = bubbleTip;
    this.emptyHint = emptyHint;
    this.layoutCupVolume = layoutCupVolume;
    this.layoutDetail = layoutDetail;
    this.layoutGoal = layoutGoal;
    this.levelIndicator = levelIndicator;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvCupCount = tvCupCount;
    this.tvCupVolume = tvCupVolume;
    this.tvGoal = tvGoal;
    this.tvLastCup = tvLastCup;
    this.tvPercent = tvPercent;
    this.tvUnit = tvUnit;
    this.tvVolume = tvVolume;
    this.waveLayout = waveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root rather than
    // parent; parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_water, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // id is set before each lookup, so a break leaves it at the view that failed. For example, if
    // tv_goal is missing, the fourteen lookups before it succeed, the message names tv_goal, and
    // the five ids after it go unchecked.
    missingId: {
      id = R.id.btn_add_cup;
      // findChildViewById searches only descendants of rootView and returns the first match it
      // reaches, so with duplicate ids the field gets whichever view is found first.
      TextView btnAddCup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCup == null) {
        break missingId;
      }

      id = R.id.btn_alarm;
      ImageView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.bubble_tip;
      TextView bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.layout_cup_volume;
      LinearLayout layoutCupVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutCupVolume == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_goal;
      LinearLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoal == null) {
        break missingId;
      }

      id = R.id.level_indicator;
      View levelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to a RelativeLayout, so a different view type carrying the toolbar
      // id throws ClassCastException here rather than leading to a null check.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cup_count;
      TextView tvCupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCupCount == null) {
        break missingId;
      }

      id = R.id.tv_cup_volume;
      TextView tvCupVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCupVolume == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_last_cup;
      TextView tvLastCup = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCup == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.wave_layout;
      FrameLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for both rootView and rootLayout; a root of any other
      // type throws ClassCastException here.
      return new ActivityWaterBinding((ConstraintLayout) rootView, btnAddCup, btnAlarm, btnBack, btnHistory, btnReset, bubbleTip, emptyHint, layoutCupVolume, layoutDetail, layoutGoal, levelIndicator, (ConstraintLayout) rootView, toolbar, tvCupCount, tvCupVolume, tvGoal, tvLastCup, tvPercent, tvUnit, tvVolume, waveLayout);
    }
    // The resource name replaces the raw integer in the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
