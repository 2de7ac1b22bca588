package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for dialog_type_picker, the record type list.
 */
public final class DialogTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeBp;

  @NonNull
  public final TextView typeBs;

  @NonNull
  public final TextView typeHr;

  @NonNull
  public final TextView typeBmi;

  private DialogTypePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView typeBp, @NonNull TextView typeBs, @NonNull TextView typeHr, @NonNull TextView typeBmi) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.typeBp = typeBp;
    this.typeBs = typeBs;
    this.typeHr = typeHr;
    this.typeBmi = typeBmi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypePickerBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_bp;
      TextView typeBp = ViewBindings.findChildViewById(rootView, id);
      if (typeBp == null) {
        break missingId;
      }

      id = R.id.type_bs;
      TextView typeBs = ViewBindings.findChildViewById(rootView, id);
      if (typeBs == null) {
        break missingId;
      }

      id = R.id.type_hr;
      TextView typeHr = ViewBindings.findChildViewById(rootView, id);
      if (typeHr == null) {
        break missingId;
      }

      id = R.id.type_bmi;
      TextView typeBmi = ViewBindings.findChildViewById(rootView, id);
      if (typeBmi == null) {
        break missingId;
      }

      return new DialogTypePickerBinding((LinearLayout) rootView, tvTitle, typeBp, typeBs, typeHr, typeBmi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
