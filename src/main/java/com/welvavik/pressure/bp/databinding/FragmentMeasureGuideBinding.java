/*
 * Binds the five required views of the measure-guide layout to typed fields under a FrameLayout
 * root. Both inflate overloads end in bind, which looks the views up by id in a fixed order and
 * throws on the first one missing, so every returned binding has all fields set. The inflater
 * never attaches the root itself; the root is added to the parent afterwards only when the caller
 * asks.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for fragment_measure_guide: how to cover the camera before a measurement.
 */
public final class FragmentMeasureGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to FrameLayout, so a different root element
   * in the layout makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final TextView tvFingerTip;

  @NonNull
  public final TextView tvGuideTip;

  private FragmentMeasureGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView btnContinue,
      @NonNull ImageView ivFinger,
      @NonNull TextView tvFingerTip,
      @NonNull TextView tvGuideTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.ivFinger = ivFinger;
    this.tvFingerTip = tvFingerTip;
    this.tvGuideTip = tvGuideTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_measure_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureGuideBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below the root, never the root itself, so each id must sit on a
      // descendant.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.tv_finger_tip;
      TextView tvFingerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerTip == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      return new FragmentMeasureGuideBinding((FrameLayout) rootView, btnClose, btnContinue, ivFinger, tvFingerTip, tvGuideTip);
    }
    // With btn_close present and btn_continue absent, the message ends in the resource name of
    // btn_continue in package:id/name form; btn_close is checked first, so if both are absent only
    // btn_close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
