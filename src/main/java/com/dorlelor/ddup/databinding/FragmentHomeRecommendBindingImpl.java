/*
 * Binds the recommend tab and switches between pages, loading and network error by Status. The
 * constructor maps six slots, including two included layouts, adopts those as child bindings and
 * calls invalidateAll. setStatus marks bit 0x2 and schedules a rebind. executeBindings makes at
 * most one of the three views visible and then runs the child bindings. Invalidation, pending
 * checks and the lifecycle owner all pass on to the two children.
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
 * NORMAL shows the pages, LOADING the loading layout and NET_ERROR the network error layout;
 * null hides all three.
 */
public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both layouts are included inside slot 1, the FrameLayout, and land in slots 3 (loading)
        // and 4 (network error). Slot 2, the pager, and slot 0, the root, have no id entry.
        sIncludes.setIncludes(1, 
            new String[] {"loading", "network_error"},
            new int[] {3, 4},
            new int[] {R.layout.loading, R.layout.network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;
    /**
     * Bit 0x1 marks the error layout changed, 0x2 a new status and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0 in onFieldChange, which is the error layout binding.
        super(bindingComponent, root, 1
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Makes the error layout a child of this binding; the loading layout is adopted the same
        // way below.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.vpTabPages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own bindings rerun along with this one.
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
        // Pending work in either child counts as pending here, even when this binding's flags are
        // zero.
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
        // 28 is the same id setStatus notifies with. Other ids return false, and a value that is
        // not a Status fails the cast.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a change of everything counts. The bit 0x1 set here is outside the 0x6 mask, so the
        // next pass leaves the visibilities as they are.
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
        int statusLOADINGViewVISIBLEViewGONE = 0;
        int statusNETERRORViewVISIBLEViewGONE = 0;

        // Status is compared by identity, so at most one view is VISIBLE. For example, LOADING
        // gives GONE, VISIBLE, GONE for pager, loading and error; null gives GONE for all three.
        if ((dirtyFlags & 0x6L) != 0) {
                statusNORMALViewVISIBLEViewGONE = ((status == Status.NORMAL) ? (View.VISIBLE) : (View.GONE));
                statusLOADINGViewVISIBLEViewGONE = ((status == Status.LOADING) ? (View.VISIBLE) : (View.GONE));
                statusNETERRORViewVISIBLEViewGONE = ((status == Status.NET_ERROR) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.vpTabPages.setVisibility(statusNORMALViewVISIBLEViewGONE);
            this.mboundView3.getRoot().setVisibility(statusLOADINGViewVISIBLEViewGONE);
            this.errorLayout.getRoot().setVisibility(statusNETERRORViewVISIBLEViewGONE);
        }
        // Runs each child's pending bindings after the visibilities are set, whether or not the
        // status changed.
        executeBindingsOn(mboundView3);
        executeBindingsOn(errorLayout);
    }
}
