/*
 * Binds the shooting screen and turns isGuideMode into the guide layer's visibility. The
 * constructor maps nine views, clears their tags and calls invalidateAll. After that,
 * setIsGuideMode or setVariable(10, ...) mark bit 0x1 and schedule a rebind. executeBindings then
 * takes the pending bits and sets mboundView1 to VISIBLE or GONE.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Shows the guide layer while isGuideMode is true; null counts as false.
 */
public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are found by view id. Slot 0 (the ConstraintLayout root) and slot 1 (the
        // guide FrameLayout) have no entry here and are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_capture_time, 4);
        sViewsWithIds.put(R.id.cpv_progress, 5);
        sViewsWithIds.put(R.id.camera_capture_button, 6);
        sViewsWithIds.put(R.id.camera_switch_button, 7);
        sViewsWithIds.put(R.id.iv_i_known, 8);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    /**
     * Bit 0x1 means isGuideMode changed and 0x2 means a full rebind. The value -1 has both bits
     * set, and the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by the indices in sViewsWithIds, so the order here must match
        // the parent constructor's parameters, not the index order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.camera.view.CameraView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.clRoot.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10 is the same id setIsGuideMode notifies with, and any other id returns false. A value
        // that is not a Boolean fails the cast.
        if (10 == variableId) {
            setIsGuideMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGuideMode(@Nullable java.lang.Boolean IsGuideMode) {
        this.mIsGuideMode = IsGuideMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGuideMode = mIsGuideMode;
        int isGuideModeViewVISIBLEViewGONE = 0;

        // Mask 0x3 runs on either a changed flag or a full rebind. For example, after
        // setIsGuideMode(true) the flags are 0x1, so the layer becomes VISIBLE; with null,
        // safeUnbox gives false and the layer becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                isGuideModeViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isGuideMode)) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(isGuideModeViewVISIBLEViewGONE);
        }
    }
}
