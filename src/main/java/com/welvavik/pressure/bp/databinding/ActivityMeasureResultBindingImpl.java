/*
 * Connects the inflated activity_measure_result tree to the view fields of
 * ActivityMeasureResultBinding. The public constructor has mapBindings walk the tree once into a
 * 31-slot array, using sViewsWithIds to place each view that has an id. The private constructor
 * then casts those slots into the parent constructor in that constructor's parameter order.
 * Construction ends with the root tagged with this binding and a first rebind requested. From then
 * on invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's
 * own lock.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.healthcare.bloodpressure.ai.R;

/**
 * Finds the views of activity_measure_result by id. The layout has no expressions, so a rebind only clears
 * the dirty flag.
 */
public class ActivityMeasureResultBindingImpl extends ActivityMeasureResultBinding {

    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the 30 ids take slots 1 to 30.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.f, 2);
        sViewsWithIds.put(R.id.P, 3);
        sViewsWithIds.put(R.id.V, 4);
        sViewsWithIds.put(R.id.J, 5);
        sViewsWithIds.put(R.id.r, 6);
        sViewsWithIds.put(R.id.H, 7);
        sViewsWithIds.put(R.id.L, 8);
        sViewsWithIds.put(R.id.Y, 9);
        sViewsWithIds.put(R.id.W, 10);
        sViewsWithIds.put(R.id.N, 11);
        sViewsWithIds.put(R.id.x, 12);
        sViewsWithIds.put(R.id.I, 13);
        sViewsWithIds.put(R.id.F, 14);
        sViewsWithIds.put(R.id.l, 15);
        sViewsWithIds.put(R.id.t, 16);
        sViewsWithIds.put(R.id.E, 17);
        sViewsWithIds.put(R.id.e, 18);
        sViewsWithIds.put(R.id.m, 19);
        sViewsWithIds.put(R.id.b, 20);
        sViewsWithIds.put(R.id.p, 21);
        sViewsWithIds.put(R.id.A, 22);
        sViewsWithIds.put(R.id.h, 23);
        sViewsWithIds.put(R.id.v, 24);
        sViewsWithIds.put(R.id.M, 25);
        sViewsWithIds.put(R.id.j, 26);
        sViewsWithIds.put(R.id.i, 27);
        sViewsWithIds.put(R.id.s, 28);
        sViewsWithIds.put(R.id.g, 29);
        sViewsWithIds.put(R.id.C, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * Passes 31 as the array size: one root slot plus the 30 mapped ids. A view the layout lacks
     * leaves its slot null.
     */
    public ActivityMeasureResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot sViewsWithIds gave an id. For example, bindings[22] is the view
     * with R.id.A, and bindings[30] is the one with R.id.C, cast to NativeViewMulti. A layout view
     * of another class throws ClassCastException here. The 0 means no observable fields are
     * tracked.
     */
    private ActivityMeasureResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (com.vellaria.ad.view.NativeViewMulti) bindings[30]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[17]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[14]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[7]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[13]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[5]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[25]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[11]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[10]
            , (com.welvavik.pressure.bp.widget.HeartbeatView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root view, which mapBindings finds by its layout tag rather than by id.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag was needed only while mapping, so it is cleared from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then asks the library to schedule executeBindings.
     * requestRebind is called outside the lock, so scheduling does not hold it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The field starts at -1L and invalidateAll sets it to 1, both nonzero. So this reports true
     * from construction until the first executeBindings.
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
     * The layout declares no variables, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no change callback ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag to 0 under the lock is the only work done. hasPendingBindings then
     * returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
