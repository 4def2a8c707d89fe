/*
 * Concrete binding for the activity layout that locates two views by id and passes them to the
 * base class. No variables or observable fields are bound, so a rebind only clears the dirty
 * flags.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.voice.R;

public class ActivityVoiceGroupBindingImpl extends ActivityVoiceGroupBinding {

    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Maps each view id to its slot in the array filled by `mapBindings`; slot 0 is the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.nav_host_fragment_container, 1);

        sViewsWithIds.put(R.id.fl_control, 2);

    }
    // views

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVoiceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Count 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    public ActivityVoiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 is `fl_control` and slot 1 is the nav host container, matching the table above.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        // The flag is set under the lock and the rebind is requested outside it;
        // `hasPendingBindings` reports true until `executeBindings` clears the flag.
        synchronized (this) {

            mDirtyFlags = 0x1L;

        }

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

        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;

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

        synchronized (this) {

            // Only resets the flags; no view is written.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;

}
