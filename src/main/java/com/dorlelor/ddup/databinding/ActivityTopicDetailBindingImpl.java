/*
 * Binds the topic detail screen to a single Status value and shows only the one container that
 * matches that status. The constructors resolve every view and included layout into a 25-slot
 * array using the two static tables. They hand those views to the parent binding and then mark
 * everything dirty. setStatus or setVariable stores the value, raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock, applies the four
 * visibilities, then runs the three included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to those included bindings.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding  {

    /**
     * Describes the three included layouts: slots 2, 3 and 4 each host one include, whose binding
     * lands in slot 5, 6 or 7 respectively.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to fixed slots 8 to 24, so mapBindings can place those views by id
     * rather than by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"holder_dynamic_empty_item"},
            new int[] {5},
            new int[] {R.layout.holder_dynamic_empty_item});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(4, 
            new String[] {"network_error"},
            new int[] {7},
            new int[] {R.layout.network_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.refresh_header, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.cl_bottom, 14);
        sViewsWithIds.put(R.id.tv_see_num, 15);
        sViewsWithIds.put(R.id.iv_topic_symbol, 16);
        sViewsWithIds.put(R.id.tv_topic, 17);
        sViewsWithIds.put(R.id.fl_title_bar, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.ll_title, 20);
        sViewsWithIds.put(R.id.iv_extra_user_icon, 21);
        sViewsWithIds.put(R.id.tv_title_name, 22);
        sViewsWithIds.put(R.id.ll_submit, 23);
        sViewsWithIds.put(R.id.iv_user_icon, 24);
    }
    /**
     * Only the root, the three status containers and two of the included bindings are held here;
     * the error include and the id-mapped views are fields of the parent class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView2;
    @Nullable
    public final com.dorlelor.ddup.databinding.HolderDynamicEmptyItemBinding mboundView21;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView3;
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView31;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView4;

    /**
     * Bit set of pending work: 0x2 means the status changed and 0x8 means everything is invalid.
     * Starting at -1 sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    public ActivityTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 25-slot array from the root before delegating; its slot numbers must match
        // the indices read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is passed as the local field count. The casts follow the parent constructor's
        // parameter order, not slot order, so reordering either side shifts views into the wrong
        // fields.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            );
        // Registers the included network error binding as a child of this one; the includes in
        // slots 5 and 6 are registered the same way below.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on each tagged view once it has been located; the same is done for slots
        // 2, 3, 4 and the list below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dorlelor.ddup.databinding.HolderDynamicEmptyItemBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvDynamicView.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because invalidateAll dereferences the
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone covers every binding, so a 0x2 left from an earlier
        // setStatus adds nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each included binding keeps its own flags, so each is invalidated before this binding
        // schedules its rebind.
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the same id that setStatus reports through notifyPropertyChanged. A non-Status
        // value throws ClassCastException at the cast. Any other id returns false and changes
        // nothing.
        if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the same lock used by setStatus and executeBindings; only
            // then are the included bindings asked, and any one of them pending makes the whole
            // binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setStatus(@Nullable Status Status) {
        // The value is stored before bit 0x2 is raised, so a binding pass that sees the bit also
        // finds the new status; null is accepted.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each of the three included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Shows only the view that belongs to the current status.
    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a setStatus that arrives during
        // this pass marks fresh work instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status Status = mStatus;
        boolean statusNetError = false;
        boolean statusNetErrorAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE = false;
        int statusNetErrorAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLEInt8OrInt0 = 0;
        boolean statusEmpty = false;
        boolean statusEmptyAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONE = false;
        int statusEmptyAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0 = 0;
        boolean statusNormal = false;
        boolean statusNormalAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE = false;
        int statusNormalAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0 = 0;
        boolean statusLoading = false;
        boolean statusLoadingAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE = false;
        int statusLoadingAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0 = 0;

        // 0xa is 0x2 | 0x8, so the status is re-read after either setStatus or invalidateAll; with
        // neither bit set the visibilities stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read Status == Status.NET_ERROR
                    statusNetError = (Status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR);
                    // read Status == Status.EMPTY
                    statusEmpty = (Status) == (com.dorlelor.baseapp.data.enums.Status.EMPTY);
                    // read Status == Status.NORMAL
                    statusNormal = (Status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL);
                    // read Status == Status.LOADING
                    statusLoading = (Status) == (com.dorlelor.baseapp.data.enums.Status.LOADING);
            // Each of the four blocks records one of two bits in the local copy, depending on a
            // comparison: 0x20 or 0x10 for NET_ERROR, 0x800 or 0x400 for EMPTY, 0x200 or 0x100 for
            // NORMAL, and 0x80 or 0x40 for LOADING.
            if((dirtyFlags & 0xaL) != 0) {
                if(statusNetError) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(statusEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(statusNormal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // At most one comparison can be true because mStatus holds a single value; a null
                // status leaves all four false.
                if(statusNetError) {
                    statusNetErrorAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE = true;
                }
                if(statusEmpty) {
                    statusEmptyAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONE = true;
                }
                if(statusNormal) {
                    statusNormalAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE = true;
                }
                if(statusLoading) {
                    statusLoadingAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE = true;
                }
                // Example: with LOADING, only the loading flag is true, so the loading container
                // gets VISIBLE and the other three get GONE.
                statusNetErrorAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLEInt8OrInt0 = ((statusNetErrorAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusEmptyAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0 = ((statusEmptyAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusNormalAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0 = ((statusNormalAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusLoadingAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0 = ((statusLoadingAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Slot 2 is the empty container, slot 3 the loading one, slot 4 the network error one, and
        // the list shows only for NORMAL. A null status, or any value other than these four,
        // leaves all four gone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(statusEmptyAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0);
            this.mboundView3.setVisibility(statusLoadingAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0);
            this.mboundView4.setVisibility(statusNetErrorAndroidViewVisibilityViewGONEAndroidViewVisibilityViewVISIBLEInt8OrInt0);
            this.rvDynamicView.setVisibility(statusNormalAndroidViewVisibilityViewVISIBLEAndroidViewVisibilityViewGONEInt8OrInt0);
        }
        // The included bindings are handed on after the visibilities are applied, whatever this
        // binding's own flags were.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(errorLayout);
    }
}
