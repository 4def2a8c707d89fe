/*
 * Concrete binding for the voice detail layout that maps six view ids into a bindings array and
 * passes them to the base constructor. No variables or observable fields are bound, so rebinding
 * only clears the dirty flags.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.voice.R;

public class FragmentVoiceDetailBindingImpl extends FragmentVoiceDetailBinding {

    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Slots follow this table, not the constructor order: `iv_bg` is slot 1 but the fourth
        // view argument.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.iv_bg, 1);

        sViewsWithIds.put(R.id.rv_data_items, 2);

        sViewsWithIds.put(R.id.bar_bg, 3);

        sViewsWithIds.put(R.id.fl_title_bar, 4);

        sViewsWithIds.put(R.id.iv_back, 5);

        sViewsWithIds.put(R.id.iv_share, 6);

    }
    // views

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Count 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    public FragmentVoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments are reordered from the slots: `barBg` comes from slot 3, `flTitleBar` from 4,
        // `ivBack` from 5, `ivBg` from 1, `ivShare` from 6 and `rvDataItems` from 2.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Sets the dirty flag under the lock, then schedules a rebind.
            mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // True until `executeBindings` clears the flags.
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

            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;

}
