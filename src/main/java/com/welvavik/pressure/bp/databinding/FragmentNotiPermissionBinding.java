/*
 * Binds a LinearLayout-rooted layout holding tv_allow_noti and btn_allow, the only two views it
 * exposes. inflate inflates without attaching, adds the root to the parent only when asked, and
 * passes it to bind, which resolves both ids and throws naming the first one missing.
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
 * View binding for fragment_noti_permission.
 */
public final class FragmentNotiPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllowNoti;

  @NonNull
  public final Button btnAllow;

  /**
   * Both views must be passed non-null; bind is the only caller and checks each before
   * construction.
   */
  private FragmentNotiPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllowNoti, @NonNull Button btnAllow) {
    this.rootView = rootView;
    this.tvAllowNoti = tvAllowNoti;
    this.btnAllow = btnAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_noti_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotiPermissionBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.tv_allow_noti;
      TextView tvAllowNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowNoti == null) {
        break missingId;
      }

      id = R.id.btn_allow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even though both child views were found.
      return new FragmentNotiPermissionBinding((LinearLayout) rootView, tvAllowNoti, btnAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
