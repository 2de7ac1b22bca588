/*
 * Holds typed references to every view of the fragment_home layout, so callers reach each view
 * through a final field instead of repeated id lookups. Both inflate overloads end in bind, which
 * also accepts a tree inflated elsewhere. bind looks up each required id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. A returned
 * binding therefore holds all of its views non-null. Field names follow the layout ids in camel
 * case, so R.id.btn_ai_doctor becomes btnAiDoctor and R.id.guide_tv_bp_value becomes
 * guideTvBpValue.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdRectBannerView;

/**
 * Instances are immutable once built. Every field is final and is set only by the private
 * constructor, which only bind calls, so the set of views cannot change after binding. Re-binding
 * a freshly inflated tree yields a new object rather than updating this one.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a CardView. bind assigns the looked-up view to a CardView-typed local, so a layout
   * element of another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CardView adRectContainer;

  /**
   * Looked up right after the container and required like every other view. A layout without this
   * view makes bind throw before any later ids are checked.
   */
  @NonNull
  public final AdRectBannerView adRectView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RelativeLayout btnAiDoctor;

  @NonNull
  public final RelativeLayout btnBloodPressure;

  @NonNull
  public final RelativeLayout btnBloodSugar;

  /**
   * Unlike the other btn fields, which are RelativeLayout, this one is a FrameLayout. The field
   * type, the constructor parameter and the local in bind must all change together if the layout
   * element changes.
   */
  @NonNull
  public final FrameLayout btnHeartRate;

  @NonNull
  public final RelativeLayout btnScanner;

  @NonNull
  public final RelativeLayout btnStepCounter;

  @NonNull
  public final RelativeLayout btnWaterTracker;

  @NonNull
  public final RelativeLayout btnWeightBmi;

  @NonNull
  public final RelativeLayout guideBtnBloodPressure;

  @NonNull
  public final RelativeLayout guideBtnBloodSugar;

  /**
   * A FrameLayout like btnHeartRate. Several guide-prefixed fields share their type with an
   * unprefixed counterpart, but each is a separate view with its own id.
   */
  @NonNull
  public final FrameLayout guideBtnHeartRate;

  @NonNull
  public final ConstraintLayout guideBubbleBp;

  @NonNull
  public final ImageView guideFingerBp;

  /**
   * A LottieAnimationView distinct from ivMeasure. Each has its own id and is looked up separately
   * in bind.
   */
  @NonNull
  public final LottieAnimationView guideIvMeasure;

  @NonNull
  public final LinearLayout guideLyBpBs;

  @NonNull
  public final LinearLayout guideLyDiary;

  @NonNull
  public final LinearLayout guideLyLastReport;

  @NonNull
  public final CustomTextView guideTvBpUnit;

  @NonNull
  public final CustomTextView guideTvBpValue;

  @NonNull
  public final CustomTextView guideTvBsUnit;

  @NonNull
  public final CustomTextView guideTvBsValue;

  @NonNull
  public final CustomTextView guideTvHrTitle;

  @NonNull
  public final CustomTextView guideTvLastReportTime;

  @NonNull
  public final View guideViewMask;

  @NonNull
  public final LottieAnimationView ivMeasure;

  @NonNull
  public final ImageView ivTipBp;

  /**
   * The only ProgressBar in the binding. It is required like the rest, so the layout must declare
   * it even when it is normally hidden.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ConstraintLayout lyGuideBase;

  @NonNull
  public final RelativeLayout lyGuideContainer;

  @NonNull
  public final LinearLayout lyLastReport;

  /**
   * Typed as NestedScrollView, the AndroidX scroll container. A plain ScrollView in the layout
   * would fail the cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvAdValue;

  @NonNull
  public final CustomTextView tvBpUnit;

  @NonNull
  public final CustomTextView tvBpValue;

  @NonNull
  public final CustomTextView tvBsUnit;

  @NonNull
  public final CustomTextView tvBsValue;

  @NonNull
  public final CustomTextView tvHrTitle;

  @NonNull
  public final CustomTextView tvLastReportTime;

  @NonNull
  public final CustomTextView tvScUnit;

  @NonNull
  public final CustomTextView tvScValue;

  @NonNull
  public final CustomTextView tvStepBp;

  @NonNull
  public final CustomTextView tvTipBp;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvWbUnit;

  @NonNull
  public final CustomTextView tvWbValue;

  @NonNull
  public final CustomTextView tvWtUnit;

  @NonNull
  public final CustomTextView tvWtValue;

  /**
   * Stores each reference exactly as given and performs no checks, because bind has already
   * rejected nulls. Most parameters share the type CustomTextView, so swapping two of them at the
   * call in bind still compiles but wires the wrong views. The argument order there must match
   * this list one for one.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adRectContainer,
      @NonNull AdRectBannerView adRectView, @NonNull View bgView,
      @NonNull RelativeLayout btnAiDoctor, @NonNull RelativeLayout btnBloodPressure,
      @NonNull RelativeLayout btnBloodSugar, @NonNull FrameLayout btnHeartRate,
      @NonNull RelativeLayout btnScanner, @NonNull RelativeLayout btnStepCounter,
      @NonNull RelativeLayout btnWaterTracker, @NonNull RelativeLayout btnWeightBmi,
      @NonNull RelativeLayout guideBtnBloodPressure, @NonNull RelativeLayout guideBtnBloodSugar,
      @NonNull FrameLayout guideBtnHeartRate, @NonNull ConstraintLayout guideBubbleBp,
      @NonNull ImageView guideFingerBp, @NonNull LottieAnimationView guideIvMeasure,
      @NonNull LinearLayout guideLyBpBs, @NonNull LinearLayout guideLyDiary,
      @NonNull LinearLayout guideLyLastReport, @NonNull CustomTextView guideTvBpUnit,
      @NonNull CustomTextView guideTvBpValue, @NonNull CustomTextView guideTvBsUnit,
      @NonNull CustomTextView guideTvBsValue, @NonNull CustomTextView guideTvHrTitle,
      @NonNull CustomTextView guideTvLastReportTime, @NonNull View guideViewMask,
      @NonNull LottieAnimationView ivMeasure, @NonNull ImageView ivTipBp,
      @NonNull ProgressBar loadingIndicator,
      @NonNull ConstraintLayout lyGuideBase, @NonNull RelativeLayout lyGuideContainer,
      @NonNull LinearLayout lyLastReport, @NonNull NestedScrollView scrollView,
      @NonNull CustomTextView tvAdValue, @NonNull CustomTextView tvBpUnit,
      @NonNull CustomTextView tvBpValue, @NonNull CustomTextView tvBsUnit,
      @NonNull CustomTextView tvBsValue, @NonNull CustomTextView tvHrTitle,
      @NonNull CustomTextView tvLastReportTime, @NonNull CustomTextView tvScUnit,
      @NonNull CustomTextView tvScValue, @NonNull CustomTextView tvStepBp,
      @NonNull CustomTextView tvTipBp, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvWbUnit, @NonNull CustomTextView tvWbValue,
      @NonNull CustomTextView tvWtUnit, @NonNull CustomTextView tvWtValue) {
    // The root is kept privately. Callers get it through getRoot.
    this.rootView = rootView;
    this.adRectContainer = adRectContainer;
    this.adRectView = adRectView;
    this.bgView = bgView;
    this.btnAiDoctor = btnAiDoctor;
    this.btnBloodPressure = btnBloodPressure;
    this.btnBloodSugar = btnBloodSugar;
    this.btnHeartRate = btnHeartRate;
    this.btnScanner = btnScanner;
    this.btnStepCounter = btnStepCounter;
    this.btnWaterTracker = btnWaterTracker;
    this.btnWeightBmi = btnWeightBmi;
    this.guideBtnBloodPressure = guideBtnBloodPressure;
    this.guideBtnBloodSugar = guideBtnBloodSugar;
    this.guideBtnHeartRate = guideBtnHeartRate;
    this.guideBubbleBp = guideBubbleBp;
    this.guideFingerBp = guideFingerBp;
    this.guideIvMeasure = guideIvMeasure;
    this.guideLyBpBs = guideLyBpBs;
    this.guideLyDiary = guideLyDiary;
    this.guideLyLastReport = guideLyLastReport;
    this.guideTvBpUnit = guideTvBpUnit;
    this.guideTvBpValue = guideTvBpValue;
    this.guideTvBsUnit = guideTvBsUnit;
    this.guideTvBsValue = guideTvBsValue;
    this.guideTvHrTitle = guideTvHrTitle;
    this.guideTvLastReportTime = guideTvLastReportTime;
    this.guideViewMask = guideViewMask;
    this.ivMeasure = ivMeasure;
    this.ivTipBp = ivTipBp;
    this.loadingIndicator = loadingIndicator;
    this.lyGuideBase = lyGuideBase;
    this.lyGuideContainer = lyGuideContainer;
    this.lyLastReport = lyLastReport;
    this.scrollView = scrollView;
    this.tvAdValue = tvAdValue;
    this.tvBpUnit = tvBpUnit;
    this.tvBpValue = tvBpValue;
    this.tvBsUnit = tvBsUnit;
    this.tvBsValue = tvBsValue;
    this.tvHrTitle = tvHrTitle;
    this.tvLastReportTime = tvLastReportTime;
    this.tvScUnit = tvScUnit;
    this.tvScValue = tvScValue;
    this.tvStepBp = tvStepBp;
    this.tvTipBp = tvTipBp;
    this.tvTitle = tvTitle;
    this.tvWbUnit = tvWbUnit;
    this.tvWbValue = tvWbValue;
    this.tvWtUnit = tvWtUnit;
    this.tvWtValue = tvWtValue;
  }

  /**
   * Implements ViewBinding. The value is the root passed to bind, which after inflate is the view
   * the inflater produced, so callers can add it to a window or return it as a fragment view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with no parent and no attach. With no
   * parent, the inflater has no container type to build layout parameters for, so the root's
   * layout_ attributes are not turned into parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The precondition is that parent must be non-null when attachToParent is true, since the view
   * is added to it directly. When attachToParent is false, parent may be null or non-null and is
   * used only while inflating.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, even when attachToParent is true. The inflater
    // then returns the layout root itself rather than the parent, which is what bind needs as its
    // search root. Passing parent still lets the inflater build layout parameters of the parent's
    // type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attachment is done here, after inflation. addView with one argument appends the root as
      // the parent's last child, using the layout parameters set during inflation.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated fragment_home tree and fills every field. Lookups go
   * through ViewBindings.findChildViewById, which searches among rootView's descendants. Each
   * result is assigned to a local of the field's type. On the first null, control leaves the
   * labeled block and the method throws; otherwise it builds the binding. No partial binding is
   * ever returned.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labeled block rather than a loop. Each break missingId skips the remaining lookups and the
    // return, landing on the error path with id still holding the last id tried. The order of the
    // checks decides which id is reported. If both bg_view and tv_title are absent, bg_view is
    // named because it is checked first.
    missingId: {
      // The two ad views come first. A layout missing its ad container fails here before any
      // content view is examined.
      id = R.id.ad_rect_container;
      CardView adRectContainer = ViewBindings.findChildViewById(rootView, id);
      if (adRectContainer == null) {
        break missingId;
      }

      id = R.id.ad_rect_view;
      AdRectBannerView adRectView = ViewBindings.findChildViewById(rootView, id);
      if (adRectView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_ai_doctor;
      RelativeLayout btnAiDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnAiDoctor == null) {
        break missingId;
      }

      id = R.id.btn_blood_pressure;
      RelativeLayout btnBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodPressure == null) {
        break missingId;
      }

      id = R.id.btn_blood_sugar;
      RelativeLayout btnBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodSugar == null) {
        break missingId;
      }

      // The local's type must match the field's FrameLayout type. A RelativeLayout found under
      // this id would be rejected by a ClassCastException at this assignment, not by the null
      // check.
      id = R.id.btn_heart_rate;
      FrameLayout btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btn_scanner;
      RelativeLayout btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.btn_step_counter;
      RelativeLayout btnStepCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnStepCounter == null) {
        break missingId;
      }

      id = R.id.btn_water_tracker;
      RelativeLayout btnWaterTracker = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterTracker == null) {
        break missingId;
      }

      id = R.id.btn_weight_bmi;
      RelativeLayout btnWeightBmi = ViewBindings.findChildViewById(rootView, id);
      if (btnWeightBmi == null) {
        break missingId;
      }

      // From here to guide_view_mask come the guide-prefixed views. They are required exactly like
      // the main views, so a layout variant that omits them cannot be bound.
      id = R.id.guide_btn_blood_pressure;
      RelativeLayout guideBtnBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnBloodPressure == null) {
        break missingId;
      }

      id = R.id.guide_btn_blood_sugar;
      RelativeLayout guideBtnBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnBloodSugar == null) {
        break missingId;
      }

      id = R.id.guide_btn_heart_rate;
      FrameLayout guideBtnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnHeartRate == null) {
        break missingId;
      }

      id = R.id.guide_bubble_bp;
      ConstraintLayout guideBubbleBp = ViewBindings.findChildViewById(rootView, id);
      if (guideBubbleBp == null) {
        break missingId;
      }

      id = R.id.guide_finger_bp;
      ImageView guideFingerBp = ViewBindings.findChildViewById(rootView, id);
      if (guideFingerBp == null) {
        break missingId;
      }

      id = R.id.guide_iv_measure;
      LottieAnimationView guideIvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (guideIvMeasure == null) {
        break missingId;
      }

      id = R.id.guide_ly_bp_bs;
      LinearLayout guideLyBpBs = ViewBindings.findChildViewById(rootView, id);
      if (guideLyBpBs == null) {
        break missingId;
      }

      id = R.id.guide_ly_diary;
      LinearLayout guideLyDiary = ViewBindings.findChildViewById(rootView, id);
      if (guideLyDiary == null) {
        break missingId;
      }

      id = R.id.guide_ly_last_report;
      LinearLayout guideLyLastReport = ViewBindings.findChildViewById(rootView, id);
      if (guideLyLastReport == null) {
        break missingId;
      }

      id = R.id.guide_tv_bp_unit;
      CustomTextView guideTvBpUnit = ViewBindings.findChildViewById(rootView, id);
      if (guideTvBpUnit == null) {
        break missingId;
      }

      id = R.id.guide_tv_bp_value;
      CustomTextView guideTvBpValue = ViewBindings.findChildViewById(rootView, id);
      if (guideTvBpValue == null) {
        break missingId;
      }

      id = R.id.guide_tv_bs_unit;
      CustomTextView guideTvBsUnit = ViewBindings.findChildViewById(rootView, id);
      if (guideTvBsUnit == null) {
        break missingId;
      }

      id = R.id.guide_tv_bs_value;
      CustomTextView guideTvBsValue = ViewBindings.findChildViewById(rootView, id);
      if (guideTvBsValue == null) {
        break missingId;
      }

      id = R.id.guide_tv_hr_title;
      CustomTextView guideTvHrTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTvHrTitle == null) {
        break missingId;
      }

      id = R.id.guide_tv_last_report_time;
      CustomTextView guideTvLastReportTime = ViewBindings.findChildViewById(rootView, id);
      if (guideTvLastReportTime == null) {
        break missingId;
      }

      id = R.id.guide_view_mask;
      View guideViewMask = ViewBindings.findChildViewById(rootView, id);
      if (guideViewMask == null) {
        break missingId;
      }

      // This id is separate from guide_iv_measure. Finding one does not satisfy the other, and
      // each has its own null check.
      id = R.id.iv_measure;
      LottieAnimationView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.iv_tip_bp;
      ImageView ivTipBp = ViewBindings.findChildViewById(rootView, id);
      if (ivTipBp == null) {
        break missingId;
      }

      // The only lookup typed as ProgressBar. Any other widget under this id fails the assignment.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.ly_guide_base;
      ConstraintLayout lyGuideBase = ViewBindings.findChildViewById(rootView, id);
      if (lyGuideBase == null) {
        break missingId;
      }

      id = R.id.ly_guide_container;
      RelativeLayout lyGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGuideContainer == null) {
        break missingId;
      }

      id = R.id.ly_last_report;
      LinearLayout lyLastReport = ViewBindings.findChildViewById(rootView, id);
      if (lyLastReport == null) {
        break missingId;
      }

      // The scroll container is found by id like any other view, so it may sit anywhere beneath
      // the root rather than being the root itself.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ad_value;
      CustomTextView tvAdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdValue == null) {
        break missingId;
      }

      id = R.id.tv_bp_unit;
      CustomTextView tvBpUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpUnit == null) {
        break missingId;
      }

      id = R.id.tv_bp_value;
      CustomTextView tvBpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBpValue == null) {
        break missingId;
      }

      id = R.id.tv_bs_unit;
      CustomTextView tvBsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBsUnit == null) {
        break missingId;
      }

      id = R.id.tv_bs_value;
      CustomTextView tvBsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBsValue == null) {
        break missingId;
      }

      id = R.id.tv_hr_title;
      CustomTextView tvHrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHrTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_report_time;
      CustomTextView tvLastReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReportTime == null) {
        break missingId;
      }

      id = R.id.tv_sc_unit;
      CustomTextView tvScUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScUnit == null) {
        break missingId;
      }

      id = R.id.tv_sc_value;
      CustomTextView tvScValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScValue == null) {
        break missingId;
      }

      id = R.id.tv_step_bp;
      CustomTextView tvStepBp = ViewBindings.findChildViewById(rootView, id);
      if (tvStepBp == null) {
        break missingId;
      }

      id = R.id.tv_tip_bp;
      CustomTextView tvTipBp = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wb_unit;
      CustomTextView tvWbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWbUnit == null) {
        break missingId;
      }

      id = R.id.tv_wb_value;
      CustomTextView tvWbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWbValue == null) {
        break missingId;
      }

      id = R.id.tv_wt_unit;
      CustomTextView tvWtUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWtUnit == null) {
        break missingId;
      }

      // This is the last required lookup. Passing its check means every local above is non-null,
      // which is what the constructor relies on.
      id = R.id.tv_wt_value;
      CustomTextView tvWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWtValue == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout still raises a ClassCastException here, after all lookups, rather than
      // the missing-view error. Arguments follow the constructor's parameter order exactly.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adRectContainer, adRectView,
          bgView, btnAiDoctor, btnBloodPressure, btnBloodSugar, btnHeartRate, btnScanner,
          btnStepCounter, btnWaterTracker, btnWeightBmi, guideBtnBloodPressure, guideBtnBloodSugar,
          guideBtnHeartRate, guideBubbleBp, guideFingerBp, guideIvMeasure, guideLyBpBs,
          guideLyDiary, guideLyLastReport, guideTvBpUnit, guideTvBpValue, guideTvBsUnit,
          guideTvBsValue, guideTvHrTitle, guideTvLastReportTime, guideViewMask, ivMeasure, ivTipBp,
          loadingIndicator,
          lyGuideBase, lyGuideContainer, lyLastReport, scrollView, tvAdValue, tvBpUnit, tvBpValue,
          tvBsUnit, tvBsValue, tvHrTitle, tvLastReportTime, tvScUnit, tvScValue, tvStepBp, tvTipBp,
          tvTitle, tvWbUnit, tvWbValue, tvWtUnit, tvWtValue);
    }
    // Reached only through a break. id holds the int of the first missing view, and
    // getResourceName turns it into a package:type/entry string such as one ending in id/tv_title.
    // If the id is unknown to the resources, this call itself throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the missing view. The message is
    // built with concat, so it reads "Missing required view with ID: " followed by the resolved
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
