/*
 * Builds the liked-dynamics binding from a layout that has two included layouts, loading and
 * network_error, and keeps this binding and both children in step. setStatus records mStatus and a
 * dirty bit. executeBindings turns the status into one VISIBLE view among the list, the empty tip,
 * the loading include and the error include, then runs the children's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to both children, so
 * they rebind and observe together with the parent.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.BR;
import com.dorlelor.ddup.R;

/**
 * Shows exactly the view of the current status (list, empty tip, loading, network error); null
 * hides all four. The two included bindings run with this one.
 */
public class FragmentLikeDynamicListBindingImpl extends FragmentLikeDynamicListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root at 0, the list at 1, the empty tip at 2, and the two
        // includes at 3 and 4, both placed under the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading", "network_error"},
            new int[] {3, 4},
            new int[] {R.layout.loading, R.layout.network_error});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * invalidateAll, hasPendingBindings and setLifecycleOwner use this without a null check, so
     * the loading include has to be present in the layout.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;
    public long mDirtyFlags = -1L;

    public FragmentLikeDynamicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentLikeDynamicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which case 0 in onFieldChange handles as
        // errorLayout.
        super(bindingComponent, root, 1
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Marking the include as contained routes a rebind requested by the child through this
        // binding.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.rvDynamicView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, 0x2 the status change and 0x1 an error-layout
                // change.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full refresh also redraws the included
        // layouts.
        mboundView3.invalidateAll();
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
        // Pending work in either child counts, because executeBindings runs the children after
        // this binding.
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
        // 28 is the status id, the same one sent to notifyPropertyChanged. Other ids leave the
        // state untouched and return false.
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
            // Uses OR so that any pending 0x4 or 0x1 bit is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layouts see the same lifecycle owner as this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.dorlelor.baseapp.databinding.NetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.dorlelor.baseapp.databinding.NetworkErrorBinding ErrorLayout, int fieldId) {
        // Only a whole-object change of the error layout sets bit 0x1. That bit lies outside the
        // 0x6 mask in executeBindings, so it causes a pass without changing any visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        int statusLOADINGViewVISIBLEViewGONE = 0;
        int statusNETERRORViewVISIBLEViewGONE = 0;

        // 0x6 covers the status bit and the full-invalidation bit. For example, NET_ERROR makes
        // only the error include VISIBLE and leaves the list, the empty tip and the loading
        // include GONE. A null status leaves all four GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                statusNORMALViewVISIBLEViewGONE = ((status == Status.NORMAL) ? (View.VISIBLE) : (View.GONE));
                statusEMPTYViewVISIBLEViewGONE = ((status == Status.EMPTY) ? (View.VISIBLE) : (View.GONE));
                statusLOADINGViewVISIBLEViewGONE = ((status == Status.LOADING) ? (View.VISIBLE) : (View.GONE));
                statusNETERRORViewVISIBLEViewGONE = ((status == Status.NET_ERROR) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.rvDynamicView.setVisibility(statusNORMALViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(statusEMPTYViewVISIBLEViewGONE);
            this.mboundView3.getRoot().setVisibility(statusLOADINGViewVISIBLEViewGONE);
            this.errorLayout.getRoot().setVisibility(statusNETERRORViewVISIBLEViewGONE);
        }
        // Runs after the visibility updates on every pass, so each include applies its own pending
        // bindings even when only that include was dirty.
        executeBindingsOn(mboundView3);
        executeBindingsOn(errorLayout);
    }
}
