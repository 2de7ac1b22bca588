/*
 * Binds the views of the add-blood-pressure layout to typed final fields. inflate creates the view
 * tree and hands it to bind. bind looks up each required id under the root and stops at the first
 * one not found. Otherwise it passes all twenty views to the private constructor, and getRoot
 * returns the root FrameLayout afterwards. Each field is set once in the constructor and never
 * changes.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.airbnb.lottie.LottieAnimationView;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.ui.bloodpressure.BpLevelView;
import com.welvavik.pressure.bp.ui.dialog.DateTimePickerView;

/**
 * View binding for activity_add_blood_pressure: the pickers, level bar, date, notes and save of one reading.
 */
public final class ActivityAddBloodPressureBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the child views it is private, and the cast in
   * bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null because bind constructs the binding only after finding every id.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BpLevelView bpLevelView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final LinearLayout btnNotes;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DateTimePickerView dateTimePicker;

  @NonNull
  public final ImageView fingerHint;

  @NonNull
  public final FrameLayout layoutFinished;

  @NonNull
  public final LottieAnimationView lottieFinished;

  @NonNull
  public final NativeView nativeView;

  /**
   * The three NumberPickerView fields come from an external picker library; bind only finds them
   * and sets no values.
   */
  @NonNull
  public final NumberPickerView pickerDiastolic;

  @NonNull
  public final NumberPickerView pickerPulse;

  @NonNull
  public final NumberPickerView pickerSystolic;

  @NonNull
  public final LinearLayout splashHeader;

  @NonNull
  public final ImageView swipeHint;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null.
   */
  private ActivityAddBloodPressureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull BpLevelView bpLevelView,
      @NonNull ImageView btnClose,
      @NonNull ImageView btnDelete,
      @NonNull ImageView btnInfo,
      @NonNull LinearLayout btnNotes,
      @NonNull TextView btnSave,
      @NonNull LinearLayout contentLayout,
      @NonNull DateTimePickerView dateTimePicker,
      @NonNull ImageView fingerHint,
      @NonNull FrameLayout layoutFinished,
      @NonNull LottieAnimationView lottieFinished,
      @NonNull NativeView nativeView,
      @NonNull NumberPickerView pickerDiastolic,
      @NonNull NumberPickerView pickerPulse,
      @NonNull NumberPickerView pickerSystolic,
      @NonNull LinearLayout splashHeader,
      @NonNull ImageView swipeHint,
      @NonNull TextView tvNotes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bpLevelView = bpLevelView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnNotes = btnNotes;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.dateTimePicker = dateTimePicker;
    this.fingerHint = fingerHint;
    this.layoutFinished = layoutFinished;
    this.lottieFinished = lottieFinished;
    this.nativeView = nativeView;
    this.pickerDiastolic = pickerDiastolic;
    this.pickerPulse = pickerPulse;
    this.pickerSystolic = pickerSystolic;
    this.splashHeader = splashHeader;
    this.swipeHint = swipeHint;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, and the view is added by hand afterwards; a
    // non-null parent still supplies layout params. When attachToParent is true, parent must not
    // be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // The labeled block lets any failed lookup skip the return with a break. The String of the
    // same name below does not clash, since Java keeps labels apart from variables.
    missingId: {
      // id is set before each lookup, so after a break it names the view just searched for.
      id = R.id.ad_container;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when the id is absent.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bp_level_view;
      // The declared local type is the cast target for the generic result and is checked at the
      // assignment, so a layout view of another class throws ClassCastException here.
      BpLevelView bpLevelView = ViewBindings.findChildViewById(rootView, id);
      if (bpLevelView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_notes;
      LinearLayout btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The order of the lookups only decides which id the error names when several are missing;
      // it does not change the resulting binding.
      id = R.id.date_time_picker;
      DateTimePickerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.finger_hint;
      ImageView fingerHint = ViewBindings.findChildViewById(rootView, id);
      if (fingerHint == null) {
        break missingId;
      }

      id = R.id.layout_finished;
      FrameLayout layoutFinished = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinished == null) {
        break missingId;
      }

      id = R.id.lottie_finished;
      LottieAnimationView lottieFinished = ViewBindings.findChildViewById(rootView, id);
      if (lottieFinished == null) {
        break missingId;
      }

      id = R.id.native_view;
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.picker_diastolic;
      // The pickers are required like every other view, so a layout without one fails here instead
      // of leaving a null field for the activity.
      NumberPickerView pickerDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (pickerDiastolic == null) {
        break missingId;
      }

      id = R.id.picker_pulse;
      NumberPickerView pickerPulse = ViewBindings.findChildViewById(rootView, id);
      if (pickerPulse == null) {
        break missingId;
      }

      id = R.id.picker_systolic;
      NumberPickerView pickerSystolic = ViewBindings.findChildViewById(rootView, id);
      if (pickerSystolic == null) {
        break missingId;
      }

      id = R.id.splash_header;
      LinearLayout splashHeader = ViewBindings.findChildViewById(rootView, id);
      if (splashHeader == null) {
        break missingId;
      }

      id = R.id.swipe_hint;
      ImageView swipeHint = ViewBindings.findChildViewById(rootView, id);
      if (swipeHint == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityAddBloodPressureBinding((FrameLayout) rootView, adContainer, bpLevelView, btnClose, btnDelete, btnInfo, btnNotes, btnSave, contentLayout, dateTimePicker, fingerHint, layoutFinished, lottieFinished, nativeView, pickerDiastolic, pickerPulse, pickerSystolic, splashHeader, swipeHint, tvNotes, tvTitle);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at bind time, before any caller can
    // touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
