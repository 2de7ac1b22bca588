/*
 * Wraps an inflated activity_health_tips_detail layout, rooted in a LinearLayout, and keeps direct
 * references to its eight required child views. Both inflate overloads pass the new root to bind,
 * which looks each view up in a fixed order and throws at the first one missing. A binding
 * therefore only exists with every field set. The fields are final and filled once in the private
 * constructor, so the binding stays tied to that one view tree.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.NoScrollViewPager;
import com.welvavik.pressure.bp.widget.TipsIndicatorView;

/**
 * Binding for activity_health_tips_detail: tip card pager, step pager and indicator, previous/next.
 */
public final class ActivityHealthTipsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeView autoScrollView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final NoScrollViewPager indexPager;

  @NonNull
  public final TipsIndicatorView indicatorView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final ViewPager tipsPager;

  @NonNull
  public final TextView titleView;

  private ActivityHealthTipsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NativeView autoScrollView,
      @NonNull ImageView closeButton,
      @NonNull NoScrollViewPager indexPager,
      @NonNull TipsIndicatorView indicatorView,
      @NonNull TextView nextButton,
      @NonNull TextView previousButton,
      @NonNull ViewPager tipsPager,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
    this.closeButton = closeButton;
    this.indexPager = indexPager;
    this.indicatorView = indicatorView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.tipsPager = tipsPager;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTipsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is not attached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTipsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_tips_detail, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    // Inflating with false and then calling addView still lets the inflater build layout
    // parameters from the parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTipsDetailBinding bind(@NonNull View rootView) {
    // id always holds the id being searched. When a lookup fails and breaks out of the labelled
    // block, the exception names that exact view.
    int id;
    missingId: {
      // Lookups run in field order. If both next_button and title_view are absent, only
      // next_button is reported, since the block stops at the first failure.
      id = R.id.auto_scroll_view;
      NativeView autoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.index_pager;
      NoScrollViewPager indexPager = ViewBindings.findChildViewById(rootView, id);
      if (indexPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      TipsIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.tips_pager;
      ViewPager tipsPager = ViewBindings.findChildViewById(rootView, id);
      if (tipsPager == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityHealthTipsDetailBinding((LinearLayout) rootView, autoScrollView, closeButton, indexPager, indicatorView, nextButton, previousButton, tipsPager, titleView);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ...:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
