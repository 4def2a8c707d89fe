/*
 * Binds a work cell. The id table places four views in slots 1 to 4 under the root in slot 0, and
 * the constructor hands all five to the superclass, whose clRoot field is the root itself. Nothing
 * is bound to data, so mDirtyFlags only marks a requested rebind until executeBindings clears it.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.voice.R;

/**
 * Has no variables or observed fields; it only maps views from the layout.
 */
public class HolderVoiceWorkBindingImpl extends HolderVoiceWorkBinding {

    /**
     * No included layouts.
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
        sViewsWithIds.put(R.id.iv_cover, 1);

        sViewsWithIds.put(R.id.tv_listen_num, 2);

        sViewsWithIds.put(R.id.tv_name, 3);

        sViewsWithIds.put(R.id.iv_play_anim, 4);

    }

    /**
     * Inflation entry point; the array holds the ConstraintLayout root at 0, then iv_cover,
     * tv_listen_num, tv_name and iv_play_anim.
     */
    public HolderVoiceWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    /**
     * The casts throw ClassCastException if a slot holds a different view type.
     */
    public HolderVoiceWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        // clRoot is the root, so its layout tag is cleared through the superclass field; this
        // class keeps no separate root field.
        this.clRoot.setTag(null);

        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);

        // Comes after all fields are set, because it requests a rebind.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Marks a rebind as pending. executeBindings clears it, so hasPendingBindings is true
            // only in between.
            mDirtyFlags = 0x1L;

        }

        // Schedules executeBindings rather than running it inline.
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

        // Stores nothing; true is returned for every id.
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
