/*
 * Shows one of a loading panel, an empty panel, a network-error panel or the refreshable list,
 * chosen from a single Status value, and keeps two included layouts in step. setStatus, or
 * setVariable with id 28, stores the status, sets dirty bit 0x2 and asks for a rebind, while
 * invalidateAll sets bit 0x4 instead. executeBindings then takes and clears those bits under the
 * object's lock and, when either bit is set, rewrites five visibilities. Invalidation,
 * pending-binding checks, lifecycle owner and execution are all passed on to the included loading
 * and network-error bindings.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

public class ActivityMsgAtMeBindingImpl extends ActivityMsgAtMeBinding  {

@Nullable
public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
public static final android.util.SparseIntArray sViewsWithIds;
static {
        // The 11 slots of the bindings array are: 0 root, 1 refresh layout, 2 list, 3 loading
        // container, 4 error container, 5 empty panel, 6 and 7 the included bindings, and 8 to 10
        // the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The container in slot 3 holds the "loading" layout, and that layout's binding lands in
        // slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(4, 
            new String[] {"network_error"},
            new int[] {7},
            new int[] {R.layout.network_error});
        // These views have ids but no binding expression, so they are only located and stored in
        // slots 8, 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_bar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
// views
    @androidx.annotation.Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;
    /**
     * This container in slot 4 wraps the included network-error layout, and its visibility is the
     * one switched on NET_ERROR.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView4;

    public ActivityMsgAtMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 11-slot array that the next
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMsgAtMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count, but onFieldChange below always returns false, so no
        // observed field triggers a rebind.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing each bound view's tag drops the marker that mapBindings used to locate it.
        this.emptyLayout.setTag(null);
        // Registering the included binding as a child of this one places it under this binding.
        setContainedBinding(this.errorLayout);
        this.llRoot.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvItemList.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // mStatus is still null here, so the first executeBindings hides all four panels until
        // setStatus is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits instead of OR-ing them in, and bit 0x4
                // alone makes executeBindings recompute every visibility.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        mboundView3.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit here, or in either included binding, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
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
        // Only id 28 is accepted, the same id that setStatus announces, and any other id returns
        // false and changes nothing. A non-Status object passed with id 28 fails the cast with
        // ClassCastException.
        if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status) {
        // The new status is stored before bit 0x2 is set, so the rebind that consumes the bit
        // finds the value already in place.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 28 hear of the change at once, while the views change only when
        // executeBindings runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setStatus during this pass
            // sets a fresh bit and gets a later rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The status is read once, so all four comparisons see the same value.
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int statusNETERRORMboundView72 = 0;
        int statusNORMALRefreshLayoutVISIBLERvItemListVISIBLEInt = 0;
        int statusLOADINGLoadingLayoutVISIBLELoadingLayoutGONE = 0;
        boolean statusNETERROR = false;
        boolean statusNORMALRefreshLayoutVISIBLERvItemListVISIBLE = false;
        boolean statusEMPTY = false;
        boolean statusLOADING = false;
        int statusEMPTYEmptyLayoutVISIBLE = 0;

        // 0x2: status changed, 0x4: full invalidation
        if ((dirtyFlags & 0x6L) != 0) {
                    // Each flag is an identity comparison against one enum constant, so at most
                    // one is true. A null status makes all four false and hides every panel.
                    statusNETERROR = (status) == (Status.NET_ERROR);
                    statusEMPTY = (status) == (Status.EMPTY);
                    statusNORMALRefreshLayoutVISIBLERvItemListVISIBLE = (status) == (Status.NORMAL);
                    statusLOADING = (status) == (Status.LOADING);
                // These nested blocks OR in one bit per comparison to record the branch taken, for
                // example 0x10 when NET_ERROR matches and 0x8 when it does not. The bits go only
                // into the local copy.
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusNETERROR) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusEMPTY) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusNORMALRefreshLayoutVISIBLERvItemListVISIBLE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusLOADING) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // For example, EMPTY gives the empty panel VISIBLE and the other values GONE. NORMAL
            // makes both the refresh layout and the list VISIBLE through their shared value.
            statusNETERRORMboundView72 = ((statusNETERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusNORMALRefreshLayoutVISIBLERvItemListVISIBLEInt = ((statusNORMALRefreshLayoutVISIBLERvItemListVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusEMPTYEmptyLayoutVISIBLE = ((statusEMPTY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusLOADINGLoadingLayoutVISIBLELoadingLayoutGONE = ((statusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are touched only when bit 0x2 or 0x4 was taken, so a pass started by other
        // work leaves these visibilities alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyLayout.setVisibility(statusEMPTYEmptyLayoutVISIBLE);
            this.loadingLayout.setVisibility(statusLOADINGLoadingLayoutVISIBLELoadingLayoutGONE);
            this.mboundView4.setVisibility(statusNETERRORMboundView72);
            this.refreshLayout.setVisibility(statusNORMALRefreshLayoutVISIBLERvItemListVISIBLEInt);
            this.rvItemList.setVisibility(statusNORMALRefreshLayoutVISIBLERvItemListVISIBLEInt);
        }
        // The included bindings are executed on every pass, whatever bits this binding took.
        executeBindingsOn(mboundView3);
        executeBindingsOn(errorLayout);
    }





    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
