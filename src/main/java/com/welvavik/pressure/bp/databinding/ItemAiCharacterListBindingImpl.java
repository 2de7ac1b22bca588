/*
 * Binds the character list item layout. A table maps four view ids to slots 1 to 4 of a five-slot
 * array, mapBindings fills the array from the root, and the private constructor casts the slots
 * into the superclass fields. The root itself, at slot 0, becomes itemLayout. No variables or
 * fields are observed, so the dirty-flag cycle only sets and clears a single bit.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiCharacterListBindingImpl extends ItemAiCharacterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root. The ids take slots 1 to 4, which must stay in line with the casts
        // below and the count of 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.iv_icon, 1);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.ic_department, 2);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_doctor_name, 3);
        sViewsWithIds.put(com.healthcare.bloodpressure.ai.R.id.tv_content, 4);
    }

    public ItemAiCharacterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAiCharacterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: the department icon at slot 2,
        // the root at slot 0, the icon at 1, the content at 4 and the doctor name at 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        // Clears the root's marker tag. Because the root is itemLayout, no separate root field is
        // kept.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag and requests a rebind. executeBindings has nothing to evaluate beyond clearing
     * the flag.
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
     * Returns true for every id and stores nothing.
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
