/*
 * Looks up the dialog's views once and tracks a pending rebind with a single flag guarded by the
 * instance lock. Construction maps the tree into a six-slot array, hands five views to the parent,
 * keeps the ConstraintLayout root, tags it, and ends by marking the binding dirty, which
 * executeBindings later clears.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binds views only: no variables and nothing to apply when rebinding.
 */
public class FragmentVideoPreviewDialogBindingImpl extends FragmentVideoPreviewDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for each id; the root sits at 0, so the five ids use 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.click_view, 2);
        sViewsWithIds.put(R.id.fl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit set at first, so hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = -1L;

    public FragmentVideoPreviewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentVideoPreviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picked by slot, not position: bindings[2] is click_view and bindings[1] the player, per
        // the map above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, since it requests a rebind.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound to data, the only work is clearing the flag under the same lock
     * invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
