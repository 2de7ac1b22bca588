/*
 * Concrete binding for the blood sugar detail layout. A static table maps view ids to slots in a
 * 55-entry array. The public constructor has mapBindings fill that array from the inflated tree,
 * and the private constructor hands each slot, cast, to the parent's fields. Two copies of
 * item_insights_recommend sit inside the container at slot 1 and are kept as child bindings in
 * slots 2 and 3. The only state is mDirtyFlags: invalidateAll sets it and executeBindings clears
 * it. Each of these, along with hasPendingBindings and setLifecycleOwner, is also passed on to
 * both child bindings.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.healthcare.bloodpressure.ai.R;

public class FragmentBloodSugarDetailBindingImpl extends FragmentBloodSugarDetailBinding {

    /**
     * Static, so it is built once when the class loads and shared by every instance; mapBindings
     * reads it to find the included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 55 is the total slot count: slot 0 is the root, slots 1 to 3 are the include container
        // and its two children, and slots 4 to 54 are the views listed below. It must equal the 55
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // For container slot 1 the three arrays are read index by index: entry 0 of each describes
        // the include placed at slot 2, and entry 1 the include placed at slot 3, both from
        // item_insights_recommend.
        sIncludes.setIncludes(1,
                new String[]{"item_insights_recommend", "item_insights_recommend"},
                new int[]{2, 3},
                new int[]{R.layout.item_insights_recommend, R.layout.item_insights_recommend});
        // Maps each view id to the slot where mapBindings stores that view. The private
        // constructor reads the same numbers; for example R.id.bar_chart_view goes to slot 34,
        // which becomes barChartView. Slots 4 to 54 are each used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_select_tracker, 7);
        sViewsWithIds.put(R.id.btn_reminder, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.ly_type, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
        sViewsWithIds.put(R.id.btn_select_state, 12);
        sViewsWithIds.put(R.id.tv_state, 13);
        sViewsWithIds.put(R.id.ly_summary, 14);
        sViewsWithIds.put(R.id.tv_recent_title, 15);
        sViewsWithIds.put(R.id.tv_recent_value, 16);
        sViewsWithIds.put(R.id.tv_recent_unit, 17);
        sViewsWithIds.put(R.id.tv_ave_3day_title, 18);
        sViewsWithIds.put(R.id.tv_ave_3day_value, 19);
        sViewsWithIds.put(R.id.tv_ave_3day_unit, 20);
        sViewsWithIds.put(R.id.tv_ave_week_title, 21);
        sViewsWithIds.put(R.id.tv_ave_week_value, 22);
        sViewsWithIds.put(R.id.tv_ave_week_unit, 23);
        sViewsWithIds.put(R.id.tv_ave_month_title, 24);
        sViewsWithIds.put(R.id.tv_ave_month_value, 25);
        sViewsWithIds.put(R.id.tv_ave_month_unit, 26);
        sViewsWithIds.put(R.id.tv_ave_year_title, 27);
        sViewsWithIds.put(R.id.tv_ave_year_value, 28);
        sViewsWithIds.put(R.id.tv_ave_year_unit, 29);
        sViewsWithIds.put(R.id.tv_ave_all_title, 30);
        sViewsWithIds.put(R.id.tv_ave_all_value, 31);
        sViewsWithIds.put(R.id.tv_ave_all_unit, 32);
        sViewsWithIds.put(R.id.ly_chart, 33);
        sViewsWithIds.put(R.id.bar_chart_view, 34);
        sViewsWithIds.put(R.id.ly_history, 35);
        sViewsWithIds.put(R.id.recycler_view, 36);
        sViewsWithIds.put(R.id.btn_all_history, 37);
        sViewsWithIds.put(R.id.ly_statistics, 38);
        sViewsWithIds.put(R.id.pie_chart_view, 39);
        sViewsWithIds.put(R.id.bs_type_0, 40);
        sViewsWithIds.put(R.id.bs_type_1, 41);
        sViewsWithIds.put(R.id.bs_type_2, 42);
        sViewsWithIds.put(R.id.bs_type_3, 43);
        sViewsWithIds.put(R.id.ly_add_alarm, 44);
        sViewsWithIds.put(R.id.tv_alarm_title, 45);
        sViewsWithIds.put(R.id.tv_alarm_desc, 46);
        sViewsWithIds.put(R.id.ly_guide_mask, 47);
        sViewsWithIds.put(R.id.ly_alarm_bubble, 48);
        sViewsWithIds.put(R.id.ly_tracker_bubble, 49);
        sViewsWithIds.put(R.id.ly_guide_bubble, 50);
        sViewsWithIds.put(R.id.iv_tip, 51);
        sViewsWithIds.put(R.id.tv_tip, 52);
        sViewsWithIds.put(R.id.btn_add_record, 53);
        sViewsWithIds.put(R.id.view_bottom, 54);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child binding for the first included item_insights_recommend, taken from slot 2.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView2;
    /**
     * Child binding for the second include, slot 3; every dirty, rebind and lifecycle call on this
     * binding is repeated on it.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView3;

    /**
     * -1L sets every bit, so a new instance starts dirty. The constructor's invalidateAll then
     * narrows it to 1L, the single bit this layout uses. It is only read or written while holding
     * the instance lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of 55 slots, placed according to sIncludes and
     * sViewsWithIds; the private constructor unpacks that array.
     */
    public FragmentBloodSugarDetailBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private FragmentBloodSugarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] boundViews) {
        // 0 is the local field count: no observable is tracked, which is why onFieldChange has no
        // cases. Slot 1 becomes lyRecommend. Slots 0, 2 and 3 are not passed up but kept in this
        // class's own fields.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) boundViews[34]
                , (android.view.View) boundViews[4]
                , (android.widget.LinearLayout) boundViews[40]
                , (android.widget.LinearLayout) boundViews[41]
                , (android.widget.LinearLayout) boundViews[42]
                , (android.widget.LinearLayout) boundViews[43]
                , (android.widget.LinearLayout) boundViews[53]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[37]
                , (android.widget.ImageView) boundViews[5]
                , (android.widget.ImageView) boundViews[8]
                , (android.widget.LinearLayout) boundViews[12]
                , (android.widget.ImageView) boundViews[7]
                , (android.widget.ImageView) boundViews[51]
                , (android.widget.RelativeLayout) boundViews[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[48]
                , (android.widget.FrameLayout) boundViews[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[50]
                , (android.view.View) boundViews[47]
                , (android.widget.LinearLayout) boundViews[35]
                , (android.widget.LinearLayout) boundViews[1]
                , (android.widget.LinearLayout) boundViews[38]
                , (android.widget.HorizontalScrollView) boundViews[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[49]
                , (android.widget.LinearLayout) boundViews[10]
                , (com.github.mikephil.charting.charts.PieChart) boundViews[39]
                , (androidx.recyclerview.widget.RecyclerView) boundViews[36]
                , (androidx.core.widget.NestedScrollView) boundViews[9]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[46]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[45]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[18]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[20]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[19]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[30]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[32]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[31]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[24]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[26]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[25]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[21]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[23]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[22]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[27]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[29]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[28]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[11]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[15]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[17]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[16]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[13]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[52]
                , (com.welvavik.pressure.bp.widget.CustomTextView) boundViews[6]
                , (android.view.View) boundViews[54]
        );
        // Clears the tags on the container and on the root (slot 0) once mapping is done.
        this.lyRecommend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding) boundViews[2];
        // Registers the include as a child of this binding, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding) boundViews[3];
        // Same registration for the second include; both must be set before invalidateAll below
        // calls into them.
        setContainedBinding(this.mboundView3);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) returns it later.
        setRootTag(root);
        // Marks this binding and both includes dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, marks both includes dirty too, then requestRebind
     * schedules executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either include still has work. The lock covers only the read of
     * mDirtyFlags, so a child's own lock is never taken while this one is held.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Accepts any variableId and stores nothing; the result is true in every case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to both includes, so their lifecycle handling follows this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With a local field count of 0 no observable is registered here, so any id falls to default
     * and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Clears the dirty bit under the lock before doing any work, so an invalidateAll that arrives
     * meanwhile sets it again and is not lost. This layout sets nothing itself; the only work is
     * running the two includes' pending bindings through executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}
