/*
 * Binds a LinearLayout-rooted picker with three parallel options, each a LinearLayout container, a
 * TextView label and a check view, plus a confirm Button. inflate inflates detached, attaches only
 * when asked and hands the root to bind. bind resolves the ten ids option by option, container
 * then label then check, with the confirm button last. It throws on the first missing one, so a
 * returned binding has all its fields non-null.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for fragment_tracker_select, the three main tracker options.
 */
public final class FragmentTrackerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionFirst;

  @NonNull
  public final TextView optionFirstLabel;

  /**
   * Plain View type: any view class under option_first_check passes, so this lookup can fail only
   * on absence, not on type.
   */
  @NonNull
  public final View optionFirstCheck;

  @NonNull
  public final LinearLayout optionSecond;

  @NonNull
  public final TextView optionSecondLabel;

  @NonNull
  public final View optionSecondCheck;

  @NonNull
  public final LinearLayout optionThird;

  @NonNull
  public final TextView optionThirdLabel;

  @NonNull
  public final View optionThirdCheck;

  @NonNull
  public final Button btnConfirm;

  /**
   * Eleven positional arguments with repeated types; swapping, say, optionFirstLabel and
   * optionSecondLabel in bind would compile and bind the labels to the wrong options.
   */
  private FragmentTrackerSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionFirst, @NonNull TextView optionFirstLabel, @NonNull View optionFirstCheck, @NonNull LinearLayout optionSecond, @NonNull TextView optionSecondLabel, @NonNull View optionSecondCheck, @NonNull LinearLayout optionThird, @NonNull TextView optionThirdLabel, @NonNull View optionThirdCheck, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.optionFirst = optionFirst;
    this.optionFirstLabel = optionFirstLabel;
    this.optionFirstCheck = optionFirstCheck;
    this.optionSecond = optionSecond;
    this.optionSecondLabel = optionSecondLabel;
    this.optionSecondCheck = optionSecondCheck;
    this.optionThird = optionThird;
    this.optionThirdLabel = optionThirdLabel;
    this.optionThirdCheck = optionThirdCheck;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: null parent and false mean no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView, which throws
    // NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.fragment_tracker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerSelectBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.option_first;
      // findChildViewById searches below the root, so none of the ten ids may be on the root
      // element itself.
      LinearLayout optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.option_first_label;
      TextView optionFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionFirstLabel == null) {
        break missingId;
      }

      id = R.id.option_first_check;
      View optionFirstCheck = ViewBindings.findChildViewById(rootView, id);
      if (optionFirstCheck == null) {
        break missingId;
      }

      id = R.id.option_second;
      LinearLayout optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.option_second_label;
      TextView optionSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionSecondLabel == null) {
        break missingId;
      }

      id = R.id.option_second_check;
      View optionSecondCheck = ViewBindings.findChildViewById(rootView, id);
      if (optionSecondCheck == null) {
        break missingId;
      }

      id = R.id.option_third;
      LinearLayout optionThird = ViewBindings.findChildViewById(rootView, id);
      if (optionThird == null) {
        break missingId;
      }

      id = R.id.option_third_label;
      TextView optionThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionThirdLabel == null) {
        break missingId;
      }

      id = R.id.option_third_check;
      View optionThirdCheck = ViewBindings.findChildViewById(rootView, id);
      if (optionThirdCheck == null) {
        break missingId;
      }

      // Checked after all nine option views, so when both an option view and btn_confirm are
      // missing, the message names the option view.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // after all lookups succeeded.
      return new FragmentTrackerSelectBinding((LinearLayout) rootView, optionFirst, optionFirstLabel, optionFirstCheck, optionSecond, optionSecondLabel, optionSecondCheck, optionThird, optionThirdLabel, optionThirdCheck, btnConfirm);
    }
    // For example, a missing option_second_label, found after option_first's three views and
    // option_second, yields a message ending in its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
