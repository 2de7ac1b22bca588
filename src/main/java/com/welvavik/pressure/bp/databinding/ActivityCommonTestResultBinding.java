/*
 * Holds typed references to the views of the activity_common_test_result layout, and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource, and
 * every bind overload ends in ViewDataBinding.bind, so the data binding runtime builds the object
 * that is returned. The subclass in ActivityCommonTestResultBindingImpl reads the views from an
 * indexed array and passes them up through the protected constructor, which stores each one in a
 * final field. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.ArcProgressView;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.view.NativeViewMulti;

public abstract class ActivityCommonTestResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adviceContainerResult;

  @NonNull
  public final LinearLayout adviceContainerScoreRange;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnDelete;

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final LinearLayout btnRestart;

  @NonNull
  public final CustomTextView btnRewardCancelResult;

  @NonNull
  public final LinearLayout btnRewardResult;

  @NonNull
  public final LinearLayout btnRewardScoreRange;

  @NonNull
  public final ProgressBar intersLoadingResult;

  @NonNull
  public final LinearLayout lyBehind;

  /**
   * Many fields ending in Result have a counterpart of the same type ending in ScoreRange: the
   * mask FrameLayouts, the unlock ConstraintLayouts, the unlock-button and reward-button
   * LinearLayouts, the watch-ad texts and the advice containers. btnRewardCancelResult,
   * lyRewardIntersResult, intersLoadingResult and tvRewardIntersResult have no such twin.
   */
  @NonNull
  public final FrameLayout lyMaskResult;

  @NonNull
  public final FrameLayout lyMaskScoreRange;

  @NonNull
  public final LinearLayout lyOtherTest;

  @NonNull
  public final ConstraintLayout lyResult;

  @NonNull
  public final LinearLayout lyRewardIntersResult;

  @NonNull
  public final ConstraintLayout lyScoreRange;

  @NonNull
  public final ConstraintLayout lySummary;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final LinearLayout lyUnlockButtonResult;

  @NonNull
  public final LinearLayout lyUnlockButtonScoreRange;

  @NonNull
  public final ConstraintLayout lyUnlockResult;

  @NonNull
  public final ConstraintLayout lyUnlockScoreRange;

  @NonNull
  public final NativeViewMulti nativeView;

  @NonNull
  public final RecyclerView recyclerViewOtherTest;

  @NonNull
  public final ArcProgressView scoreProgressBar;

  /**
   * The Impl subclass fills this field from slot 1, the view that sIncludes marks as holding the
   * three included item_common_test_score_range layouts; it is the only view field here that is
   * not listed in sViewsWithIds.
   */
  @NonNull
  public final LinearLayout scoreRangeContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final CustomTextView tvAdviceDesc;

  @NonNull
  public final CustomTextView tvAdviceTitle;

  @NonNull
  public final CustomTextView tvExplanationScoreRange;

  @NonNull
  public final CustomTextView tvRecordTime;

  @NonNull
  public final CustomTextView tvResultDesc;

  @NonNull
  public final CustomTextView tvResultLevel;

  @NonNull
  public final CustomTextView tvResultTitle;

  @NonNull
  public final CustomTextView tvRewardIntersResult;

  @NonNull
  public final CustomTextView tvScoreName;

  @NonNull
  public final CustomTextView tvScoreRangeTitle;

  @NonNull
  public final CustomTextView tvScoreValue;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTopicTitle;

  @NonNull
  public final CustomTextView tvWatchAdResult;

  @NonNull
  public final CustomTextView tvWatchAdScoreRange;

  /**
   * Views are passed by position, in the same alphabetical order as the fields. The subclass must
   * cast each array slot into the matching position, because neighbouring parameters of the same
   * type, such as the many CustomTextView ones, would be swapped without any error if the order
   * drifted.
   */
  protected ActivityCommonTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adviceContainerResult, LinearLayout adviceContainerScoreRange, View bgView,
      ImageView btnBack, CustomTextView btnDelete, CustomTextView btnDone,
      LinearLayout btnRestart, CustomTextView btnRewardCancelResult,
      LinearLayout btnRewardResult, LinearLayout btnRewardScoreRange,
      ProgressBar intersLoadingResult, LinearLayout lyBehind, FrameLayout lyMaskResult,
      FrameLayout lyMaskScoreRange, LinearLayout lyOtherTest, ConstraintLayout lyResult,
      LinearLayout lyRewardIntersResult, ConstraintLayout lyScoreRange,
      ConstraintLayout lySummary, RelativeLayout lyTitleBar,
      LinearLayout lyUnlockButtonResult, LinearLayout lyUnlockButtonScoreRange,
      ConstraintLayout lyUnlockResult, ConstraintLayout lyUnlockScoreRange,
      NativeViewMulti nativeView, RecyclerView recyclerViewOtherTest,
      ArcProgressView scoreProgressBar, LinearLayout scoreRangeContainer,
      NestedScrollView scrollView, View splitLine, CustomTextView tvAdviceDesc,
      CustomTextView tvAdviceTitle, CustomTextView tvExplanationScoreRange,
      CustomTextView tvRecordTime, CustomTextView tvResultDesc, CustomTextView tvResultLevel,
      CustomTextView tvResultTitle, CustomTextView tvRewardIntersResult,
      CustomTextView tvScoreName, CustomTextView tvScoreRangeTitle,
      CustomTextView tvScoreValue, CustomTextView tvTitle, CustomTextView tvTopicTitle,
      CustomTextView tvWatchAdResult, CustomTextView tvWatchAdScoreRange) {
    // _localFieldCount tells the base class how many observable local fields to track; the Impl
    // passes 0, which matches its onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceContainerResult = adviceContainerResult;
    this.adviceContainerScoreRange = adviceContainerScoreRange;
    this.bgView = bgView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnRestart = btnRestart;
    this.btnRewardCancelResult = btnRewardCancelResult;
    this.btnRewardResult = btnRewardResult;
    this.btnRewardScoreRange = btnRewardScoreRange;
    this.intersLoadingResult = intersLoadingResult;
    this.lyBehind = lyBehind;
    this.lyMaskResult = lyMaskResult;
    this.lyMaskScoreRange = lyMaskScoreRange;
    this.lyOtherTest = lyOtherTest;
    this.lyResult = lyResult;
    this.lyRewardIntersResult = lyRewardIntersResult;
    this.lyScoreRange = lyScoreRange;
    this.lySummary = lySummary;
    this.lyTitleBar = lyTitleBar;
    this.lyUnlockButtonResult = lyUnlockButtonResult;
    this.lyUnlockButtonScoreRange = lyUnlockButtonScoreRange;
    this.lyUnlockResult = lyUnlockResult;
    this.lyUnlockScoreRange = lyUnlockScoreRange;
    this.nativeView = nativeView;
    this.recyclerViewOtherTest = recyclerViewOtherTest;
    this.scoreProgressBar = scoreProgressBar;
    this.scoreRangeContainer = scoreRangeContainer;
    this.scrollView = scrollView;
    this.splitLine = splitLine;
    this.tvAdviceDesc = tvAdviceDesc;
    this.tvAdviceTitle = tvAdviceTitle;
    this.tvExplanationScoreRange = tvExplanationScoreRange;
    this.tvRecordTime = tvRecordTime;
    this.tvResultDesc = tvResultDesc;
    this.tvResultLevel = tvResultLevel;
    this.tvResultTitle = tvResultTitle;
    this.tvRewardIntersResult = tvRewardIntersResult;
    this.tvScoreName = tvScoreName;
    this.tvScoreRangeTitle = tvScoreRangeTitle;
    this.tvScoreValue = tvScoreValue;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.tvWatchAdResult = tvWatchAdResult;
    this.tvWatchAdScoreRange = tvWatchAdScoreRange;
  }

  @NonNull
  public static ActivityCommonTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false builds the layout's root without a parent, so
    // LayoutInflater has no parent from which to create layout params for it.
    return ViewDataBinding.<ActivityCommonTestResultBinding>inflateInternal(inflater, R.layout.activity_common_test_result, null, false, component);
  }

  @NonNull
  public static ActivityCommonTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the same default-component lookup as the one-argument form, but keeps the caller's
    // parent so that layout params can be created from it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with a null
    // root, LayoutInflater ignores attachToRoot.
    return ViewDataBinding.<ActivityCommonTestResultBinding>inflateInternal(inflater, R.layout.activity_common_test_result, root, attachToRoot, component);
  }

  public static ActivityCommonTestResultBinding bind(@NonNull View view) {
    // The view should come from activity_common_test_result; the layout id passed further down
    // lets the runtime choose the matching binding class.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonTestResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This three-argument bind is the inherited ViewDataBinding.bind(Object, View, int), not one
    // of the overloads above. The cast assumes the runtime returns this binding type for this
    // layout id.
    return (ActivityCommonTestResultBinding)bind(component, view, R.layout.activity_common_test_result);
  }
}
