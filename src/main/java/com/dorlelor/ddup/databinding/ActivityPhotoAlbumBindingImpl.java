/*
 * Implements the photo album binding. It resolves the root, a loading container with an included
 * dark loading layout, and a camera control view, then shows the loading container only while the
 * status is LOADING. setStatus and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears those bits, sets the container's visibility and then binds the included
 * layout.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.LoadingDarkBinding;
import com.dorlelor.ddup.R;

public class ActivityPhotoAlbumBindingImpl extends ActivityPhotoAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 4 slots. The include inside the container at slot 1 is stored at
        // slot 2 and cast to LoadingDarkBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"loading_dark"},
            new int[] {2},
            new int[] {R.layout.loading_dark});
        sViewsWithIds = new SparseIntArray();
        // The camera control root takes slot 3, which the constructor passes as the second
        // FrameLayout.
        sViewsWithIds.put(R.id.fl_camera_control_root, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final LoadingDarkBinding mboundView1;

    /**
     * All bits are set until invalidateAll, called from the constructor, replaces the value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityPhotoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the container that hosts the include, becomes loadingLayout in the base class.
        // Local field count 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            );
        this.loadingLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included binding is stored and registered as a child, so invalidateAll,
        // hasPendingBindings and setLifecycleOwner reach it too.
        this.mboundView1 = (LoadingDarkBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the status bit 0x1 it forms the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending work for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 (status) is accepted; any other id returns false.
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
            // 0x1 marks the status as changed. The field is assigned first so the requested rebind
            // sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
            // The flags are taken and reset under the lock, so updates made during the binding
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;
        boolean statusEqualsLOADING = false;
        int statusEqualsLOADINGViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null status keeps statusEqualsLOADING false, which hides the loading
                // container.
                if (status != null) {
                    // read status.equals(LOADING)
                    statusEqualsLOADING = status.equals(Status.LOADING);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusEqualsLOADING) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read status.equals(LOADING) ? View.VISIBLE : View.GONE
                statusEqualsLOADINGViewVISIBLEViewGONE = ((statusEqualsLOADING) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: status LOADING gives View.VISIBLE, while NORMAL or null gives View.GONE.
            this.loadingLayout.setVisibility(statusEqualsLOADINGViewVISIBLEViewGONE);
        }
        // The included dark loading layout is bound after the container's visibility is set.
        executeBindingsOn(mboundView1);
    }
}
