/*
 * Creates the height picker binding from an inflated tree. mapBindings fills a seven-slot array
 * using sViewsWithIds; six slots go to the superclass fields and slot 0 becomes the root
 * LinearLayout, then the binding is flagged dirty. Afterwards mDirtyFlags is read and written
 * inside synchronized blocks: invalidateAll raises it and requests a rebind, and executeBindings
 * lowers it.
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
 * Finds the views of dialog_body_height_picker by id. The layout has no expressions, so a rebind only clears
 * the dirty flag.
 */
public class DialogBodyHeightPickerBindingImpl extends DialogBodyHeightPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow these entries, and with slot 0 for the root the array size below is
        // 7. Adding an id means raising that size.
        sViewsWithIds.put(R.id.tv_unit_cm, 1);
        sViewsWithIds.put(R.id.tv_unit_ft, 2);
        sViewsWithIds.put(R.id.tv_height, 3);
        sViewsWithIds.put(R.id.height_value_view, 4);
        sViewsWithIds.put(R.id.iv_swipe_hint, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogBodyHeightPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBodyHeightPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 6 (btn_confirm) comes first and slot 2
        // (tv_unit_ft) comes last.
        super(bindingComponent, root, 0
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[6]
            , (com.welvavik.pressure.bp.widget.BodyHeightValueView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[1]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind or lookup on that view returns it.
        setRootTag(root);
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
        // Reports false for every change, because nothing here is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
