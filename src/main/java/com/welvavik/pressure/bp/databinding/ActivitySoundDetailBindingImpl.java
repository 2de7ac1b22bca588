/*
 * Connects the inflated activity_sound_detail tree to the twelve fields of
 * ActivitySoundDetailBinding. mapBindings fills a 13-slot array, placing the root in slot 0 and
 * each id in the slot that sViewsWithIds gives it. The private constructor reorders those slots
 * into the parent's parameter order. Construction ends with the root tagged and a first rebind
 * requested. invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
 * under this object's lock.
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
 * Finds the views of activity_sound_detail by id. The layout has no expressions, so a rebind only clears
 * the dirty flag.
 */
public class ActivitySoundDetailBindingImpl extends ActivitySoundDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 12 in layout order; slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.btn_play, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.btn_previous, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
        sViewsWithIds.put(R.id.ad_banner_view, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivitySoundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids. A view the layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySoundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, adBannerView comes from slot 12, adContainer from slot 11 and ivBackground
        // from slot 1. A layout view whose class does not match its cast throws
        // ClassCastException. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.vellaria.ad.manager.AdBannerMultiModeView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (com.welvavik.pressure.bp.widget.ArcProgressView) bindings[5]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[4]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[8]
            , (com.welvavik.pressure.bp.widget.CustomTextView) bindings[3]
            );
        // The root view, located by its layout tag rather than by an id.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag served only to locate the root, so it is removed.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock, then requests the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The initial -1L and the 1 set by invalidateAll both count as pending. Only executeBindings
     * brings the flag to 0.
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
     * The layout declares no variables; any id is accepted and true is returned without storing
     * the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: there are no observed fields whose changes could require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions, so clearing the flag is all a rebind does.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
