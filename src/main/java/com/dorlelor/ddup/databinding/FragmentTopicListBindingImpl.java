/*
 * Drives a topic-list fragment's layout from one Status value. It shows the panels for at most one
 * of four states (loading, network error, empty, or the refreshable list) and hides the rest.
 * setStatus stores the value and sets dirty bit 0x2, and invalidateAll sets bit 0x4; both schedule
 * a rebind. executeBindings later reads and clears those bits under the object's lock and, when
 * either bit was set, maps the status to View visibilities. Three included layouts are registered
 * as child bindings and receive every invalidate, lifecycle-owner and execute pass this binding
 * gets.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

public class FragmentTopicListBindingImpl extends FragmentTopicListBinding  {

    /**
     * Each entry ties a container slot to the include's layout name, the slot its child binding
     * lands in, and its layout resource.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: slots 0 to 5 hold this layout's own views, and slots 6 to 8 hold the
        // bindings of the included layouts.
        sIncludes = new IncludedLayouts(9);
        // The include inside container slot 3 (loadingLayout) is bound into slot 6, which becomes
        // mboundView3.
        sIncludes.setIncludes(3, 
            new String[] {"loading_dark"},
            new int[] {6},
            new int[] {R.layout.loading_dark});
        // The include inside container slot 4 (mboundView4) is bound into slot 7, which becomes
        // errorLayout.
        sIncludes.setIncludes(4, 
            new String[] {"network_error"},
            new int[] {7},
            new int[] {R.layout.network_error});
        // The include inside container slot 5 (emptyLayout) is bound into slot 8, which becomes
        // mboundView5.
        sIncludes.setIncludes(5, 
            new String[] {"holder_empty_item"},
            new int[] {8},
            new int[] {R.layout.holder_empty_item});
        // Null means no views are collected by resource id alone; every slot is filled from the
        // include table or the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Shown only when the status is NORMAL, together with rvTopicTag.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingDarkBinding mboundView3;
    /**
     * Container for the network error include; visible only for NET_ERROR.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView4;
    @Nullable
    public final com.dorlelor.baseapp.databinding.HolderEmptyItemBinding mboundView5;

    /**
     * Walks the inflated root once to fill the nine-slot array, then hands the array to the main
     * constructor.
     */
    public FragmentTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slots passed up follow the base constructor's parameter order, not slot order; the 1 is
     * the local field count handed to ViewDataBinding.
     */
    public FragmentTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Once a view has been taken from its slot its tag is reset to null, so the tag no longer
        // carries the mapping marker.
        this.emptyLayout.setTag(null);
        // Registers the include's binding as a child of this one.
        setContainedBinding(this.errorLayout);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingDarkBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dorlelor.baseapp.databinding.HolderEmptyItemBinding) bindings[8];
        setContainedBinding(this.mboundView5);
        this.rvTopicTag.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starting in the full-refresh state means the first executeBindings applies visibilities
        // even if setStatus is never called; with a null status every panel ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits instead of OR-ing into them; 0x4 alone is enough because
        // executeBindings tests it in the same 0x6 mask as a status change.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so their content is refreshed in the same
        // pass.
        mboundView3.invalidateAll();
        errorLayout.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if any included binding still has work;
        // the includes are checked in the same order they are executed.
        synchronized(this) {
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
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 28 is accepted and forwarded to setStatus; any other id returns
            // false so the caller knows this layout does not use that variable. A non-Status value
            // for id 28 fails the cast with ClassCastException.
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
        // The field is written outside the lock; the lock guards only the flag word.
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 marks a status change and falls inside the 0x6 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told that property 28 changed before the rebind is scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include so that all of them follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field-change callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means a setStatus that arrives
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mStatus is read after the flags are cleared, so a newer value written later is picked up
        // by the next pass.
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        boolean statusEqualsNetError = false;
        int statusNetErrorViewVISIBLEViewGONE = 0;
        int statusLoadingViewVISIBLEViewGONE = 0;
        boolean statusEmpty = false;
        boolean statusNormal = false;
        int statusNormalViewVISIBLEViewGONE = 0;
        int statusEmptyViewVISIBLEViewGONE = 0;
        boolean statusEqualsLoading = false;

        // The mask 0x6 covers 0x2 (status changed) and 0x4 (invalidate all). For example, after
        // setStatus(LOADING) the flags are 0x2, only statusEqualsLoading is true, and only
        // loadingLayout becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null status all four comparisons stay false, so every panel resolves to
                // GONE.
                if (status != null) {
                    // read status == NET_ERROR
                    statusEqualsNetError = (status) == (Status.NET_ERROR);
                    // read status == LOADING
                    statusEqualsLoading = (status) == (Status.LOADING);
                    // read status == EMPTY
                    statusEmpty = (status) == (Status.EMPTY);
                    // read status == NORMAL
                    statusNormal = (status) == (Status.NORMAL);
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusEqualsNetError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read status == NET_ERROR ? View.VISIBLE : View.GONE
                statusNetErrorViewVISIBLEViewGONE = ((statusEqualsNetError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(statusEqualsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read status == LOADING ? View.VISIBLE : View.GONE
                statusLoadingViewVISIBLEViewGONE = ((statusEqualsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(statusEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read status == EMPTY ? View.VISIBLE : View.GONE
                statusEmptyViewVISIBLEViewGONE = ((statusEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(statusNormal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read status == NORMAL ? View.VISIBLE : View.GONE
                statusNormalViewVISIBLEViewGONE = ((statusNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, EMPTY makes emptyLayout VISIBLE and sets loadingLayout, mboundView1,
        // mboundView4 and rvTopicTag to GONE; NORMAL shows both mboundView1 and rvTopicTag.
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyLayout.setVisibility(statusEmptyViewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(statusLoadingViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(statusNormalViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(statusNetErrorViewVISIBLEViewGONE);
            this.rvTopicTag.setVisibility(statusNormalViewVISIBLEViewGONE);
        }
        // The included bindings are flushed on every pass, whatever this binding's own bits are,
        // so their pending changes run now.
        executeBindingsOn(mboundView3);
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
