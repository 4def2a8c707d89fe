/*
 * Binds a layout whose only mapped view is its FrameLayout root. mapBindings fills a single slot,
 * the second constructor takes slot 0, and mDirtyFlags only shows a rebind requested but not yet
 * run.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Has no variables or observed fields; it only maps views from the layout.
 */
public class HolderVoiceTextBindingImpl extends HolderVoiceTextBinding {

    /**
     * No included layouts.
     */
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Only the root is mapped, found by its layout tag.
        sViewsWithIds = null;

    }
    // views

    @NonNull

    public final android.widget.FrameLayout mboundView0;

    public HolderVoiceTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Slot count 1, so the array holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }

    public HolderVoiceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // No views or observed fields exist here, so only the count 0 is passed up.
        super(bindingComponent, root, 0
        );

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag the layout left on the root after mapping.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view, where it can be looked up from the view.
        setRootTag(root);

        // Last step, so the rebind it requests runs against assigned fields.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Marks a rebind as pending. executeBindings clears it, so hasPendingBindings is true
            // only in between.
            mDirtyFlags = 0x1L;

        }

        // Schedules executeBindings instead of running it here.
        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Stores nothing; any id is reported as set.
        boolean variableSet = true;

        return variableSet;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked, so every change reports false.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public void executeBindings() {

        synchronized (this) {

            // There is nothing to bind; this only clears the pending flag.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;

}
