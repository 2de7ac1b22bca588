/*
 * Binds the settings screen's fifteen child views plus its NestedScrollView root into typed
 * fields. inflate inflates without attaching, adds the root to the parent only when asked and
 * passes it to bind. bind resolves the fifteen ids one by one, stopping at the first absent one to
 * throw with its resource name. Only after all are found does it take the root itself as
 * scrollView and build the binding, so a returned binding always has every field set.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthcare.bloodpressure.ai.R;

/**
 * View binding for fragment_setting, the settings tab.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind fills both from the one root cast, so scrolling through either
   * reference acts on the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout lyProCard;

  @NonNull
  public final TextView tvProPrice;

  /**
   * Typed TextView despite its prefix; the view under ly_vip_card must be a TextView or subclass,
   * else bind fails with ClassCastException.
   */
  @NonNull
  public final TextView lyVipCard;

  @NonNull
  public final TextView tvSectionTitle1;

  @NonNull
  public final LinearLayout lyUserProfile;

  @NonNull
  public final LinearLayout lyLanguage;

  /**
   * This is android.widget.Switch; the view under switch_reminder must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch switchReminder;

  @NonNull
  public final LinearLayout lyAlarm;

  @NonNull
  public final TextView tvSectionTitle2;

  @NonNull
  public final LinearLayout lyExport;

  @NonNull
  public final TextView tvSectionTitle3;

  @NonNull
  public final LinearLayout lyRate;

  @NonNull
  public final LinearLayout lyPrivacyPolicy;

  @NonNull
  public final LinearLayout lyPrivacyUmp;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or LinearLayouts in
   * the call in bind compiles yet binds the wrong view.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout lyProCard, @NonNull TextView tvProPrice, @NonNull TextView lyVipCard, @NonNull TextView tvSectionTitle1, @NonNull LinearLayout lyUserProfile, @NonNull LinearLayout lyLanguage, @NonNull Switch switchReminder, @NonNull LinearLayout lyAlarm, @NonNull TextView tvSectionTitle2, @NonNull LinearLayout lyExport, @NonNull TextView tvSectionTitle3, @NonNull LinearLayout lyRate, @NonNull LinearLayout lyPrivacyPolicy, @NonNull LinearLayout lyPrivacyUmp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.lyProCard = lyProCard;
    this.tvProPrice = tvProPrice;
    this.lyVipCard = lyVipCard;
    this.tvSectionTitle1 = tvSectionTitle1;
    this.lyUserProfile = lyUserProfile;
    this.lyLanguage = lyLanguage;
    this.switchReminder = switchReminder;
    this.lyAlarm = lyAlarm;
    this.tvSectionTitle2 = tvSectionTitle2;
    this.lyExport = lyExport;
    this.tvSectionTitle3 = tvSectionTitle3;
    this.lyRate = lyRate;
    this.lyPrivacyPolicy = lyPrivacyPolicy;
    this.lyPrivacyUmp = lyPrivacyUmp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.ly_pro_card;
      // findChildViewById searches below the root and skips the root itself, so these fifteen ids
      // must be on descendants.
      LinearLayout lyProCard = ViewBindings.findChildViewById(rootView, id);
      if (lyProCard == null) {
        break missingId;
      }

      id = R.id.tv_pro_price;
      TextView tvProPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProPrice == null) {
        break missingId;
      }

      id = R.id.ly_vip_card;
      TextView lyVipCard = ViewBindings.findChildViewById(rootView, id);
      if (lyVipCard == null) {
        break missingId;
      }

      id = R.id.tv_section_title1;
      TextView tvSectionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle1 == null) {
        break missingId;
      }

      id = R.id.ly_user_profile;
      LinearLayout lyUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (lyUserProfile == null) {
        break missingId;
      }

      id = R.id.ly_language;
      LinearLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lyLanguage == null) {
        break missingId;
      }

      // The lookup is generic and the result is cast to Switch on assignment, so a view of another
      // class throws ClassCastException instead of breaking out.
      id = R.id.switch_reminder;
      Switch switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.ly_alarm;
      LinearLayout lyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lyAlarm == null) {
        break missingId;
      }

      id = R.id.tv_section_title2;
      TextView tvSectionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle2 == null) {
        break missingId;
      }

      id = R.id.ly_export;
      LinearLayout lyExport = ViewBindings.findChildViewById(rootView, id);
      if (lyExport == null) {
        break missingId;
      }

      id = R.id.tv_section_title3;
      TextView tvSectionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle3 == null) {
        break missingId;
      }

      id = R.id.ly_rate;
      LinearLayout lyRate = ViewBindings.findChildViewById(rootView, id);
      if (lyRate == null) {
        break missingId;
      }

      id = R.id.ly_privacy_policy;
      LinearLayout lyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ly_privacy_ump;
      LinearLayout lyPrivacyUmp = ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacyUmp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the search never examines the root; this cast
      // throws ClassCastException if the layout root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentSettingBinding((NestedScrollView) rootView, scrollView, lyProCard, tvProPrice, lyVipCard, tvSectionTitle1, lyUserProfile, lyLanguage, switchReminder, lyAlarm, tvSectionTitle2, lyExport, tvSectionTitle3, lyRate, lyPrivacyPolicy, lyPrivacyUmp, tvVersion);
    }
    // For example, if only tv_version is missing, the fourteen earlier lookups succeed and the
    // message names tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
