/*
 * Implements the grade item binding, which shows ivHook only while isSelected is true.
 * setIsSelected stores the value, sets dirty bit 0x1, notifies property listeners and schedules a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * lock, and when either bit in mask 0x3 is set, it unboxes the flag and sets ivHook to VISIBLE or
 * GONE. Calls made between a set and the pass merge into one pass.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class HolderGradeItemBindingImpl extends HolderGradeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_grade needs an id entry; ivHook fills slot 1 without one, and the constructor
        // clears its tag after mapping.
        sViewsWithIds.put(R.id.tv_grade, 2);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public HolderGradeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root FrameLayout, ivHook and tvGrade.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HolderGradeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // ivHook's tag is cleared once its slot has been resolved, as the root's is below.
        this.ivHook.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; it falls inside mask 0x3, so the next pass
                // recomputes ivHook's visibility even if isSelected was never set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 is the binding id of the isSelected variable
        if (14 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException; null is
            // accepted.
            setIsSelected((Boolean) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // requestRebind schedules the pass rather than running executeBindings at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setIsSelected during the pass
            // marks the binding dirty again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSelected = mIsSelected;
        int ivHookViewVISIBLEIvHookViewGONE = 0;
        // safeUnbox turns a null isSelected into false, so null hides the hook.
        boolean androidDatabindingViewDataBindingSafeUnboxIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read IsSelected
                androidDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(IsSelected);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsSelected) {
                        // Records the branch taken in the local copy only: 0x8 for true and 0x4
                        // for false; mDirtyFlags is not changed.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read androidDatabindingViewDataBindingSafeUnboxIsSelected ? View.VISIBLE : View.GONE
                ivHookViewVISIBLEIvHookViewGONE = ((androidDatabindingViewDataBindingSafeUnboxIsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, setIsSelected(true) leaves 0x1, and 0x1 & 0x3 is nonzero, so ivHook becomes
        // VISIBLE; after setIsSelected(null) it becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivHook.setVisibility(ivHookViewVISIBLEIvHookViewGONE);
        }
    }
}
