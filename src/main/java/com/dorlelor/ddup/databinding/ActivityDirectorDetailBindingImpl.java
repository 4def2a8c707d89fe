/*
 * Binds the head-teacher profile screen and switches between its scroll content and the included
 * network error page. The static tables place nine views into the bindings array, including the
 * error layout's own binding at slot 3, which this binding owns. Invalidation, pending checks,
 * lifecycle and execution are all forwarded to that included binding. setStatus stores the value,
 * sets flag 0x1L and schedules a rebind; executeBindings then reads the flags and sets both
 * visibilities in one pass.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * The profile shows once the status is NORMAL; any other status, or none, shows the error page
 * instead.
 */
public class ActivityDirectorDetailBindingImpl extends ActivityDirectorDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the error FrameLayout, hosts one include: the network_error layout, whose
        // binding goes into slot 3 of the nine-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
            new String[] {"network_error"},
            new int[] {3},
            new int[] {R.layout.network_error});
        // Views 4 to 8 are found by id, while slots 0 to 2 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_teacher_cover, 4);
        sViewsWithIds.put(R.id.tv_teacher_name, 5);
        sViewsWithIds.put(R.id.tv_teacher_desc, 6);
        sViewsWithIds.put(R.id.fl_title_bar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView1;
    @Nullable
    public final com.dorlelor.baseapp.databinding.NetworkErrorBinding mboundView3;

    public ActivityDirectorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityDirectorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView3 = (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[3];
        // Registering the included binding as contained makes the base class treat it as a child
        // of this one.
        setContainedBinding(this.mboundView3);
        // The three tagged views have their tags cleared once mapped, which leaves the tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.errorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included page is invalidated too, so it rebinds on the same pass as this screen.
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still queued in the included page count as pending here, even when this
        // screen's own flags are clear.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the id that setStatus passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false. A value that is not a Status fails the cast with a
        // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included page gets the same lifecycle owner, so its own bindings follow this
        // screen's lifecycle.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int statusNormalVisibility = 0;
        int statusNotNormalVisibility = 0;

        // Mask 0x3L covers both the status flag and the full-invalidate flag, so a first bind
        // computes the visibilities even if no status was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The status is compared by reference to the enum constant. Example: NORMAL makes the
            // scroll view VISIBLE and the error page GONE; null or any other status gives the
            // reverse.
            statusNormalVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusNotNormalVisibility = (((status) != (com.dorlelor.baseapp.data.enums.Status.NORMAL)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(statusNormalVisibility);
            this.errorLayout.setVisibility(statusNotNormalVisibility);
        }
        // The included page is flushed after this screen's own views, within the same call.
        executeBindingsOn(this.mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
