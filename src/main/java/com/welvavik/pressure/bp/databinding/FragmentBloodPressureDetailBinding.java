/*
 * Declares the typed binding for the blood pressure detail layout: one public final field for each
 * view the layout exposes, assigned once by the protected constructor from views supplied by a
 * subclass. The static inflate overloads pass R.layout.fragment_blood_pressure_detail to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. In
 * both cases the data binding library returns its concrete subclass for this layout. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking variants.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Callers use the fields directly, and each field is fixed after construction, so the views cannot
 * be swapped later.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentBloodPressureDetailBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final View bgView;

  /**
   * bpType0 through bpType5 are six separate LinearLayout fields. The subclass fills them from
   * consecutive slots 31 to 36.
   */
  @NonNull
  public final LinearLayout bpType0;

  @NonNull
  public final LinearLayout bpType1;

  @NonNull
  public final LinearLayout bpType2;

  @NonNull
  public final LinearLayout bpType3;

  @NonNull
  public final LinearLayout bpType4;

  @NonNull
  public final LinearLayout bpType5;

  @NonNull
  public final LinearLayout btnAddRecord;

  @NonNull
  public final CustomTextView btnAllHistory;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout btnPickDate;

  @NonNull
  public final ImageView btnReminder;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnSelectTracker;

  @NonNull
  public final ImageView guideFingerBp;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout lyAddAlarm;

  @NonNull
  public final ConstraintLayout lyAlarmBubble;

  @NonNull
  public final ConstraintLayout lyChart;

  @NonNull
  public final LinearLayout lyDiastolic;

  @NonNull
  public final ConstraintLayout lyGuideBubble;

  /**
   * lyGuideMask and lyStepGuideMask are typed only as View, so any view type the layout uses for
   * them fits without a cast change here.
   */
  @NonNull
  public final View lyGuideMask;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyMode;

  @NonNull
  public final LinearLayout lyPulse;

  /**
   * Holds the container that the subclass treats as the parent of two included recommendation
   * layouts; it is passed from slot 1 rather than found by an id.
   */
  @NonNull
  public final LinearLayout lyRecommend;

  @NonNull
  public final LinearLayout lyStatistics;

  @NonNull
  public final View lyStepGuideMask;

  @NonNull
  public final LinearLayout lySystolic;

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
  public final CustomTextView tvDateRange;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvDiastolic;

  @NonNull
  public final CustomTextView tvMode;

  @NonNull
  public final CustomTextView tvPulse;

  @NonNull
  public final CustomTextView tvSystolic;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * The parameter order is a contract with the subclass's super call: each argument there must be
   * cast to the type at the same position, or the build fails. If two parameters of the same type
   * are swapped, the fields silently point at the wrong views. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field tracking with it; the subclass passes 0.
   */
  protected FragmentBloodPressureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barChartView, View bgView, LinearLayout bpType0,
      LinearLayout bpType1, LinearLayout bpType2, LinearLayout bpType3, LinearLayout bpType4,
      LinearLayout bpType5, LinearLayout btnAddRecord, CustomTextView btnAllHistory,
      ImageView btnBack, ImageView btnLeft, LinearLayout btnPickDate, ImageView btnReminder,
      ImageView btnRight, ImageView btnSelectTracker, ImageView guideFingerBp, ImageView ivTip,
      RelativeLayout lyAddAlarm, ConstraintLayout lyAlarmBubble, ConstraintLayout lyChart,
      LinearLayout lyDiastolic, ConstraintLayout lyGuideBubble, View lyGuideMask,
      LinearLayout lyHistory, LinearLayout lyMode, LinearLayout lyPulse, LinearLayout lyRecommend,
      LinearLayout lyStatistics, View lyStepGuideMask, LinearLayout lySystolic,
      ConstraintLayout lyTrackerBubble, LinearLayout lyType, PieChart pieChartView,
      RecyclerView recyclerView, NestedScrollView scrollView, CustomTextView tvAlarmDesc,
      CustomTextView tvAlarmTitle, CustomTextView tvDateRange, CustomTextView tvDetail,
      CustomTextView tvDiastolic, CustomTextView tvMode, CustomTextView tvPulse,
      CustomTextView tvSystolic, CustomTextView tvTip, CustomTextView tvTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartView = barChartView;
    this.bgView = bgView;
    this.bpType0 = bpType0;
    this.bpType1 = bpType1;
    this.bpType2 = bpType2;
    this.bpType3 = bpType3;
    this.bpType4 = bpType4;
    this.bpType5 = bpType5;
    this.btnAddRecord = btnAddRecord;
    this.btnAllHistory = btnAllHistory;
    this.btnBack = btnBack;
    this.btnLeft = btnLeft;
    this.btnPickDate = btnPickDate;
    this.btnReminder = btnReminder;
    this.btnRight = btnRight;
    this.btnSelectTracker = btnSelectTracker;
    this.guideFingerBp = guideFingerBp;
    this.ivTip = ivTip;
    this.lyAddAlarm = lyAddAlarm;
    this.lyAlarmBubble = lyAlarmBubble;
    this.lyChart = lyChart;
    this.lyDiastolic = lyDiastolic;
    this.lyGuideBubble = lyGuideBubble;
    this.lyGuideMask = lyGuideMask;
    this.lyHistory = lyHistory;
    this.lyMode = lyMode;
    this.lyPulse = lyPulse;
    this.lyRecommend = lyRecommend;
    this.lyStatistics = lyStatistics;
    this.lyStepGuideMask = lyStepGuideMask;
    this.lySystolic = lySystolic;
    this.lyTrackerBubble = lyTrackerBubble;
    this.lyType = lyType;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAlarmDesc = tvAlarmDesc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvDateRange = tvDateRange;
    this.tvDetail = tvDetail;
    this.tvDiastolic = tvDiastolic;
    this.tvMode = tvMode;
    this.tvPulse = tvPulse;
    this.tvSystolic = tvSystolic;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to anything, and any layout
   * params it declares are not resolved against a parent.
   */
  @NonNull
  public static FragmentBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules. When root is non-null and attachToRoot is false, root supplies
   * layout params only and the view is not added to it.
   */
  @NonNull
  public static FragmentBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout resource and the binding class that inflateInternal
    // creates. The generic type fixes the return type with no explicit cast.
    return ViewDataBinding.<FragmentBloodPressureDetailBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentBloodPressureDetailBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_detail, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_blood_pressure_detail, because the layout id
   * passed further down identifies the binding to create for it.
   */
  public static FragmentBloodPressureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodPressureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentBloodPressureDetailBinding)bind(component, view, R.layout.fragment_blood_pressure_detail);
  }
}
