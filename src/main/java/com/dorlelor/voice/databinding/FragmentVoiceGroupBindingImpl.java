/*
 * Binding for the voice-group screen layout with no variables and no observed fields. A static
 * table gives each view that has an id a slot; the public constructor has mapBindings fill a slot
 * array from the root, and the second constructor hands the slots to the superclass fields and
 * keeps the root CoordinatorLayout. The dirty-flag methods only track whether the next, empty,
 * binding pass is still due.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.voice.R;

/**
 * Has no variables or observed fields; it only maps views from the layout.
 */
public class FragmentVoiceGroupBindingImpl extends FragmentVoiceGroupBinding {

    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        // Slots follow layout order. Slot 0 is the root, so mapBindings needs 17 slots.
        sViewsWithIds.put(R.id.app_bar, 1);

        sViewsWithIds.put(R.id.toolbar_layout, 2);

        sViewsWithIds.put(R.id.iv_bg, 3);

        sViewsWithIds.put(R.id.constraint_layout, 4);

        sViewsWithIds.put(R.id.v_bar_mask, 5);

        sViewsWithIds.put(R.id.iv_group_cover, 6);

        sViewsWithIds.put(R.id.tv_name, 7);

        sViewsWithIds.put(R.id.tv_desc, 8);

        sViewsWithIds.put(R.id.tv_count, 9);

        sViewsWithIds.put(R.id.toolbar, 10);

        sViewsWithIds.put(R.id.refresh_layout, 11);

        sViewsWithIds.put(R.id.qq, 12);

        sViewsWithIds.put(R.id.rv_data_items, 13);

        sViewsWithIds.put(R.id.fl_title_bar, 14);

        sViewsWithIds.put(R.id.iv_back, 15);

        sViewsWithIds.put(R.id.tv_title, 16);

    }
    // views

    @NonNull

    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentVoiceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Adding or removing an id'd view means changing this table, this count and the casts in
        // the other constructor together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));

    }

    /**
     * The 0 passed on is the count of observed local fields. Each cast must match the view's class
     * in the layout, or construction throws ClassCastException.
     */
    public FragmentVoiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[12]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.Space) bindings[5]
        );

        // Slot 0 always holds the root view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Schedules the first binding pass, which binds nothing.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Marks a rebind as pending. executeBindings clears it, so hasPendingBindings is true
            // only in between.
            mDirtyFlags = 0x1L;

        }

        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and stores nothing, as the layout declares no variables.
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
