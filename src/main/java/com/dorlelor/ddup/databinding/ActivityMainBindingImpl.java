/*
 * Binds the home layout to one Boolean that shows or hides the frame in slot 1. setIsGuideMode
 * stores the value, sets bit 0x1, notifies property 10 and asks for a rebind. executeBindings
 * takes and clears the bits under the lock, then sets the frame's visibility. The constructor's
 * invalidateAll makes the first pass run with whatever value is stored at that time.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * The guide layer is visible only in guide mode.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Mapped ids take slots 2 to 9. Slot 0 is the root, and slot 1 is the frame found by its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_main_pages, 2);
        sViewsWithIds.put(R.id.ll_bottom_tab, 3);
        sViewsWithIds.put(R.id.ll_home_tab, 4);
        sViewsWithIds.put(R.id.ll_find_tab, 5);
        sViewsWithIds.put(R.id.ll_study_tab, 6);
        sViewsWithIds.put(R.id.ll_mine_tab, 7);
        sViewsWithIds.put(R.id.msg_point_view, 8);
        sViewsWithIds.put(R.id.iv_iknown, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, so the slots are passed as 9, 3, 5,
        // 4, 7, 6, 8, 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This frame is the only view that executeBindings changes.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but the 0x3 mask in executeBindings still makes a full pass
                // recompute the frame's visibility.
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
        // Id 10 is the only variable accepted. A value that is not a Boolean makes the cast throw
        // ClassCastException; null passes through.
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
            // Bit 0x1 marks the Boolean as changed for the next pass.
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
            // Taking and clearing the flags in one locked step means a change made during the pass
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGuideMode = mIsGuideMode;
        int isGuideModeVisibleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false: TRUE gives VISIBLE, while FALSE and null both give
            // GONE.
            isGuideModeVisibleVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isGuideMode)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The frame is touched only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(isGuideModeVisibleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isGuideMode
        flag 1 (0x2L): null
    flag mapping end*/
}
