/*
 * Maps the Status variable onto the study plan layout. setStatus marks dirty bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears both bits under the lock, then
 * applies visibility to the list at index 1 and the LinearLayout at index 2 whenever either bit is
 * set. The tip and button at indices 3 and 4 are found by id and carry no expressions of their
 * own.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

/**
 * NORMAL shows the plan list and EMPTY the empty page with its button; other values hide both.
 */
public class FragmentStudyPlanBindingImpl extends FragmentStudyPlanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty_tip, 3);
        // The count 5 given to mapBindings covers indices 0 to 4. Indices 1 and 2 are located by
        // the binding tags the layout put on them rather than by id, which is why the constructor
        // clears their tags.
        sViewsWithIds.put(R.id.tv_go_choose_lesson_btn, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    public long mDirtyFlags = -1L;

    public FragmentStudyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 2 has no field in the base class; it is the container whose visibility follows
        // EMPTY.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvStudyPlans.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 28 returns false and leaves the variable unset.
        if (28 == variableId) {
            setStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // OR merges with a pending 0x2, so a status set right after construction is applied in
            // the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;
        int statusNORMALViewVISIBLEViewGONE = 0;
        int statusEMPTYViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers the status bit and the full-rebind bit; when neither is set, the views
        // keep their last visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                // Null and any status other than NORMAL or EMPTY hide both views. NORMAL gives
                // list VISIBLE and container GONE; EMPTY gives the reverse.
                statusNORMALViewVISIBLEViewGONE = ((status == Status.NORMAL) ? (View.VISIBLE) : (View.GONE));
                statusEMPTYViewVISIBLEViewGONE = ((status == Status.EMPTY) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvStudyPlans.setVisibility(statusNORMALViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(statusEMPTYViewVISIBLEViewGONE);
        }
    }
}
