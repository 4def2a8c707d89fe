/*
 * Binds the dynamic-tab layout and forwards work to three included layouts. It shows one of four
 * state containers (network error, loading, empty, refresh layout) according to the current
 * Status. setStatus stores the value, ORs bit 0x2 and schedules a rebind. invalidateAll sets 0x4
 * and also invalidates the included bindings. executeBindings snapshots and clears the bits under
 * the lock, sets the four visibilities when bit 0x2 or 0x4 is set, and then runs the included
 * layouts' pending bindings. hasPendingBindings and setLifecycleOwner likewise cover this binding
 * and its three includes.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class FragmentDynamicTabBindingImpl extends FragmentDynamicTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. Each setIncludes call says the view in parent slot 1, 2 or 3 holds an
        // included layout, whose binding goes into slot 5, 6 or 7 respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"network_error"},
            new int[] {5},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(2, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(3, 
            new String[] {"holder_dynamic_empty_item"},
            new int[] {7},
            new int[] {R.layout.holder_dynamic_empty_item});
        // Views reached by id fill slots 8 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 8);
        sViewsWithIds.put(R.id.refresh_header, 9);
        sViewsWithIds.put(R.id.rv_dynamic_view, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView2;
    @Nullable
    public final com.dorlelor.ddup.databinding.HolderDynamicEmptyItemBinding mboundView3;

    public FragmentDynamicTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same 11 as the size above, so every slot from 0 to 10 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDynamicTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. Slot 5 is the included
        // network-error binding, not a view.
        super(bindingComponent, root, 1
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Marks errorLayout as contained in this binding; mboundView2 and mboundView3 get the same
        // call below.
        setContainedBinding(this.errorLayout);
        this.flEmpty.setTag(null);
        this.flLoading.setTag(null);
        this.llNetworkError.setTag(null);
        // The root ConstraintLayout in slot 0 has no field in the parent class, so it is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 6 and 7 hold the bindings of the loading and empty-item includes, matching the
        // setIncludes calls above.
        this.mboundView2 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.dorlelor.ddup.databinding.HolderDynamicEmptyItemBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 mask in executeBindings, so all four visibilities are
                // reapplied. The included bindings are invalidated too, so they also redo their
                // own bindings.
                mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each included binding in turn, and returns true
        // at the first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted. A value that is not a Status throws ClassCastException from the
        // cast.
        if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 marks the status as changed. Listeners of property 28 are notified before
            // the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the three included bindings, so they all share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setStatus during this pass sets a new bit
            // and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int flEmptyVisibility = 0;
        int flLoadingVisibility = 0;
        int llNetworkErrorVisibility = 0;
        int refreshLayoutVisibility = 0;
        boolean statusIsLoading = false;
        boolean statusIsEmpty = false;
        boolean statusIsNetError = false;
        boolean statusIsNormal = false;

        if ((dirtyFlags & 0x6L) != 0) {

            // These are == comparisons, so a null status, or any Status other than these four,
            // makes all four flags false and hides every container. No unboxing is involved.
            statusIsNetError = (status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR);
            statusIsEmpty = (status) == (com.dorlelor.baseapp.data.enums.Status.EMPTY);
            statusIsNormal = (status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL);
            statusIsLoading = (status) == (com.dorlelor.baseapp.data.enums.Status.LOADING);
            if((dirtyFlags & 0x6L) != 0) {
                if(statusIsNetError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusIsNormal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Example: LOADING gives flLoading VISIBLE and flEmpty, llNetworkError and
            // refreshLayout GONE, while NORMAL shows only refreshLayout.
            flEmptyVisibility = ((statusIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            flLoadingVisibility = ((statusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            llNetworkErrorVisibility = ((statusIsNetError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            refreshLayoutVisibility = ((statusIsNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.flEmpty.setVisibility(flEmptyVisibility);
            this.flLoading.setVisibility(flLoadingVisibility);
            this.llNetworkError.setVisibility(llNetworkErrorVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        // Runs outside the mask check, so an included binding with pending changes is updated on
        // every pass of this one, even when only that binding changed.
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
