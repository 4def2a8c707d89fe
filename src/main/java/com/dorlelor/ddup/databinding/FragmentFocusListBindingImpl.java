/*
 * Maps a single Status onto the visibility of a focus list screen's four panels: the network error
 * include, the loading include, an empty-state LinearLayout and the refresh layout wrapping the
 * list. Changes reach the views in two steps: setStatus or invalidateAll mark bits in mDirtyFlags
 * under the instance lock and request a rebind, and executeBindings later consumes those bits,
 * sets visibility if 0x4 or 0x8 was present, and then executes both includes. Because the
 * constructor ends with invalidateAll, the first pass always applies visibility.
 * hasPendingBindings checks this binding first, then each include.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.LoadingBinding;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.dorlelor.ddup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFocusListBindingImpl extends FragmentFocusListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains two includes: loading goes to slot 3 and network_error to
        // slot 4. Together with slots 1, 2 and 5 this gives the six slots requested from
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading", "network_error"},
            new int[] {3, 4},
            new int[] {R.layout.loading,
                R.layout.network_error});
        // The RecyclerView carries only an id, so it is located by that id and placed in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_focus_view, 5);
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;
    /**
     * Read and written only inside synchronized(this). It starts as all bits set until the
     * constructor's invalidateAll overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentFocusListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentFocusListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives a local field count of 2, and the slots are reordered to its
        // parameters: 4 error, 3 loading, 1 refresh layout, 5 list.
        super(bindingComponent, root, 2
            , (NetworkErrorBinding) bindings[4]
            , (LoadingBinding) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[5]
            );
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag that mapBindings used to find this view is cleared now that the field holds it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // status is still null here, so the first pass hides all four panels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; losing a pending 0x4 is harmless because 0x8 leads
                // to the same recomputation.
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28, the id that setStatus notifies, is accepted; anything else returns false. A
        // non-Status value makes the cast throw ClassCastException, while null is allowed.
        if (28 == variableId) {
            setStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Status status) {
        // Written before the 0x4 bit is set, so a pass that consumes that bit sees this status or
        // a newer one.
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a status set after this point re-marks 0x4
        // and is picked up on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // status
        Status status = mStatus;
        // status.equals(Status.NET_ERROR)
        boolean statusEqualsStatusNETERROR = false;
        // status.equals(Status.LOADING)
        boolean statusEqualsStatusLOADING = false;
        // status.equals(Status.EMPTY)
        boolean statusEqualsStatusEMPTY = false;
        // status.equals(Status.NORMAL)
        boolean statusEqualsStatusNORMAL = false;
        // status.equals(Status.NET_ERROR) ? View.VISIBLE : View.GONE
        int statusEqualsStatusNETERRORViewVISIBLEViewGONE = 0;
        // status.equals(Status.LOADING) ? View.VISIBLE : View.GONE
        int statusEqualsStatusLOADINGViewVISIBLEViewGONE = 0;
        // status.equals(Status.EMPTY) ? View.VISIBLE : View.GONE
        int statusEqualsStatusEMPTYViewVISIBLEViewGONE = 0;
        // status.equals(Status.NORMAL) ? View.VISIBLE : View.GONE
        int statusEqualsStatusNORMALViewVISIBLEViewGONE = 0;

        // 0x4 marks a status change, 0x8 a full invalidation
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null status every comparison stays false and all panels become GONE.
                // Example: LOADING sets only the LOADING check, so the loading include is VISIBLE
                // and the error view, empty LinearLayout and refresh layout are GONE.
                if (status != null) {
                    // read status.equals(Status.NET_ERROR)
                    statusEqualsStatusNETERROR = status.equals(Status.NET_ERROR);
                    // read status.equals(Status.LOADING)
                    statusEqualsStatusLOADING = status.equals(Status.LOADING);
                    // read status.equals(Status.EMPTY)
                    statusEqualsStatusEMPTY = status.equals(Status.EMPTY);
                    // read status.equals(Status.NORMAL)
                    statusEqualsStatusNORMAL = status.equals(Status.NORMAL);
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusEqualsStatusNETERROR) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusEqualsStatusLOADING) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusEqualsStatusEMPTY) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusEqualsStatusNORMAL) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read status.equals(Status.NET_ERROR) ? View.VISIBLE : View.GONE
                statusEqualsStatusNETERRORViewVISIBLEViewGONE = ((statusEqualsStatusNETERROR) ? (View.VISIBLE) : (View.GONE));
                // read status.equals(Status.LOADING) ? View.VISIBLE : View.GONE
                statusEqualsStatusLOADINGViewVISIBLEViewGONE = ((statusEqualsStatusLOADING) ? (View.VISIBLE) : (View.GONE));
                // read status.equals(Status.EMPTY) ? View.VISIBLE : View.GONE
                statusEqualsStatusEMPTYViewVISIBLEViewGONE = ((statusEqualsStatusEMPTY) ? (View.VISIBLE) : (View.GONE));
                // read status.equals(Status.NORMAL) ? View.VISIBLE : View.GONE
                statusEqualsStatusNORMALViewVISIBLEViewGONE = ((statusEqualsStatusNORMAL) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // No more than one panel becomes VISIBLE, because status matches at most one constant.
            // Without bit 0x4 or 0x8 these views keep their current visibility.
            this.errorLayout.getRoot().setVisibility(statusEqualsStatusNETERRORViewVISIBLEViewGONE);
            this.loadingLayout.getRoot().setVisibility(statusEqualsStatusLOADINGViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(statusEqualsStatusEMPTYViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(statusEqualsStatusNORMALViewVISIBLEViewGONE);
        }
        // Both includes execute their own pending work on every pass.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(errorLayout);
    }
}
