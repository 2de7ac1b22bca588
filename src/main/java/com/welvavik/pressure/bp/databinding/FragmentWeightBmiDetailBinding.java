/*
 * Holds final references to the views of fragment_weight_bmi_detail, so callers reach each view as
 * a field instead of searching the tree; these include two BarCharts, a PieChart, a RecyclerView,
 * a NestedScrollView and many LinearLayout and CustomTextView elements. inflate passes the layout
 * id to ViewDataBinding.inflateInternal, which builds the view tree and returns a concrete
 * subclass. That subclass calls the protected constructor with the views it located, in parameter
 * order, and the constructor just stores them. No method here sets text, chart data or listeners,
 * so all content comes from callers through these fields.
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
 * Holds the views of fragment_weight_bmi_detail.
 */
public abstract class FragmentWeightBmiDetailBinding extends ViewDataBinding {
  /**
   * barChartViewBmi, barChartViewWeight and pieChartView are MPAndroidChart views, so data and
   * styling go through that library's API on these fields.
   */
  @NonNull
  public final BarChart barChartViewBmi;

  @NonNull
  public final BarChart barChartViewWeight;

  /**
   * bgView, lyGuideMask and viewBottom are typed as plain View, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View bgView;

  /**
   * bmiType0 through bmiType7 are eight separate fields rather than an array, so code that handles
   * all of them has to name each one.
   */
  @NonNull
  public final LinearLayout bmiType0;

  @NonNull
  public final LinearLayout bmiType1;

  @NonNull
  public final LinearLayout bmiType2;

  @NonNull
  public final LinearLayout bmiType3;

  @NonNull
  public final LinearLayout bmiType4;

  @NonNull
  public final LinearLayout bmiType5;

  @NonNull
  public final LinearLayout bmiType6;

  @NonNull
  public final LinearLayout bmiType7;

  /**
   * btnAddRecord and btnPickDate are LinearLayouts, btnAllHistory is a CustomTextView, and
   * btnBack, btnReminder and btnSelectTracker are ImageViews, so click listeners attach to those
   * containers and images directly.
   */
  @NonNull
  public final LinearLayout btnAddRecord;

  @NonNull
  public final CustomTextView btnAllHistory;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPickDate;

  @NonNull
  public final ImageView btnReminder;

  @NonNull
  public final ImageView btnSelectTracker;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout lyAddAlarm;

  @NonNull
  public final ConstraintLayout lyAlarmBubble;

  @NonNull
  public final LinearLayout lyAverageBmi;

  @NonNull
  public final LinearLayout lyAverageWeight;

  @NonNull
  public final ConstraintLayout lyChartBmi;

  @NonNull
  public final ConstraintLayout lyChartWeight;

  @NonNull
  public final ConstraintLayout lyGuideBubble;

  @NonNull
  public final View lyGuideMask;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyMaxBmi;

  @NonNull
  public final LinearLayout lyMaxWeight;

  @NonNull
  public final LinearLayout lyMinBmi;

  @NonNull
  public final LinearLayout lyMinWeight;

  @NonNull
  public final LinearLayout lyRecommend;

  @NonNull
  public final LinearLayout lyStatistics;

  @NonNull
  public final ConstraintLayout lyTrackerBubble;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final PieChart pieChartView;

