/*
 * Binds the voice list fragment's layout. A static id table gives each view that has an id a slot
 * in the array that mapBindings fills from the root, and the second constructor passes those slots
 * to the superclass fields. Nothing here is bound to data, so mDirtyFlags only records that a
 * rebind was requested and has not yet run.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.voice.R;

/**
 * Has no variables or observed fields; it only maps views from the layout.
 */
public class FragmentVoiceListBindingImpl extends FragmentVoiceListBinding {

    /**
     * No included layouts, so mapBindings looks for no nested bindings.
     */
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slot numbers in the bindings array.
     */
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        // Slots follow layout order. Slot 0 is the root, so mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.ll_top, 1);

        sViewsWithIds.put(R.id.tv_voice_order, 2);

        sViewsWithIds.put(R.id.rv_item_list, 3);

        sViewsWithIds.put(R.id.tv_cancel, 4);

    }
    // views

    @NonNull

    public final android.widget.LinearLayout mboundView0;

    /**
     * Inflation entry point. mapBindings walks the views under root and returns a 5-element array
     * with the LinearLayout root at 0, which the other constructor unpacks.
     */
    public FragmentVoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    /**
     * Expects an array already filled by mapBindings. Each cast throws ClassCastException if a
     * slot holds a different view type.
     */
    public FragmentVoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the layout left on the root, now that the root has been mapped.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Comes last because it requests a rebind, which should only see fully assigned fields.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Marks a rebind as pending. executeBindings clears it, so hasPendingBindings is true
            // only in between.
            mDirtyFlags = 0x1L;

        }

        // Schedules executeBindings instead of running it inline.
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

        // Stores nothing, and true is returned for every id.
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
