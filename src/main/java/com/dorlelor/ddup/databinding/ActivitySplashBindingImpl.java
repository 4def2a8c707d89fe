/*
 * Binds the splash layout. mapBindings fills a 5-slot array from the id table and from tagged
 * views, and the constructor casts the slots into the base fields. The isStartPageShowing setter
 * sets a dirty bit, which executeBindings consumes. Both flag bits, the variable bit and the
 * full-invalidate bit, lead to recomputing the start picture's visibility.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * The start page picture is visible only while isStartPageShowing is true.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent because they hold the root and the start picture. Those two
        // views carry binding expressions and are reached through their binding tags instead of an
        // id.
        sViewsWithIds.put(R.id.space_status_bar, 2);
        sViewsWithIds.put(R.id.tv_time_count, 3);
        sViewsWithIds.put(R.id.mask_bg, 4);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Both views that were located by tag have their tags reset to null once they are mapped.
        this.clRoot.setTag(null);
        this.ivStartImage.setTag(null);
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
        // Only id 15 is accepted, the same id that setIsStartPageShowing reports through
        // notifyPropertyChanged. Any other id returns false and changes no state.
        if (15 == variableId) {
            setIsStartPageShowing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStartPageShowing(@Nullable java.lang.Boolean IsStartPageShowing) {
        this.mIsStartPageShowing = IsStartPageShowing;
        synchronized(this) {
            // OR-ing keeps a waiting 0x2 invalidate bit, so a full rebind is not lost when the
            // variable changes in between.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The snapshot and the clear happen under one lock. A setter that runs just after
            // still leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isStartPageShowing = mIsStartPageShowing;
        int isStartPageShowingVisibleVisibility = 0;

        // Mask 0x3 covers both the variable bit and the invalidate bit. For example, after
        // construction the flags are 0x2, so the first pass sets the picture's visibility even if
        // the value was never set. safeUnbox turns that null into false, which gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            isStartPageShowingVisibleVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isStartPageShowing)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivStartImage.setVisibility(isStartPageShowingVisibleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isStartPageShowing
        flag 1 (0x2L): null
    flag mapping end*/
}
