/*
 * Binds a fragment layout with four state panels (error, loading, empty and the refreshable list),
 * and a single Status value decides which of them is shown. The constructor maps the inflated view
 * tree into a slot array, captures the views and three included child bindings, then calls
 * invalidateAll to force a first pass. setStatus records the value and sets a dirty bit.
 * executeBindings later reads and clears the bits under the object's lock, applies the
 * visibilities and then runs each child binding. mDirtyFlags is the state that every method here
 * shares, and it is guarded by synchronizing on this.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

public class FragmentTagNewsListBindingImpl extends FragmentTagNewsListBinding  {

    /**
     * There are ten slots in all. Each of view slots 2, 3 and 4 holds one included layout, whose
     * binding lands in slot 5, 6 or 7. For example, the network_error include sits inside the view
     * in slot 2 and its binding goes to slot 5.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {5},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(4, 
            new String[] {"holder_dynamic_empty_item"},
            new int[] {7},
            new int[] {R.layout.holder_dynamic_empty_item});
        // These views are found by resource id rather than by tag: the refresh header lands in
        // slot 8 and the list in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 8);
        sViewsWithIds.put(R.id.rv_item_list, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three FrameLayouts in slots 2, 3 and 4 are the containers of the error, loading and
     * empty includes. executeBindings toggles the visibility of these containers, not of the
     * include roots.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView4;

    public FragmentTagNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array whose indices match the slot numbers used in the
        // static block and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentTagNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the count of local observable fields. bindings[1] is the refresh
        // layout, which is found by tag and held by the base class.
        super(bindingComponent, root, 3
            , (com.dorlelor.ddup.databinding.HolderDynamicEmptyItemBinding) bindings[7]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[5]
            , (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[6]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Registering the includes as contained bindings ties them to this binding, so later
        // lifecycle and rebind calls reach them.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // This call must come last, because it sets the first dirty bit and schedules the first
        // executeBindings only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs. Bit 0x10 alone marks everything as
                // dirty, and it is one of the two bits that executeBindings tests with the mask
                // 0x18.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh also re-runs their own bindings.
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each child in turn; any one pending source is
            // enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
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
            // Any other id leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status) {
        // The field is written before the bit is set. A null here makes every comparison in
        // executeBindings false, which hides all four panels.
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x8 is the status bit; executeBindings reacts to either this bit or the 0x10
            // invalidate bit.
            mDirtyFlags |= 0x8L;
        }
        // Listeners of property 28 are notified and then a rebind is scheduled; the visibilities
        // change only when executeBindings runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding so that they all follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field change ever marks this binding dirty; status
        // changes come in only through setStatus.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A setStatus that arrives while
            // the views are being updated therefore sets a fresh bit and gets its own pass.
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

        // Either a status change (0x8) or a full invalidate (0x10) triggers recomputation. For
        // example, after setStatus(LOADING) dirtyFlags is 0x8, and 0x8 & 0x18 = 0x8, so this block
        // runs.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null status all four booleans stay false.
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
            if((dirtyFlags & 0x18L) != 0) {
                if(statusNetError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusNormal) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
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
        if ((dirtyFlags & 0x18L) != 0) {

            // Trace for LOADING: the error container is GONE, the loading container VISIBLE, the
            // empty container GONE and the refresh layout GONE. A status equal to none of the four
            // hides them all.
            this.mboundView2.setVisibility(statusNetErrorViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(statusLoadingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(statusEmptyViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(statusNormalViewVISIBLEViewGONE);
        }
        // Child bindings run on every pass, even when none of this binding's own bits were set.
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
