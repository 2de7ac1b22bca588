/*
 * Wraps an inflated activity_main layout, rooted in a LinearLayout, and holds its six required
 * child views. Among them are an AdBannerMultiModeView and two views typed only as View. Both
 * inflate overloads feed bind, which searches the ids in a fixed order and throws at the first
 * missing one, so a returned binding has all fields non-null. The binding holds no state beyond
 * these final references.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellaria.ad.manager.AdBannerMultiModeView;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for activity_main: the tab fragments, the banner and the tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AdBannerMultiModeView adBannerView;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Typed as View, so bind accepts any view class under cover_layout with no narrower cast.
   * Callers get only View methods.
   */
  @NonNull
  public final View coverLayout;

  @NonNull
  public final View mainContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout bannerLayout, @NonNull AdBannerMultiModeView adBannerView, @NonNull LinearLayout tabContainer, @NonNull View coverLayout, @NonNull View mainContent) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.bannerLayout = bannerLayout;
    this.adBannerView = adBannerView;
    this.tabContainer = tabContainer;
    this.coverLayout = coverLayout;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. Inflating
    // against the parent with false first lets its layout parameters apply.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      // If fragment_container is found but banner_layout is missing, the block breaks at the
      // second check and the message names banner_layout.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ad_banner_view;
      AdBannerMultiModeView adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      View coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, bannerLayout, adBannerView, tabContainer, coverLayout, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
