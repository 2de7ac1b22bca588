/*
 * View binding for the insights tab that resolves five required children under a LinearLayout root
 * and keeps them in final public fields. Both inflate overloads inflate detached, attach to the
 * parent by hand when asked, and then hand the root to bind. bind looks the ids up in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Nothing
 * changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeViewMulti;

/**
 * Binding for fragment_info, the insights tab: categories, AI doctor entry and a native ad.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * The whole inflated tree, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAiDoctor;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final NativeViewMulti nativeAdView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tipsView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAiDoctor,
      @NonNull ImageView ivBubble,
      @NonNull NativeViewMulti nativeAdView,
      @NonNull RecyclerView rvCategory,
      @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.btnAiDoctor = btnAiDoctor;
    this.ivBubble = ivBubble;
    this.nativeAdView = nativeAdView;
    this.rvCategory = rvCategory;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // When attachToParent is true, parent must not be null despite the annotation, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor with id still holding the
    // missing view's id. For example, if iv_bubble is absent, btn_ai_doctor is found, id becomes
    // R.id.iv_bubble, the break runs and the message names iv_bubble.
    missingId: {
      id = R.id.btn_ai_doctor;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView btnAiDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnAiDoctor == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeViewMulti nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentInfoBinding((LinearLayout) rootView, btnAiDoctor, ivBubble, nativeAdView, rvCategory, tipsView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
