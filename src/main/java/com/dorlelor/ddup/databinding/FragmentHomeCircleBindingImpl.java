/*
 * Uses a single Status value to choose which of five panels the screen shows, and hides the other
 * four. NET_ERROR, NOT_LOGIN, LOADING and EMPTY each make their own panel visible, and NORMAL
 * shows the refresh layout; a separate add button is visible in every state except NOT_LOGIN and
 * LOADING. mapBindings fills 13 slots from the inflated root, and the constructor hands them to
 * the base class, links the four included layouts as child bindings and schedules a first pass.
 * setStatus, invalidateAll and child callbacks only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later reads and clears those bits, applies the visibilities,
 * then runs each child binding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.BR;
import com.dorlelor.ddup.R;

public class FragmentHomeCircleBindingImpl extends FragmentHomeCircleBinding {

    /**
     * Each setIncludes call gives four things: the slot of the parent view (1 to 4), the include's
     * tag name, the slot its child binding lands in (7 to 10) and its layout. For example, the
     * loading layout sits inside slot 3 and its binding goes in slot 9.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These two views are found by resource id, not by binding tag, and go in slots 11 and 12.
     * Neither has a bound expression in this class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"not_login_dark"},
            new int[] {7},
            new int[] {R.layout.not_login_dark});
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {8},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {9},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(4, 
            new String[] {"holder_empty_dynamic"},
            new int[] {10},
            new int[] {R.layout.holder_empty_dynamic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 11);
        sViewsWithIds.put(R.id.rv_dynamic_view, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 9 is never passed to the base constructor, so the loading layout's binding is held in
     * this field. It is not one of the three observed local fields, so changes inside it set no
     * dirty bit here. It is still invalidated, executed and given the lifecycle owner along with
     * the others.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;

    /**
     * mapBindings walks the view tree once and fills a 13-element array by tag, by id and by
     * include; that array then goes to the constructor below.
     */
    public FragmentHomeCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the local field count: emptyLayout is field 0, errorLayout field 1 and
     * notLoginContent field 2, matching the cases in onFieldChange and the bits 0x1, 0x2 and 0x4.
     * Arguments to the base class are matched by position. Swapping two NestedScrollView slots
     * would still compile but would bind the wrong panel.
     */
    public FragmentHomeCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dorlelor.ddup.databinding.HolderEmptyDynamicBinding) bindings[10]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.dorlelor.baseapp.databinding.NotLoginDarkBinding) bindings[7]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // setContainedBinding records this binding as the parent of each included binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.errorLayout);
        // Clearing each tag drops the marker that mapBindings matched on, so these views' tags no
        // longer carry binding data.
        this.flEmpty.setTag(null);
        this.flLoading.setTag(null);
        this.icAddDynamic.setTag(null);
        this.llNetworkError.setTag(null);
        this.llNotLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.notLoginContent);
        this.refreshLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // again. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This line assigns rather than ORs, so every pending bit is replaced by 0x10, the
        // full-refresh bit. That bit lies inside the 0x18 mask in executeBindings, so the next
        // pass recomputes all six visibilities. The field starts at all ones, and the
        // constructor's call here cuts it to 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated too, so the executeBindingsOn calls at the end of
        // the next pass have work to do.
        notLoginContent.invalidateAll();
        errorLayout.invalidateAll();
        mboundView3.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first under the lock, then each child in turn; the first
        // pending one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notLoginContent.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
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
        // 28 is the variable id this binding routes to setStatus and also reports through
        // notifyPropertyChanged. Any other id is declined with false. A value of another type
        // fails the cast with ClassCastException.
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
        // The value is stored before bit 0x8 is set, so a pass that sees the bit also reads the
        // new status. A null status is accepted; in executeBindings it leaves only the add button
        // visible.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all four included bindings, so they share this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        notLoginContent.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed child's local field index to its handler. Each handler sets its own bit
        // (0x1, 0x2 or 0x4) only for field id BR._all and returns false for any other id. Those
        // bits lie outside 0x18, so on their own they change no visibility and only make
        // hasPendingBindings true.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.dorlelor.ddup.databinding.HolderEmptyDynamicBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.dorlelor.baseapp.databinding.NetworkErrorBinding) object, fieldId);
            case 2 :
                return onChangeNotLoginContent((com.dorlelor.baseapp.databinding.NotLoginDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.dorlelor.ddup.databinding.HolderEmptyDynamicBinding EmptyLayout, int fieldId) {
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
    private boolean onChangeErrorLayout(com.dorlelor.baseapp.databinding.NetworkErrorBinding ErrorLayout, int fieldId) {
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
    private boolean onChangeNotLoginContent(com.dorlelor.baseapp.databinding.NotLoginDarkBinding NotLoginContent, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setStatus made during this pass leaves its
        // bit for a later pass, rather than being wiped when this pass finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status mStatus = this.mStatus;
        int statusEMPTYViewVISIBLEViewGONE = 0;
        int statusLOADINGViewVISIBLEViewGONE = 0;
        int statusAddDynamicViewVISIBLEViewGONE = 0;
        int statusNETERRORViewVISIBLEViewGONE = 0;
        int statusNOTLOGINViewVISIBLEViewGONE = 0;
        int statusNORMALViewVISIBLEViewGONE = 0;

        // Mask 0x18 covers the status bit 0x8 and the full-refresh bit 0x10. A pass with only
        // child bits skips all visibility work.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean statusNETERROR = mStatus == Status.NET_ERROR;
            boolean statusNOTLOGIN = mStatus == Status.NOT_LOGIN;
            boolean statusEMPTY = mStatus == Status.EMPTY;
            boolean statusNORMAL = mStatus == Status.NORMAL;
            boolean statusNotLOADING = mStatus != Status.LOADING;
            boolean statusNotNOTLOGIN = mStatus != Status.NOT_LOGIN;
            boolean statusLOADING = mStatus == Status.LOADING;

            if ((dirtyFlags & 0x18L) != 0) {
                if (statusNETERROR) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (statusNOTLOGIN) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (statusEMPTY) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (statusNORMAL) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (statusLOADING) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Worked example: for LOADING only statusLOADING is true, so flLoading becomes VISIBLE
            // and the add button GONE. For NORMAL only the refresh layout shows, and the add
            // button is VISIBLE. For null every equality is false and both negations are true, so
            // all five panels are GONE and the add button is VISIBLE.
            statusNETERRORViewVISIBLEViewGONE = statusNETERROR ? View.VISIBLE : View.GONE;
            statusNOTLOGINViewVISIBLEViewGONE = statusNOTLOGIN ? View.VISIBLE : View.GONE;
            statusEMPTYViewVISIBLEViewGONE = statusEMPTY ? View.VISIBLE : View.GONE;
            statusNORMALViewVISIBLEViewGONE = statusNORMAL ? View.VISIBLE : View.GONE;
            // the add button is shown only when logged in and not loading
            boolean statusShowAddDynamic = statusNotNOTLOGIN & statusNotLOADING;
            statusLOADINGViewVISIBLEViewGONE = statusLOADING ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x18L) != 0) {
                if (statusShowAddDynamic) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            statusAddDynamicViewVISIBLEViewGONE = statusShowAddDynamic ? View.VISIBLE : View.GONE;
        }
        // The zero initialisers equal View.VISIBLE, but they are never applied, because this block
        // runs under the same mask that computed the real values.
        if ((dirtyFlags & 0x18L) != 0) {
            this.flEmpty.setVisibility(statusEMPTYViewVISIBLEViewGONE);
            this.flLoading.setVisibility(statusLOADINGViewVISIBLEViewGONE);
            this.icAddDynamic.setVisibility(statusAddDynamicViewVISIBLEViewGONE);
            this.llNetworkError.setVisibility(statusNETERRORViewVISIBLEViewGONE);
            this.llNotLogin.setVisibility(statusNOTLOGINViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(statusNORMALViewVISIBLEViewGONE);
        }
        // Included bindings get their turn on every pass, after this binding's visibilities are
        // set, whatever bits were set.
        executeBindingsOn(notLoginContent);
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView3);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
