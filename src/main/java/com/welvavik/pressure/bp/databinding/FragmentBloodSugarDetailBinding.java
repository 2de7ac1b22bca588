/*
 * Gives typed access to every view with an id in the blood sugar detail layout. Each view is held
 * in a final field that the protected constructor fills once. An instance comes either from an
 * inflate overload, which builds a new view tree from R.layout.fragment_blood_sugar_detail, or
 * from bind, which wraps a tree that already exists. Both paths go through ViewDataBinding. Every
 * public entry point ends in a deprecated overload that takes a component; the forms without one
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.healthcare.bloodpressure.ai.R;

/**
 * Abstract so the view fields can be declared here, while FragmentBloodSugarDetailBindingImpl
 * finds the views in the inflated tree, casts them and passes them up through the constructor.
 */
public abstract class FragmentBloodSugarDetailBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bsType0;

  @NonNull
  public final LinearLayout bsType1;

  @NonNull
  public final LinearLayout bsType2;

  @NonNull
  public final LinearLayout bsType3;

  @NonNull
  public final LinearLayout btnAddRecord;

  @NonNull
  public final CustomTextView btnAllHistory;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnReminder;

  @NonNull
  public final LinearLayout btnSelectState;

  @NonNull
  public final ImageView btnSelectTracker;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout lyAddAlarm;

  @NonNull
  public final ConstraintLayout lyAlarmBubble;

  @NonNull
  public final FrameLayout lyChart;

  @NonNull
  public final ConstraintLayout lyGuideBubble;

  @NonNull
  public final View lyGuideMask;

  @NonNull
  public final LinearLayout lyHistory;

  /**
   * In FragmentBloodSugarDetailBindingImpl this is slot 1, the container for two included
   * item_insights_recommend layouts; their bindings are private to that class, not fields here.
   */
  @NonNull
  public final LinearLayout lyRecommend;

  @NonNull
  public final LinearLayout lyStatistics;

  @NonNull
  public final HorizontalScrollView lySummary;

  @NonNull
  public final ConstraintLayout lyTrackerBubble;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvAlarmDesc;

  @NonNull
  public final CustomTextView tvAlarmTitle;

  @NonNull
  public final CustomTextView tvAve3dayTitle;

  @NonNull
  public final CustomTextView tvAve3dayUnit;

  @NonNull
  public final CustomTextView tvAve3dayValue;

  @NonNull
  public final CustomTextView tvAveAllTitle;

  @NonNull
  public final CustomTextView tvAveAllUnit;

  @NonNull
  public final CustomTextView tvAveAllValue;

  @NonNull
  public final CustomTextView tvAveMonthTitle;

  @NonNull
  public final CustomTextView tvAveMonthUnit;

  @NonNull
  public final CustomTextView tvAveMonthValue;

  @NonNull
  public final CustomTextView tvAveWeekTitle;

  @NonNull
  public final CustomTextView tvAveWeekUnit;

  @NonNull
  public final CustomTextView tvAveWeekValue;

  @NonNull
  public final CustomTextView tvAveYearTitle;

  @NonNull
  public final CustomTextView tvAveYearUnit;

  @NonNull
  public final CustomTextView tvAveYearValue;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvRecentTitle;

  @NonNull
  public final CustomTextView tvRecentUnit;

  @NonNull
  public final CustomTextView tvRecentValue;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Receives every view already resolved and cast. _localFieldCount sizes the base class's table
   * of observed fields, and FragmentBloodSugarDetailBindingImpl passes 0. Many parameters share a
   * type (CustomTextView, LinearLayout), so a swapped argument in the subclass's super call would
   * still compile but wire the wrong view to a field.
   */
  protected FragmentBloodSugarDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barChartView, View bgView, LinearLayout bsType0,
      LinearLayout bsType1, LinearLayout bsType2, LinearLayout bsType3, LinearLayout btnAddRecord,
      CustomTextView btnAllHistory, ImageView btnBack, ImageView btnReminder,
      LinearLayout btnSelectState, ImageView btnSelectTracker, ImageView ivTip,
      RelativeLayout lyAddAlarm, ConstraintLayout lyAlarmBubble, FrameLayout lyChart,
      ConstraintLayout lyGuideBubble, View lyGuideMask, LinearLayout lyHistory,
      LinearLayout lyRecommend, LinearLayout lyStatistics, HorizontalScrollView lySummary,
      ConstraintLayout lyTrackerBubble, LinearLayout lyType, PieChart pieChartView,
      RecyclerView recyclerView, NestedScrollView scrollView, CustomTextView tvAlarmDesc,
      CustomTextView tvAlarmTitle, CustomTextView tvAve3dayTitle, CustomTextView tvAve3dayUnit,
      CustomTextView tvAve3dayValue, CustomTextView tvAveAllTitle, CustomTextView tvAveAllUnit,
      CustomTextView tvAveAllValue, CustomTextView tvAveMonthTitle, CustomTextView tvAveMonthUnit,
      CustomTextView tvAveMonthValue, CustomTextView tvAveWeekTitle, CustomTextView tvAveWeekUnit,
      CustomTextView tvAveWeekValue, CustomTextView tvAveYearTitle, CustomTextView tvAveYearUnit,
      CustomTextView tvAveYearValue, CustomTextView tvDetail, CustomTextView tvRecentTitle,
      CustomTextView tvRecentUnit, CustomTextView tvRecentValue, CustomTextView tvState,
      CustomTextView tvTip, CustomTextView tvTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only copies the matching argument; the constructor does no lookup or null
    // check of its own.
    this.barChartView = barChartView;
    this.bgView = bgView;
    this.bsType0 = bsType0;
    this.bsType1 = bsType1;
    this.bsType2 = bsType2;
    this.bsType3 = bsType3;
    this.btnAddRecord = btnAddRecord;
    this.btnAllHistory = btnAllHistory;
    this.btnBack = btnBack;
    this.btnReminder = btnReminder;
    this.btnSelectState = btnSelectState;
    this.btnSelectTracker = btnSelectTracker;
    this.ivTip = ivTip;
    this.lyAddAlarm = lyAddAlarm;
    this.lyAlarmBubble = lyAlarmBubble;
    this.lyChart = lyChart;
    this.lyGuideBubble = lyGuideBubble;
    this.lyGuideMask = lyGuideMask;
    this.lyHistory = lyHistory;
    this.lyRecommend = lyRecommend;
    this.lyStatistics = lyStatistics;
    this.lySummary = lySummary;
    this.lyTrackerBubble = lyTrackerBubble;
    this.lyType = lyType;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAlarmDesc = tvAlarmDesc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAve3dayTitle = tvAve3dayTitle;
    this.tvAve3dayUnit = tvAve3dayUnit;
    this.tvAve3dayValue = tvAve3dayValue;
    this.tvAveAllTitle = tvAveAllTitle;
    this.tvAveAllUnit = tvAveAllUnit;
    this.tvAveAllValue = tvAveAllValue;
    this.tvAveMonthTitle = tvAveMonthTitle;
    this.tvAveMonthUnit = tvAveMonthUnit;
    this.tvAveMonthValue = tvAveMonthValue;
    this.tvAveWeekTitle = tvAveWeekTitle;
    this.tvAveWeekUnit = tvAveWeekUnit;
    this.tvAveWeekValue = tvAveWeekValue;
    this.tvAveYearTitle = tvAveYearTitle;
    this.tvAveYearUnit = tvAveYearUnit;
    this.tvAveYearValue = tvAveYearValue;
    this.tvDetail = tvDetail;
    this.tvRecentTitle = tvRecentTitle;
    this.tvRecentUnit = tvRecentUnit;
    this.tvRecentValue = tvRecentValue;
    this.tvState = tvState;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Inflates with no parent and without attaching, since the deprecated overload below passes null
   * and false; layout_* attributes on the root element are therefore not applied.
   */
  @NonNull
  public static FragmentBloodSugarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a parent end here. The layout id is fixed to
   * fragment_blood_sugar_detail, and inflateInternal returns the subclass instance typed as this
   * class.
   */
  @Deprecated
  @NonNull
  public static FragmentBloodSugarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodSugarDetailBinding>inflateInternal(inflater, R.layout.fragment_blood_sugar_detail, root, attachToRoot, component);
  }

  /**
   * Suited to onCreateView(inflater, container, false): container supplies the root's layout
   * params, while attachToRoot false leaves adding the view to the fragment.
   */
  @NonNull
  public static FragmentBloodSugarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking form with root null and attachToRoot false, but lets the caller pick
   * the binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentBloodSugarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodSugarDetailBinding>inflateInternal(inflater, R.layout.fragment_blood_sugar_detail, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one inflated elsewhere from this layout; the cast
   * happens in the overload below.
   */
  public static FragmentBloodSugarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodSugarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The cast is needed because
    // the base bind returns ViewDataBinding.
    return (FragmentBloodSugarDetailBinding)bind(component, view, R.layout.fragment_blood_sugar_detail);
  }
}
