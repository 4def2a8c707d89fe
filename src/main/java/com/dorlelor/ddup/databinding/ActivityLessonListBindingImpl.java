/*
 * Binds the lesson list layout to a single Status variable: a list plus two frames that wrap the
 * included error and loading layouts. setStatus stores the value, sets dirty bit 0x1, notifies
 * property 28 and asks for a rebind. executeBindings then takes the bits once under the lock and
 * sets all three visibilities. The two included bindings are registered as children, so
 * invalidation, pending checks, the lifecycle owner and each binding pass are all passed on to
 * them.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * Shows one of three frames by the status value: the lesson list (NORMAL and EMPTY), the loading
 * page (LOADING) or the network error page (NET_ERROR).
 */
public class ActivityLessonListBindingImpl extends ActivityLessonListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, list 1, the two frames 2 and 3, the two includes 4 and 5, and the
        // id-mapped views 6 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Frame slot 2 wraps the included error layout, whose binding lands in slot 4; frame slot
        // 3 wraps the loading layout, whose binding lands in slot 5.
        sIncludes.setIncludes(2,
            new String[] {"network_error"},
            new int[] {4},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(3,
            new String[] {"loading"},
            new int[] {5},
            new int[] {R.layout.loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.fl_container, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView5;

    public ActivityLessonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLessonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list and the two frames have no entry in sViewsWithIds; they are found by their
        // binding tags, which is why they fill slots 1 to 3.
        super(bindingComponent, root, 0
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView5 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[5];
        // Both included bindings are registered as children before the first invalidateAll reaches
        // them.
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.errorLayout);
        this.mboundView0.setTag(null);
        // Tags on the list and the frames are cleared once mapping has used them.
        this.rvAllNews.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the mask 0x3, so a full pass
                // still recomputes all three visibilities from the current status.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so their own views are rebound on the next pass.
        this.errorLayout.invalidateAll();
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs
        // their passes.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable id this layout accepts; any other id returns false and the
        // value is dropped.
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
        // The value is stored before bit 0x1 is marked, so the pass that follows reads it.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 28 are told before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes so that they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setStatus made during the
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Status is read once, so all three visibilities come from the same value.
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int statusNormalEmptyVisibility = 0;
        int statusNetErrorVisibility = 0;
        int statusLoadingVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: LOADING gives the list GONE, the error frame GONE and the loading frame
            // VISIBLE. NET_ERROR shows only the error frame. A null status matches no case and
            // hides all three.
            statusNormalEmptyVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL) || (status) == (com.dorlelor.baseapp.data.enums.Status.EMPTY)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusNetErrorVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusLoadingVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are touched only when a bit in 0x3 is set; otherwise they keep their current
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvAllNews.setVisibility(statusNormalEmptyVisibility);
            this.mboundView2.setVisibility(statusNetErrorVisibility);
            this.mboundView3.setVisibility(statusLoadingVisibility);
        }
        // The includes' passes always run after this layout's views, whatever the flags are.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.mboundView5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
