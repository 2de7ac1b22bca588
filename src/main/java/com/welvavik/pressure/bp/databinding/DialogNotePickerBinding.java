/*
 * Gives callers the confirm button and the ChipGroup of note tags from dialog_note_picker through
 * final fields. inflate creates the view tree without attaching it, adds it to the given parent
 * only if asked, then calls bind. bind checks that both children exist before building the holder.
 * The private constructor means every instance comes from bind.
 */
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

import com.google.android.material.chip.ChipGroup;
import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for dialog_note_picker: the note tags to toggle and confirm.
 */
public final class DialogNotePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ChipGroup layoutNotes;

  private DialogNotePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm,
      @NonNull ChipGroup layoutNotes) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutNotes = layoutNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply, while the explicit
    // addView below does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotePickerBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      // The button is checked first, so when both views are missing the error names btn_confirm.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      // The call infers ChipGroup from the assignment. A view with this id but of another type
      // fails with ClassCastException, not with the missing-view error.
      ChipGroup layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, matching getRoot's return type.
      return new DialogNotePickerBinding((LinearLayout) rootView, btnConfirm, layoutNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
