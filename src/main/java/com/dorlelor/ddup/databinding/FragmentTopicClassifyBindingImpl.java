/*
 * Binds a topic-classification layout in which one Status value picks which of four areas is
 * visible: the empty panel, the loading panel, the error container, or the two lists together. The
 * constructor maps the view tree into nine slots, captures the views and three included child
 * bindings, and invalidates to force the first pass. setStatus sets a dirty bit under the object's
 * lock and schedules a rebind. executeBindings snapshots and clears the bits, recomputes the
 * visibilities and then runs each child binding. The included bindings follow this one for
 * invalidation, pending checks and lifecycle.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

public class FragmentTopicClassifyBindingImpl extends FragmentTopicClassifyBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. The view in slot 3 holds the loading include (its binding goes to
        // slot 6), slot 4 holds network_error (slot 7), and slot 5 holds holder_empty_item (slot
        // 8).
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(4, 
            new String[] {"network_error"},
            new int[] {7},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(5, 
            new String[] {"holder_empty_item"},
            new int[] {8},
            new int[] {com.dorlelor.baseapp.R.layout.holder_empty_item});
        // No views are looked up by id; every view is located by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the binding of the loading include from slot 6, despite the number in its name.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView4;
    /**
     * This is the binding of the empty-item include from slot 8.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.HolderEmptyItemBinding mboundView5;

    public FragmentTopicClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentTopicClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field. emptyLayout and loadingLayout are the container
        // views from slots 5 and 3, while errorLayout is the include binding from slot 7.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag that was used to locate the view, now that the view is held in a field.
        this.emptyLayout.setTag(null);
        // Contained bindings are linked to this one so that rebinds and lifecycle calls reach
        // them.
        setContainedBinding(this.errorLayout);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dorlelor.baseapp.databinding.HolderEmptyItemBinding) bindings[8];
        setContainedBinding(this.mboundView5);
        this.rvTopicClassify.setTag(null);
        this.rvTopicTag.setTag(null);
        setRootTag(root);
        // This is the last step: it sets the first dirty bit and schedules the initial pass after
        // every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidate; together with the status bit 0x2 it forms the
                // mask 0x6 used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh re-runs their bindings.
        mboundView3.invalidateAll();
        errorLayout.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child in turn; any pending source yields true.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the binding id of the status variable
        if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 is the status bit.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 28 are notified and then a pass is scheduled; the views change
        // only when executeBindings runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so only setStatus and invalidateAll make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a status set mid-pass sets a
            // fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int statusEmptyViewVISIBLEViewGONE = 0;
        int statusNetErrorViewVISIBLEViewGONE = 0;
        boolean statusNetError = false;
        int statusLoadingViewVISIBLEViewGONE = 0;
        boolean statusLoading = false;
        boolean statusEmpty = false;
        boolean statusNormal = false;
        int statusNormalViewVISIBLEViewGONE = 0;

        // Example: after setStatus(EMPTY), dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so
        // statusEmpty becomes true and the other three stay false.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null status leaves all four booleans false, which hides every area below.
                if (status != null) {
                    // read status == com.dorlelor.baseapp.data.enums.Status.NET_ERROR
                    statusNetError = (status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR);
                    // read status == com.dorlelor.baseapp.data.enums.Status.LOADING
                    statusLoading = (status) == (com.dorlelor.baseapp.data.enums.Status.LOADING);
                    // read status == com.dorlelor.baseapp.data.enums.Status.EMPTY
                    statusEmpty = (status) == (com.dorlelor.baseapp.data.enums.Status.EMPTY);
                    // read status == com.dorlelor.baseapp.data.enums.Status.NORMAL
                    statusNormal = (status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL);
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusNetError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusNormal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read status == com.dorlelor.baseapp.data.enums.Status.NET_ERROR ? View.VISIBLE : View.GONE
                statusNetErrorViewVISIBLEViewGONE = ((statusNetError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status == com.dorlelor.baseapp.data.enums.Status.LOADING ? View.VISIBLE : View.GONE
                statusLoadingViewVISIBLEViewGONE = ((statusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status == com.dorlelor.baseapp.data.enums.Status.EMPTY ? View.VISIBLE : View.GONE
                statusEmptyViewVISIBLEViewGONE = ((statusEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status == com.dorlelor.baseapp.data.enums.Status.NORMAL ? View.VISIBLE : View.GONE
                statusNormalViewVISIBLEViewGONE = ((statusNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Trace for EMPTY: the empty panel is VISIBLE, while the loading panel, the error
            // container and both lists are GONE. NORMAL shows both lists at once, since they share
            // one value.
            this.emptyLayout.setVisibility(statusEmptyViewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(statusLoadingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(statusNetErrorViewVISIBLEViewGONE);
            this.rvTopicClassify.setVisibility(statusNormalViewVISIBLEViewGONE);
            this.rvTopicTag.setVisibility(statusNormalViewVISIBLEViewGONE);
        }
        // Children are bound on every pass, whether or not this binding's own bits were set.
        executeBindingsOn(mboundView3);
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
