/*
 * Concrete splash binding that fills the parent's fields from a six-slot array. A static table
 * maps five layout ids to slots 1–5; mapBindings fills the array, with slot 0 as the root, and the
 * constructor casts each slot into its field. The layout binds no variables or observed fields, so
 * the dirty flag only records whether a rebind was requested since executeBindings last cleared
 * it.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

public class ActivitySplashLoadingBindingImpl extends ActivitySplashLoadingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from the start;
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads each view back from the slot given here, for example vp_guides
        // from slot 1 and ll_indicator from slot 2.
        sViewsWithIds.put(R.id.vp_guides, 1);
        sViewsWithIds.put(R.id.ll_indicator, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id._sub_var0, 4);
        sViewsWithIds.put(R.id._sub_var1, 5);
    }


    public ActivitySplashLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivitySplashLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.clRoot.setTag(null);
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
            // The layout declares no variables, so this stores nothing and returns true for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views; clearing the flag under the lock makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
