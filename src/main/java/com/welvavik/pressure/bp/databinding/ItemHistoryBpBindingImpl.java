/*
 * Binds an item_history_bp row rooted in the LinearLayout that is also exposed as layoutItem.
 * mapBindings fills nine slots: the root in 0 and eight ids in 1 to 8. The private constructor
 * reorders them into the base parameters, tags the root and requests a rebind. executeBindings
 * writes no view and only clears mDirtyFlags.
 */
package com.welvavik.pressure.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.healthcare.bloodpressure.ai.R;

public class ItemHistoryBpBindingImpl extends ItemHistoryBpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_systolic, 1);
        sViewsWithIds.put(R.id.tv_diastolic, 2);
        sViewsWithIds.put(R.id.tv_pulse, 3);
        sViewsWithIds.put(R.id.iv_level, 4);
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.layout_notes, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.action_view, 8);
    }

    public ItemHistoryBpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tv_systolic is slot 1 and tvSystolic is the eighth base parameter, so
        // bindings[1] goes eighth; tv_diastolic, slot 2, goes fifth.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[7]
            );
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class sets 0x2 where the other row bindings here set 0x1.
                // hasPendingBindings checks only for nonzero, so either value marks a rebind as
                // pending.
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
            return variableSet;
    }

    // The mapper's BR table has no id for model, so only this setter sets it; no view reads it.
    @Override
    public void setModel(@Nullable BpRecordModel Model) {
        // No dirty bit is set and no rebind is requested, so a new model leaves hasPendingBindings
        // unchanged.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the model is not observed, so its own changes never reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
