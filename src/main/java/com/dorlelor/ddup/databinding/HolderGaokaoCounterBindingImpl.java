/*
 * Supplies the concrete binding for the counter layout, which has no variables. The static map
 * places seven view ids in slots 1 to 7. mapBindings fills an eight-slot array with the root
 * ConstraintLayout at slot 0, and the second constructor casts each slot to the parent's parameter
 * type. mDirtyFlags only tracks whether a pass is pending, and executeBindings clears it without
 * touching any view.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class HolderGaokaoCounterBindingImpl extends HolderGaokaoCounterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the mapBindings array; 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.tv_count_label, 2);
        sViewsWithIds.put(R.id.tv_target_label, 3);
        sViewsWithIds.put(R.id.tv_remain_time, 4);
        sViewsWithIds.put(R.id.tv_time_unit, 5);
        sViewsWithIds.put(R.id.tv_gk_success, 6);
        sViewsWithIds.put(R.id.tv_congratulate, 7);
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HolderGaokaoCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HolderGaokaoCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers: the ImageView comes from slot 1
        // (iv_banner), then tvCongratulate from slot 7 and tvCountLabel from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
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
            // A nonzero value means the pass scheduled by invalidateAll has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so it never asks for a rebind on a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass here, because no expression sets a view
            // property.
            mDirtyFlags = 0;
        }
    }
}