  /**
   * Nothing in this class sets a layout manager or adapter, so the RecyclerView shows no rows
   * until a caller does.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvAlarmDesc;

  @NonNull
  public final CustomTextView tvAlarmTitle;

  @NonNull
  public final CustomTextView tvAverageBmi;

  @NonNull
  public final CustomTextView tvAverageWeight;

  @NonNull
  public final CustomTextView tvBmi;

  @NonNull
  public final CustomTextView tvDateRange;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvMaxBmi;

  @NonNull
  public final CustomTextView tvMaxWeight;

  @NonNull
  public final CustomTextView tvMinBmi;

  @NonNull
  public final CustomTextView tvMinWeight;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUnitWeight;

  @NonNull
  public final CustomTextView tvWeight;

  @NonNull
  public final View viewBottom;

  /**
   * Parameters follow alphabetical field-name order and bind by position. A subclass that passes
   * two views of the same type in swapped order, such as two of the many LinearLayouts, still
   * compiles but mixes them up.
   */
  protected FragmentWeightBmiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChartViewBmi,
      BarChart barChartViewWeight,
      View bgView,
      LinearLayout bmiType0,
      LinearLayout bmiType1,
      LinearLayout bmiType2,
      LinearLayout bmiType3,
      LinearLayout bmiType4,
      LinearLayout bmiType5,
      LinearLayout bmiType6,
      LinearLayout bmiType7,
      LinearLayout btnAddRecord,
      CustomTextView btnAllHistory,
      ImageView btnBack,
      LinearLayout btnPickDate,
      ImageView btnReminder,
      ImageView btnSelectTracker,
      ImageView ivTip,
      RelativeLayout lyAddAlarm,
      ConstraintLayout lyAlarmBubble,
      LinearLayout lyAverageBmi,
      LinearLayout lyAverageWeight,
      ConstraintLayout lyChartBmi,
      ConstraintLayout lyChartWeight,
      ConstraintLayout lyGuideBubble,
      View lyGuideMask,
      LinearLayout lyHistory,
      LinearLayout lyMaxBmi,
      LinearLayout lyMaxWeight,
      LinearLayout lyMinBmi,
      LinearLayout lyMinWeight,
      LinearLayout lyRecommend,
      LinearLayout lyStatistics,
      ConstraintLayout lyTrackerBubble,
      LinearLayout lyType,
      PieChart pieChartView,
      RecyclerView recyclerView,
      NestedScrollView scrollView,
      CustomTextView tvAlarmDesc,
      CustomTextView tvAlarmTitle,
      CustomTextView tvAverageBmi,
      CustomTextView tvAverageWeight,
      CustomTextView tvBmi,
      CustomTextView tvDateRange,
      CustomTextView tvDetail,
      CustomTextView tvMaxBmi,
      CustomTextView tvMaxWeight,
      CustomTextView tvMinBmi,
      CustomTextView tvMinWeight,
      CustomTextView tvTip,
      CustomTextView tvTitle,
      CustomTextView tvUnitWeight,
      CustomTextView tvWeight,
      View viewBottom) {
    // super runs before any assignment, so the base constructor sees none of these fields set.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartViewBmi = barChartViewBmi;
    this.barChartViewWeight = barChartViewWeight;
    this.bgView = bgView;
    this.bmiType0 = bmiType0;
    this.bmiType1 = bmiType1;
    this.bmiType2 = bmiType2;
    this.bmiType3 = bmiType3;
    this.bmiType4 = bmiType4;
    this.bmiType5 = bmiType5;
    this.bmiType6 = bmiType6;
    this.bmiType7 = bmiType7;
    this.btnAddRecord = btnAddRecord;
    this.btnAllHistory = btnAllHistory;
    this.btnBack = btnBack;
    this.btnPickDate = btnPickDate;
    this.btnReminder = btnReminder;
    this.btnSelectTracker = btnSelectTracker;
    this.ivTip = ivTip;
    this.lyAddAlarm = lyAddAlarm;
    this.lyAlarmBubble = lyAlarmBubble;
    this.lyAverageBmi = lyAverageBmi;
    this.lyAverageWeight = lyAverageWeight;
    this.lyChartBmi = lyChartBmi;
    this.lyChartWeight = lyChartWeight;
    this.lyGuideBubble = lyGuideBubble;
    this.lyGuideMask = lyGuideMask;
    this.lyHistory = lyHistory;
    this.lyMaxBmi = lyMaxBmi;
    this.lyMaxWeight = lyMaxWeight;
    this.lyMinBmi = lyMinBmi;
    this.lyMinWeight = lyMinWeight;
    this.lyRecommend = lyRecommend;
    this.lyStatistics = lyStatistics;
    this.lyTrackerBubble = lyTrackerBubble;
    this.lyType = lyType;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAlarmDesc = tvAlarmDesc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAverageBmi = tvAverageBmi;
    this.tvAverageWeight = tvAverageWeight;
    this.tvBmi = tvBmi;
    this.tvDateRange = tvDateRange;
    this.tvDetail = tvDetail;
    this.tvMaxBmi = tvMaxBmi;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMinBmi = tvMinBmi;
    this.tvMinWeight = tvMinWeight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnitWeight = tvUnitWeight;
    this.tvWeight = tvWeight;
    // Each field is final and assigned once here, so a binding's views cannot be replaced after
    // construction; a new tree needs a new inflate.
    this.viewBottom = viewBottom;
  }

  /**
   * This three-argument inflate is the only factory in the class; the result is typed as this
   * abstract class, while the object is its concrete subclass.
   */
  @NonNull
  public static FragmentWeightBmiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.fragment_weight_bmi_detail with the default
    // DataBindingComponent. root supplies layout params, and the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWeightBmiDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_bmi_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
