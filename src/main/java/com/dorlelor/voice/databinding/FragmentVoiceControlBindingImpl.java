/*
 * Concrete binding for the mini player control layout that locates eight views by id and hands
 * them to the base class in constructor order. No variables or observable fields exist, so
 * `executeBindings` only clears the dirty flags and `hasPendingBindings` reports whether they are
 * set.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.voice.R;

public class FragmentVoiceControlBindingImpl extends FragmentVoiceControlBinding {

    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Each id maps to a slot of the bindings array; slot 0 is reserved for the root
        // `ConstraintLayout`.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.blur_layout, 1);

        sViewsWithIds.put(R.id.iv_bg, 2);

        sViewsWithIds.put(R.id.iv_close, 3);

        sViewsWithIds.put(R.id.iv_cover, 4);

        sViewsWithIds.put(R.id.iv_play_pause, 5);

        sViewsWithIds.put(R.id.pb_loading, 6);

        sViewsWithIds.put(R.id.tv_name, 7);

        sViewsWithIds.put(R.id.tv_play_progress, 8);

    }
    // views

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVoiceControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Count 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    public FragmentVoiceControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The casts must follow the slot numbers above: for example, slot 5 is `iv_play_pause` and
        // becomes `ivPlayPause`, and a mismatch throws `ClassCastException` or wires the wrong
        // view.
        super(bindingComponent, root, 0
                , (com.dorlelor.baseapp.ui.widget.BlurLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Marks the binding dirty, then asks for a rebind outside the lock.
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

            // No views depend on data, so executing bindings only clears the flags.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;

}
