/*
 * Shows one album photo according to status. setStatus stores the value, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then sets the visibility of the photo, the spinner and the error frame from the
 * current status. The constructor maps five slots and ends with invalidateAll, so the first rebind
 * applies a null status.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds status to the photo, the loading spinner and the retry cover.
 */
public class HolderSchoolImageDetailBindingImpl extends HolderSchoolImageDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the error cover is found by id, in slot 4. Slots 1 to 3 hold the photo, spinner and
        // error frame that executeBindings writes to, and they are not listed here.
        sViewsWithIds.put(R.id.iv_error_cover, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView2;
    @NonNull
    public final FrameLayout mboundView3;

    public HolderSchoolImageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HolderSchoolImageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (PhotoView) bindings[1]
            );
        this.pvPhoto.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings tests 0x3 and reads mStatus directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the id that setStatus also passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable Status status) {
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that status changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setStatus that arrives while views are
        // being updated sets the bit again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;
        int statusNetErrorViewGONEViewVISIBLE = 0;
        int statusNetErrorViewVISIBLEViewGONE = 0;
        int statusLoadingViewVISIBLEViewGONE = 0;

        // Either bit, a new status or a full invalidation, recomputes all three visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
                // read status == Status.NET_ERROR
                boolean statusNetError = status == Status.NET_ERROR;
                // read status == Status.LOADING
                boolean statusLoading = status == Status.LOADING;
                // Example: LOADING gives photo VISIBLE, spinner VISIBLE and error frame GONE. A
                // null status matches neither comparison, so the photo shows and both spinner and
                // frame are GONE.
                statusNetErrorViewGONEViewVISIBLE = ((statusNetError) ? (View.GONE) : (View.VISIBLE));
                statusNetErrorViewVISIBLEViewGONE = ((statusNetError) ? (View.VISIBLE) : (View.GONE));
                statusLoadingViewVISIBLEViewGONE = ((statusLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // NET_ERROR swaps the photo for the tap-to-retry cover; LOADING adds the spinner.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(statusLoadingViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(statusNetErrorViewVISIBLEViewGONE);
            this.pvPhoto.setVisibility(statusNetErrorViewGONEViewVISIBLE);
        }
    }
}
