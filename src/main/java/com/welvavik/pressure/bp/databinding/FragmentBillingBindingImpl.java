/*
 * Connects the views of the billing screen's layout to typed fields and keeps the pending-rebind
 * state for them. The static table gives each view id a slot in the array that mapBindings fills
 * from the inflated view tree. The private constructor casts those slots into the superclass
 * constructor and then schedules the first binding pass. No variables or observable fields exist,
 * so a binding pass only clears the dirty flag.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.healthcare.bloodpressure.ai.R;

public class FragmentBillingBindingImpl extends FragmentBillingBinding {

    /**
     * No included layouts exist here, so mapBindings gets null and finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is taken by the root view (bindings[0] below), so the ids here use slots 1 to 31,
        // and 31 slots plus the root give the array size of 32 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_bg, 1);
        sViewsWithIds.put(R.id.ly_bg_top, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.mask_top_weather, 4);
        sViewsWithIds.put(R.id.ly_bg_blur, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.guide_01_layout, 7);
        sViewsWithIds.put(R.id.guide_02_layout, 8);
        sViewsWithIds.put(R.id.vip_subscribe_layout, 9);
        sViewsWithIds.put(R.id.app_name, 10);
        sViewsWithIds.put(R.id.title_pro_icon, 11);
        sViewsWithIds.put(R.id.pro_desc, 12);
        sViewsWithIds.put(R.id.desc_layout, 13);
        sViewsWithIds.put(R.id.pay_week_btn_layout, 14);
        sViewsWithIds.put(R.id.week_radio_button, 15);
        sViewsWithIds.put(R.id.week_price_text, 16);
        sViewsWithIds.put(R.id.pay_month_btn_layout, 17);
        sViewsWithIds.put(R.id.monthly_radio_button, 18);
        sViewsWithIds.put(R.id.month_price_text, 19);
        sViewsWithIds.put(R.id.pay_year_btn_layout, 20);
        sViewsWithIds.put(R.id.yearly_radio_button, 21);
        sViewsWithIds.put(R.id.year_price_text, 22);
        sViewsWithIds.put(R.id.pay_lifetime_btn_layout, 23);
        sViewsWithIds.put(R.id.lifetime_radio_button, 24);
        sViewsWithIds.put(R.id.lifetime_price_text, 25);
        sViewsWithIds.put(R.id.continue_btn, 26);
        sViewsWithIds.put(R.id.btn_subscribe, 27);
        sViewsWithIds.put(R.id.icon_arrow, 28);
        sViewsWithIds.put(R.id.privacy_policy_layout, 29);
        sViewsWithIds.put(R.id.privacy_policy_text, 30);
        sViewsWithIds.put(R.id.cancel_refund_text, 31);
    }
    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must stay one more than the highest slot in sViewsWithIds; if a new id is added
        // at slot 32 without raising it, the array is too small for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange returning
        // false. The casts follow the superclass constructor's parameter order, not slot order;
        // for example, the first view passed is slot 10 (app_name) and the second is slot 27
        // (btn_subscribe).
        super(bindingComponent, root, 0
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[10]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[27]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[30]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            );
        // The root comes from slot 0, and its layout tag is cleared once mapBindings has used it
        // to find the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it, so the scheduled pass can
     * take the same lock without waiting.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true between invalidateAll and the next executeBindings, because only those two
     * methods write mDirtyFlags after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so the pass only resets the flag to 0, which makes
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
