/*
 * Binds the item_view_alarm hierarchy to its fields and holds the alarm variable. One mapBindings
 * pass fills six slots, and slot 0 is the RelativeLayout root itself, which becomes parentLayout.
 * Slots 1 to 5 hold the icon, the three text views and the switch. The alarm can be set directly
 * through setAlarm or by numeric id through setVariable. setAlarm stores the model without
 * touching the dirty flags, and executeBindings only clears them.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

public class ItemViewAlarmBindingImpl extends ItemViewAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are array slots; together with the root in slot 0 they give the six entries
        // requested from mapBindings.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_repeat, 4);
        sViewsWithIds.put(R.id.btn_switch, 5);
    }

    public ItemViewAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass parameter order: the switch from slot 5 comes first, and
        // the root from slot 0 becomes parentLayout, so no separate root field is needed.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[5]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets 0x2, which hasPendingBindings reports as pending until
                // executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is item in the mapper's BR table
        if (5 == variableId) {
            // The cast accepts null, but any other non-AlarmModel value throws ClassCastException.
            setAlarm((AlarmModel) variable);
        }
        else {
            // Returning false tells the caller this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarm(@Nullable AlarmModel Alarm) {
        // Only stores the reference; the views are not updated here.
        this.mAlarm = Alarm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No value is pushed into the views; the flags are just reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
