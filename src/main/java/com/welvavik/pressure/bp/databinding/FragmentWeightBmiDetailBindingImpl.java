/*
 * Holds typed references to the views of a detail screen layout that contains two bar charts, a
 * pie chart, a list and two included recommendation items. A static id table gives each view a
 * slot in a 57-slot array. The public constructor walks the view tree once with mapBindings to
 * fill that array, and the private constructor casts each slot into the superclass fields. Slot 1
 * holds a container with two included layouts in slots 2 and 3, whose bindings are kept as
 * children. No variables or observable fields are bound, so the dirty-flag cycle only clears its
 * own flag and passes invalidation, rebinding and the lifecycle owner on to the two children.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWeightBmiDetailBindingImpl extends FragmentWeightBmiDetailBinding {

    /**
     * Describes the layouts included inside slot 1. Both includes use the same item layout and
     * fill slots 2 and 3, so mapBindings places bindings in those slots rather than plain views,
     * as the casts in the private constructor expect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indexes 4 through 56. Views found with these ids during the
     * tree walk are stored at those slots, and the private constructor reads them back by the same
     * numbers, so an index changed here must change in the cast list too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 57 is the total slot count, matching indexes 0 to 56. It must equal the size passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // The first argument is the slot of the containing view. The three arrays are parallel:
        // entry 0 of each describes slot 2, and entry 1 describes slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_insights_recommend", "item_insights_recommend"},
            new int[] {2, 3},
            new int[] {com.healthcare.bloodpressure.ai.R.layout.item_insights_recommend,
                com.healthcare.bloodpressure.ai.R.layout.item_insights_recommend});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bg_view, 4);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.btn_back, 5);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_title, 6);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.btn_select_tracker, 7);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.btn_reminder, 8);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.scroll_view, 9);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_type, 10);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_detail, 11);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.btn_pick_date, 12);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_date_range, 13);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_chart_weight, 14);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_weight, 15);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_unit_weight, 16);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_max_weight, 17);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_max_weight, 18);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_min_weight, 19);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_min_weight, 20);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_average_weight, 21);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_average_weight, 22);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bar_chart_view_weight, 23);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_chart_bmi, 24);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_bmi, 25);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_max_bmi, 26);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_max_bmi, 27);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_min_bmi, 28);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_min_bmi, 29);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_average_bmi, 30);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_average_bmi, 31);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bar_chart_view_bmi, 32);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_history, 33);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.recycler_view, 34);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.btn_all_history, 35);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_statistics, 36);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.pie_chart_view, 37);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_0, 38);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_1, 39);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_2, 40);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_3, 41);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_4, 42);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_5, 43);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_6, 44);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.bmi_type_7, 45);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_add_alarm, 46);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_alarm_title, 47);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_alarm_desc, 48);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_guide_mask, 49);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_alarm_bubble, 50);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_tracker_bubble, 51);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_guide_bubble, 52);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.iv_tip, 53);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_tip, 54);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.btn_add_record, 55);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.view_bottom, 56);
    }
    /**
     * Root FrameLayout from slot 0, kept here because no superclass field covers it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the first included item, from slot 2. The methods below call it without null
     * checks, so the layout must contain this include.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView2;
    /**
     * Binding of the second included item, from slot 3. It is handled in step with slot 2 in every
     * method below.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView3;

    /**
     * Walks root once with both tables to fill the 57-slot array, then hands the array to the
     * private constructor.
     */
    public FragmentWeightBmiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching superclass field, in the superclass parameter
     * order rather than slot order. For example, the first two arguments are slots 32 and 23, the
     * two bar charts. A wrong index either throws ClassCastException here or wires the wrong view
     * into a field.
     */
    private FragmentWeightBmiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[32]
            , (com.github.mikephil.charting.charts.BarChart) bindings[23]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[55]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[48]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[47]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[31]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[25]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[27]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[18]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[29]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[20]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[54]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[16]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (android.view.View) bindings[56]
            );
        this.lyRecommend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Stores this binding on the root view, so a later bind on the same root finds it instead
        // of building a new one.
        setRootTag(root);
        // Schedules the first binding pass. invalidateAll also marks both children dirty.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, marks both included bindings dirty, then requests
     * a rebind. The children must be marked here because executeBindings only runs work they
     * already have pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this flag is set or either child has its own. Only the flag is read
     * under the lock, so the lock is not held while calling into the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything, because this binding has
     * no variable fields. Callers therefore cannot use the result to detect an unknown id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives both included bindings the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The constructor passes a local field count of 0, so no field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag first, under the lock, then runs any pending work in slots 2 and 3. This
     * binding has no expressions of its own to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
