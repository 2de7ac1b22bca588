/*
 * Concrete dialog_set_alarm binding. Its public constructor has mapBindings walk the inflated tree
 * into a five-slot array keyed by the ids in the static block. The private constructor passes
 * slots 1 to 4 up as the three pickers and lyWeek, and keeps slot 0 as the root FrameLayout. A
 * single dirty flag, guarded by this object's lock, links invalidateAll (sets it and requests a
 * rebind), hasPendingBindings (tests it) and executeBindings (clears it).
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSetAlarmBindingImpl extends DialogSetAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide where each view lands in the bindings array. They must match
        // the indexes read in the private constructor.
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.picker_hour, 1);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.picker_minute, 2);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ly_week, 3);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.picker_period, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogSetAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers the root in slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSetAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: hour from slot 1, minute from 2, lyWeek
        // from 3 and period from 4.
        super(bindingComponent, root, 0
            , (NumberPickerView) bindings[1]
            , (NumberPickerView) bindings[2]
            , (LinearLayout) bindings[3]
            , (NumberPickerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Dropping the root's layout tag and then calling setRootTag leaves the root pointing at
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer for mDirtyFlags, so the 1 written here replaces
        // the starting all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting all-ones value, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
