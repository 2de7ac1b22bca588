/*
 * View binding for the intro screen that holds eight required children of a LinearLayout root in
 * final public fields. The inflate overloads build the view tree detached, attach it by hand when
 * asked and pass the root to bind. bind resolves the ids in a fixed order and either builds the
 * binding or throws. Callers drive the two pagers, the skip and next buttons and the three
 * indicator views through these fields; this class does not link them.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.widget.NoScrollViewPager;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for fragment_intro: image and text pagers with the page indicators.
 */
public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  /**
   * Typed as NoScrollViewPager, so a different widget under text_pager fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final NoScrollViewPager textPager;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnSkip;

  /**
   * Plain View, so any widget type under indicator1, indicator2 or indicator3 is accepted.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final Button btnNext;

  /**
   * Private, so instances come only from bind, after all eight views have been found.
   */
  private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull ViewPager imagePager, @NonNull NoScrollViewPager textPager, @NonNull LinearLayout bottomContainer, @NonNull TextView btnSkip, @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.textPager = textPager;
    this.bottomContainer = bottomContainer;
    this.btnSkip = btnSkip;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent instead of the layout root; attaching is
    // done below.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    // Each step sets id before the null test, so a break leaves id naming the failing view. For
    // example, a layout with image_pager, text_pager and bottom_container but no btn_skip stops
    // here with id equal to R.id.btn_skip.
    missingId: {
      id = R.id.image_pager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.text_pager;
      NoScrollViewPager textPager = ViewBindings.findChildViewById(rootView, id);
      if (textPager == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new FragmentIntroBinding((LinearLayout) rootView, imagePager, textPager, bottomContainer, btnSkip, indicator1, indicator2, indicator3, btnNext);
    }
    // getResourceName makes the missing id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
