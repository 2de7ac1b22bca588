/*
 * Concrete binding for the blood pressure detail layout. It follows the billing binding's pattern,
 * with two recommendation item layouts included inside the lyRecommend container. mapBindings
 * fills a 50-slot array: the root, the container, the two nested bindings, and 46 views by id. The
 * constructor hands the views to the superclass and attaches both nested bindings as children.
 * Invalidation, the pending check, the lifecycle owner and the binding pass are each applied to
 * this binding and then forwarded to both children.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.healthcare.bloodpressure.ai.R;

public class FragmentBloodPressureDetailBindingImpl extends FragmentBloodPressureDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 50 matches the slot count passed to mapBindings. setIncludes(1, ...) says the view
        // in slot 1 holds two includes of item_insights_recommend, and their bindings go to slots
        // 2 and 3. The slot count then works out as root 0, container 1, includes 2 and 3, and ids
        // 4 to 49, for 50 slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1, 
            new String[] {"item_insights_recommend", "item_insights_recommend"},
            new int[] {2, 3},
            new int[] {R.layout.item_insights_recommend,
                R.layout.item_insights_recommend});
        // The ids start at slot 4, because slots 0 to 3 are already taken by the root, the
        // container and the two included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_select_tracker, 7);
        sViewsWithIds.put(R.id.btn_reminder, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.ly_type, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
        sViewsWithIds.put(R.id.btn_pick_date, 12);
        sViewsWithIds.put(R.id.tv_date_range, 13);
        sViewsWithIds.put(R.id.ly_mode, 14);
        sViewsWithIds.put(R.id.btn_left, 15);
        sViewsWithIds.put(R.id.tv_mode, 16);
        sViewsWithIds.put(R.id.btn_right, 17);
        sViewsWithIds.put(R.id.ly_chart, 18);
        sViewsWithIds.put(R.id.ly_systolic, 19);
        sViewsWithIds.put(R.id.tv_systolic, 20);
        sViewsWithIds.put(R.id.ly_diastolic, 21);
        sViewsWithIds.put(R.id.tv_diastolic, 22);
        sViewsWithIds.put(R.id.ly_pulse, 23);
        sViewsWithIds.put(R.id.tv_pulse, 24);
        sViewsWithIds.put(R.id.bar_chart_view, 25);
        sViewsWithIds.put(R.id.ly_history, 26);
        sViewsWithIds.put(R.id.recycler_view, 27);
        sViewsWithIds.put(R.id.btn_all_history, 28);
        sViewsWithIds.put(R.id.ly_statistics, 29);
        sViewsWithIds.put(R.id.pie_chart_view, 30);
        sViewsWithIds.put(R.id.bp_type_0, 31);
        sViewsWithIds.put(R.id.bp_type_1, 32);
        sViewsWithIds.put(R.id.bp_type_2, 33);
        sViewsWithIds.put(R.id.bp_type_3, 34);
        sViewsWithIds.put(R.id.bp_type_4, 35);
        sViewsWithIds.put(R.id.bp_type_5, 36);
        sViewsWithIds.put(R.id.ly_add_alarm, 37);
        sViewsWithIds.put(R.id.tv_alarm_title, 38);
        sViewsWithIds.put(R.id.tv_alarm_desc, 39);
        sViewsWithIds.put(R.id.ly_guide_mask, 40);
        sViewsWithIds.put(R.id.ly_step_guide_mask, 41);
        sViewsWithIds.put(R.id.ly_alarm_bubble, 42);
        sViewsWithIds.put(R.id.ly_tracker_bubble, 43);
        sViewsWithIds.put(R.id.ly_guide_bubble, 44);
        sViewsWithIds.put(R.id.iv_tip, 45);
        sViewsWithIds.put(R.id.tv_tip, 46);
        sViewsWithIds.put(R.id.btn_add_record, 47);
        sViewsWithIds.put(R.id.guide_finger_bp, 48);
        sViewsWithIds.put(R.id.view_bottom, 49);
    }
    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds the first included binding, from slot 2; mboundView3 holds the second, from slot 3.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView2;
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding mboundView3;

    public FragmentBloodPressureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 50 must equal the size given to IncludedLayouts and exceed the highest id slot,
        // which is 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentBloodPressureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as lyRecommend, the container that setIncludes names, while the other
        // views come from their id slots.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[25]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[47]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[39]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[38]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[16]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[24]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[20]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[46]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (android.view.View) bindings[49]
            );
        // lyRecommend was found by its layout tag rather than by an id, so that tag is cleared
        // here once mapping is done.
        this.lyRecommend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding makes this binding the parent of the child, so a rebind request from
        // the child goes through this binding's pass.
        this.mboundView2 = (com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Runs after both children are attached, so the invalidateAll call that follows can reach
        // them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The children are marked dirty before this binding requests its rebind, so the single
     * scheduled pass finds all three pending.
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
     * Returns true if this binding or either included binding has pending work. It checks its own
     * flag under the lock first, then the first child, then the second.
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
     * Keeps nothing and returns true for any id or value, as in the billing binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to both included bindings, so anything they observe follows the
     * lifecycle of this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears its own flag first, then runs each included binding's pass, the first child before
     * the second, so a single call brings all three bindings up to date.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}
