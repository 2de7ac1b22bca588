/*
 * Holds typed references to the views of the fragment_aidoctor layout, so screen code can reach
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id and either returns a filled instance or throws
 * naming the first missing view. Apart from those final references the instance keeps no state,
 * and getRoot returns the same root that bind received.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.welvavik.pressure.bp.widget.CreditsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

public final class FragmentAidoctorBinding implements ViewBinding {
  /**
   * Typed as FitsSystemWindowFrameLayout because bind casts the root to that class; a root of any
   * other class makes bind throw ClassCastException before an instance exists.
   */
  @NonNull
  private final FitsSystemWindowFrameLayout rootView;

  @NonNull
  public final CreditsView creditsView;

  /**
   * Held as a plain View, so anything specific to a subclass needs a cast by the caller.
   */
  @NonNull
  public final View btnSignIn;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final RecyclerView rvDoctors;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvHistoryMore;

  @NonNull
  public final TextView tvDoctorsMore;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChat;

  /**
   * Private, so every instance comes from bind after all eleven child lookups have returned
   * non-null; no field of a built instance is null.
   */
  private FragmentAidoctorBinding(@NonNull FitsSystemWindowFrameLayout rootView,
      @NonNull CreditsView creditsView,
      @NonNull View btnSignIn,
      @NonNull TextView tvSignIn,
      @NonNull RecyclerView rvDoctors,
      @NonNull RecyclerView rvQuestions,
      @NonNull RecyclerView rvHistory,
      @NonNull TextView tvSectionTitle,
      @NonNull TextView tvHistoryMore,
      @NonNull TextView tvDoctorsMore,
      @NonNull ImageView btnBack,
      @NonNull TextView btnChat) {
    this.rootView = rootView;
    this.creditsView = creditsView;
    this.btnSignIn = btnSignIn;
    this.tvSignIn = tvSignIn;
    this.rvDoctors = rvDoctors;
    this.rvQuestions = rvQuestions;
    this.rvHistory = rvHistory;
    this.tvSectionTitle = tvSectionTitle;
    this.tvHistoryMore = tvHistoryMore;
    this.tvDoctorsMore = tvDoctorsMore;
    this.btnBack = btnBack;
    this.btnChat = btnChat;
  }

  @Override
  @NonNull
  public FitsSystemWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAidoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAidoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_aidoctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAidoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. The checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.credits_view;
      CreditsView creditsView = ViewBindings.findChildViewById(rootView, id);
      if (creditsView == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      View btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.rv_doctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_more;
      TextView tvHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_doctors_more;
      TextView tvDoctorsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorsMore == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentAidoctorBinding((FitsSystemWindowFrameLayout) rootView, creditsView, btnSignIn, tvSignIn, rvDoctors, rvQuestions, rvHistory, tvSectionTitle, tvHistoryMore, tvDoctorsMore, btnBack, btnChat);
    }
    // Example: if rv_questions is absent, the block exits with id equal to R.id.rv_questions.
    // getResourceName then yields that id's full package:type/name string, which the exception
    // message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
