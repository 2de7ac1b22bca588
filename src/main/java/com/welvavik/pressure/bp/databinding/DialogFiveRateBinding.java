/*
 * Finds the rating prompt's Later and Rate buttons in dialog_five_rate and holds them with the
 * root. The inflate overloads inflate the layout and route the result to bind. bind resolves each
 * button by id and throws NullPointerException naming the first one it cannot find. The view
 * lookups happen once, in bind, and the fields stay fixed.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for dialog_five_rate, the rating prompt.
 */
public final class DialogFiveRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnRate;

  private DialogFiveRateBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater, @NonNull Button btnRate) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiveRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiveRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the view is attached afterwards and only
    // when asked, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_five_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiveRateBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // The lookups run in order, so if both buttons are missing the error names btn_later, the
    // first one checked.
    missingId: {
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // The root of dialog_five_rate must be a LinearLayout for this cast to succeed.
      return new DialogFiveRateBinding((LinearLayout) rootView, btnLater, btnRate);
    }
    // Converts the int id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
