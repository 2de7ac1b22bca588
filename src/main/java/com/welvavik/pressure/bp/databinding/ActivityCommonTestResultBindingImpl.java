/*
 * Concrete binding for activity_common_test_result: it resolves the layout's views into an indexed
 * array and wires in three included score-range bindings. Two static tables, built once per class,
 * describe where each view sits: sViewsWithIds maps view ids to array slots, and sIncludes places
 * three item_common_test_score_range layouts under slot 1. The public constructor hands both
 * tables to mapBindings, then the private one casts each slot into its field and registers the
 * included bindings as contained bindings. The layout declares no variables or observable fields,
 * so invalidation, pending checks and binding execution work on one dirty flag, and those calls
 * plus lifecycle changes are forwarded to the three includes.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

public class ActivityCommonTestResultBindingImpl extends ActivityCommonTestResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the same slot count that the constructor passes to mapBindings; the slots run from
        // 0 to 48.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The view in slot 1 holds three includes of the same layout, and their bindings land in
        // slots 2, 3 and 4, which the constructor reads as scoreRangeItem1 to scoreRangeItem3.
        sIncludes.setIncludes(1,
            new String[] {"item_common_test_score_range", "item_common_test_score_range", "item_common_test_score_range"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_common_test_score_range, R.layout.item_common_test_score_range,
                R.layout.item_common_test_score_range});
        // Maps each view id to its slot, for example R.id.btn_back to slot 6, which the private
        // constructor passes on as btnBack. Slots 0 to 4 are absent because they hold the root,
        // the include holder and the three included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_title_bar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.btn_done, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.bg_view, 11);
        sViewsWithIds.put(R.id.ly_summary, 12);
        sViewsWithIds.put(R.id.score_progress_bar, 13);
        sViewsWithIds.put(R.id.tv_score_value, 14);
        sViewsWithIds.put(R.id.tv_score_name, 15);
        sViewsWithIds.put(R.id.tv_topic_title, 16);
        sViewsWithIds.put(R.id.tv_record_time, 17);
        sViewsWithIds.put(R.id.ly_result, 18);
        sViewsWithIds.put(R.id.tv_result_title, 19);
        sViewsWithIds.put(R.id.tv_result_level, 20);
        sViewsWithIds.put(R.id.split_line, 21);
        sViewsWithIds.put(R.id.tv_result_desc, 22);
        sViewsWithIds.put(R.id.tv_advice_title, 23);
        sViewsWithIds.put(R.id.tv_advice_desc, 24);
        sViewsWithIds.put(R.id.advice_container_result, 25);
        sViewsWithIds.put(R.id.ly_mask_result, 26);
        sViewsWithIds.put(R.id.ly_unlock_result, 27);
        sViewsWithIds.put(R.id.tv_watch_ad_result, 28);
        sViewsWithIds.put(R.id.ly_unlock_button_result, 29);
        sViewsWithIds.put(R.id.btn_reward_result, 30);
        sViewsWithIds.put(R.id.ly_reward_inters_result, 31);
        sViewsWithIds.put(R.id.inters_loading_result, 32);
        sViewsWithIds.put(R.id.tv_reward_inters_result, 33);
        sViewsWithIds.put(R.id.btn_reward_cancel_result, 34);
        sViewsWithIds.put(R.id.native_view, 35);
        sViewsWithIds.put(R.id.ly_score_range, 36);
        sViewsWithIds.put(R.id.tv_score_range_title, 37);
        sViewsWithIds.put(R.id.advice_container_score_range, 38);
        sViewsWithIds.put(R.id.tv_explanation_score_range, 39);
        sViewsWithIds.put(R.id.ly_mask_score_range, 40);
        sViewsWithIds.put(R.id.ly_unlock_score_range, 41);
        sViewsWithIds.put(R.id.tv_watch_ad_score_range, 42);
        sViewsWithIds.put(R.id.ly_unlock_button_score_range, 43);
        sViewsWithIds.put(R.id.btn_reward_score_range, 44);
        sViewsWithIds.put(R.id.ly_other_test, 45);
        sViewsWithIds.put(R.id.recycler_view_other_test, 46);
        sViewsWithIds.put(R.id.ly_behind, 47);
        sViewsWithIds.put(R.id.btn_restart, 48);
    }
    // views
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding scoreRangeItem1;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings use the three
     * included bindings without null checks, so mapBindings must fill slots 2 to 4.
     */
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding scoreRangeItem2;
    @Nullable
    private final com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding scoreRangeItem3;
    /**
     * mboundView0 is the root FrameLayout from slot 0; it is kept here so that its tag can be
     * cleared in the constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 49-slot array using view tags, the id
     * table and the include table; the private constructor then reads from that array.
     */
    public ActivityCommonTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view and passes it in the superclass's
        // alphabetical parameter order. For example, the first argument, adviceContainerResult, is
        // slot 25, which sViewsWithIds assigns to R.id.advice_container_result. The 0 is the
        // number of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[48]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.vellaria.ad.view.NativeViewMulti) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (com.welvavik.pressure.bp.widget.ArcProgressView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[21]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[24]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[23]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[39]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[17]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[20]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[19]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[33]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[37]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[14]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[16]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[28]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[42]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0 and 1 are not in sViewsWithIds, so mapBindings found them through their binding
        // tags; clearing the tags after the lookup leaves them as plain views.
        this.mboundView0.setTag(null);
        this.scoreRangeItem1 = (com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding) bindings[2];
        // Registers each include as a child of this binding, in the same slot order as sIncludes.
        setContainedBinding(this.scoreRangeItem1);
        this.scoreRangeItem2 = (com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding) bindings[3];
        setContainedBinding(this.scoreRangeItem2);
        this.scoreRangeItem3 = (com.welvavik.pressure.bp.databinding.ItemCommonTestScoreRangeBinding) bindings[4];
        setContainedBinding(this.scoreRangeItem3);
        this.scoreRangeContainer.setTag(null);
        // Stores this binding on the root view, so that a later lookup on that view finds this
        // object instead of building a new one.
        setRootTag(root);
        // invalidateAll has to come last: it calls into scoreRangeItem1 to scoreRangeItem3, which
        // are only assigned above, and it requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single invalidate-all bit; there are no per-variable bits because
                // the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // Each include keeps its own dirty state, so each must be invalidated separately before
        // requestRebind.
        scoreRangeItem1.invalidateAll();
        scoreRangeItem2.invalidateAll();
        scoreRangeItem3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If any one include has pending work, the whole binding is pending; the checks stop at
        // the first include that reports work.
        if (scoreRangeItem1.hasPendingBindings()) {
            return true;
        }
        if (scoreRangeItem2.hasPendingBindings()) {
            return true;
        }
        if (scoreRangeItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed to each include.
        scoreRangeItem1.setLifecycleOwner(lifecycleOwner);
        scoreRangeItem2.setLifecycleOwner(lifecycleOwner);
        scoreRangeItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before any work is done, so an invalidateAll that
            // arrives during this pass sets it again for the next pass.
            mDirtyFlags = 0;
        }
        // No view in this layout has bound expressions, so the only work is running the pending
        // bindings of the three includes.
        executeBindingsOn(scoreRangeItem1);
        executeBindingsOn(scoreRangeItem2);
        executeBindingsOn(scoreRangeItem3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
