/*
 * Binds the AI character item layout. A table maps three view ids to slots 1 to 3 of a four-slot
 * array, mapBindings fills the array from the root, and the private constructor casts the slots
 * into the superclass fields and keeps the root ConstraintLayout privately. There are no variables
 * or observed fields, so the dirty-flag cycle only sets and clears one bit.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiCharacterBindingImpl extends ItemAiCharacterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root. The ids below take slots 1 to 3, which must match the casts in the
        // private constructor and the count of 4 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.iv_icon, 1);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ic_department, 2);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_title, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAiCharacterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAiCharacterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the department icon, icon and title in that order, so the slots are
        // passed as 2, 1, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        // The root is held here because no superclass field covers it, and its marker tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so binding the same view again reuses it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and requests a rebind. executeBindings then only clears the flag,
     * since no expressions are bound.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
