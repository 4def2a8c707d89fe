/*
 * Shows exactly one of three regions for a given Status. The frame holding the network-error
 * layout shows for NET_ERROR, the frame holding the loading layout for LOADING, and the refresh
 * layout for NORMAL. mapBindings fills 13 slots; the constructor passes most of them to the base
 * class, keeps the two host frames as fields and links both included bindings as children.
 * setStatus and child callbacks set bits under a lock and request a rebind. executeBindings clears
 * the bits, applies visibilities when the status or full-refresh bit is set, then runs both
 * included bindings.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.BR;
import com.dorlelor.ddup.R;

public class FragmentHomeFindBindingImpl extends FragmentHomeFindBinding {

    /**
     * Slots 2 and 3 each host one included layout, and their bindings go in slots 4 and 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 12 are matched by resource id, and none has a bound expression.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {4},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {5},
            new int[] {R.layout.loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_find_bg, 6);
        sViewsWithIds.put(R.id.fl_header_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.refresh_header, 9);
        sViewsWithIds.put(R.id.cl_banner, 10);
        sViewsWithIds.put(R.id.xb_banner_image, 11);
        sViewsWithIds.put(R.id.rv_item_list, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;

    public FragmentHomeFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentHomeFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: errorLayout is field 0 (bit 0x1) and loadingLayout is field 1 (bit
        // 0x2), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[5]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.stx.xhb.androidx.XBanner) bindings[11]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingLayout);
        // Slots 2 and 3 are never passed to the base class, so the frames hosting the error and
        // loading layouts are held here. executeBindings toggles their visibility.
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits with 0x8, the full-refresh bit. That bit lies
                // inside the 0xc mask, so the first pass applies all three visibilities.
                mDirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is routed to setStatus; any other id returns false.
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
        // mStatus is set before bit 0x4, so a pass that sees the bit also reads the new value. Bit
        // 0x4 is tested through the 0xc mask in executeBindings.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A child's bit (0x1 or 0x2) is set only for field id BR._all. Both bits lie outside 0xc,
        // so they mark the binding pending without touching any visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.dorlelor.baseapp.databinding.NetworkErrorBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((com.dorlelor.baseapp.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.dorlelor.baseapp.databinding.NetworkErrorBinding ErrorLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.dorlelor.baseapp.databinding.LoadingBinding LoadingLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a status set during this pass leaves its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status mStatus = this.mStatus;
        int statusNETERRORViewVISIBLEViewGONE = 0;
        int statusLOADINGViewVISIBLEViewGONE = 0;
        int statusNORMALViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            boolean statusNETERROR = mStatus == Status.NET_ERROR;
            boolean statusNORMAL = mStatus == Status.NORMAL;
            boolean statusLOADING = mStatus == Status.LOADING;

            if ((dirtyFlags & 0xcL) != 0) {
                if (statusNETERROR) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (statusNORMAL) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (statusLOADING) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Worked example: NET_ERROR makes only mboundView2 VISIBLE. EMPTY, NOT_LOGIN or null
            // make all three GONE, so none of these regions shows.
            statusNETERRORViewVISIBLEViewGONE = statusNETERROR ? View.VISIBLE : View.GONE;
            statusNORMALViewVISIBLEViewGONE = statusNORMAL ? View.VISIBLE : View.GONE;
            statusLOADINGViewVISIBLEViewGONE = statusLOADING ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVisibility(statusNETERRORViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(statusLOADINGViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(statusNORMALViewVISIBLEViewGONE);
        }
        // Both included bindings get their turn on every pass, after the visibilities, whatever
        // bits were set.
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
