/*
 * Wraps the activity_doctor_list layout, whose root is a FitsSystemWindowFrameLayout, and exposes
 * its list, tips text, back image and title bar as fields. bind looks up the four views in field
 * order and stops at the first one that is missing, so id always names the view that failed.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * leaves every lookup to bind.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

public final class ActivityDoctorListBinding implements ViewBinding {
  @NonNull
  private final FitsSystemWindowFrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tipsText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ActivityDoctorListBinding(@NonNull FitsSystemWindowFrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView tipsText,
      @NonNull ImageView titleBack, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tipsText = tipsText;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FitsSystemWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create layout params; attaching
    // happens afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorListBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      // For example, if recycler_view is found but tips_text is not, id holds R.id.tips_text at
      // the break, and the exception message ends with the resource name of tips_text in
      // package:id/tips_text form.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips_text;
      CustomTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView must be a FitsSystemWindowFrameLayout for this cast to succeed; the four views
      // are searched for among its child views, so the root itself is never one of them.
      return new ActivityDoctorListBinding((FitsSystemWindowFrameLayout) rootView, recyclerView,
          tipsText, titleBack, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
