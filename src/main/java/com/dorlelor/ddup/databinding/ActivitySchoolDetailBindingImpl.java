/*
 * Finds the school detail views and maps photoCount and status onto visibilities. There are two
 * included layouts, network_error and loading, and each has its own binding. This binding forwards
 * invalidation, pending checks, lifecycle owner and rebinding to both of them. The dirty bits are
 * 0x1 for photoCount, 0x2 for status and 0x4 for a full refresh. executeBindings tests mask 0x5
 * for the photo slots and mask 0x6 for the containers, so each setter redraws only its own views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * Shows the page (NORMAL), the loading page (LOADING) or the network error page (NET_ERROR); the
 * photo slots up to photoCount are visible.
 */
public class ActivitySchoolDetailBindingImpl extends ActivitySchoolDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 34 is the slot count. The error layout goes into slot 4 inside container slot 2; the
        // loading layout goes into slot 5 inside container slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(2,
            new String[] {"network_error"},
            new int[] {4},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(3,
            new String[] {"loading"},
            new int[] {5},
            new int[] {R.layout.loading});
        // Slots 0 to 5 are the root, the scroll view, the two containers and the two included
        // bindings; listed ids start at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_school_top_image, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.iv_school_icon, 8);
        sViewsWithIds.put(R.id.tv_school_name, 9);
        sViewsWithIds.put(R.id.tv_school_type, 10);
        sViewsWithIds.put(R.id.rv_tag_list, 11);
        sViewsWithIds.put(R.id.ll_school_link, 12);
        sViewsWithIds.put(R.id.ll_admission_office, 13);
        sViewsWithIds.put(R.id.view_link_split, 14);
        sViewsWithIds.put(R.id.ll_school_web, 15);
        sViewsWithIds.put(R.id.cl_school_album, 16);
        sViewsWithIds.put(R.id.tv_album_next, 17);
        sViewsWithIds.put(R.id.iv_album_next, 18);
        sViewsWithIds.put(R.id.iv_photo1, 19);
        sViewsWithIds.put(R.id.iv_photo2, 20);
        sViewsWithIds.put(R.id.iv_photo5, 21);
        sViewsWithIds.put(R.id.iv_photo3, 22);
        sViewsWithIds.put(R.id.iv_photo4, 23);
        sViewsWithIds.put(R.id.tv_photo_count, 24);
        sViewsWithIds.put(R.id.tv_ask_next, 25);
        sViewsWithIds.put(R.id.iv_ask_next, 26);
        sViewsWithIds.put(R.id.rv_ask_list, 27);
        sViewsWithIds.put(R.id.cl_school_vlog, 28);
        sViewsWithIds.put(R.id.tv_vlog_next, 29);
        sViewsWithIds.put(R.id.iv_vlog_next, 30);
        sViewsWithIds.put(R.id.rv_vlog_list, 31);
        sViewsWithIds.put(R.id.iv_back, 32);
        sViewsWithIds.put(R.id.iv_share, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView5;

    public ActivitySchoolDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must match the one given to IncludedLayouts, or the include slots would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivitySchoolDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters. Note that the photo slots map as photo1=19,
        // photo2=20, photo3=22, photo4=23, photo5=21.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        // The included loading binding has no base field, so it is kept only here.
        this.mboundView5 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[5];
        // Registers both included bindings as children so that rebinding and lifecycle events
        // reach them.
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.errorLayout);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, so the first pass after construction sets every photo
                // slot and every container. The included bindings are invalidated as well.
                mDirtyFlags = 0x4L;
        }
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
        // A pending pass in either included layout counts as pending here too.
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
        // The id matches the one setPhotoCount passes to notifyPropertyChanged; for any other id,
        // false is returned.
        if (22 == variableId) {
            setPhotoCount((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoCount(@Nullable java.lang.Integer PhotoCount) {
        this.mPhotoCount = PhotoCount;
        synchronized(this) {
            // OR keeps any status change that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // OR keeps any photo change that is already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads are taken after the flags are cleared, so a setter running meanwhile sets its bit
        // again and another pass follows.
        java.lang.Integer photoCount = mPhotoCount;
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int statusNormalVisibility = 0;
        int statusNetErrorVisibility = 0;
        int statusLoadingVisibility = 0;
        int photoCount1Visibility = 0;
        int photoCount2Visibility = 0;
        int photoCount3Visibility = 0;
        int photoCount4Visibility = 0;
        int photoCount5Visibility = 0;

        // Exactly one container is VISIBLE for a known status: for example, LOADING shows the
        // loading container and hides the scroll view and the error container.
        if ((dirtyFlags & 0x6L) != 0) {
            statusNormalVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusNetErrorVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusLoadingVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, photoCount 3 gives slots 1 to 3 VISIBLE and slots 4 and 5 GONE. A null
        // count is unboxed to 0, so all five are GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            photoCount1Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(photoCount) >= 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            photoCount2Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(photoCount) >= 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            photoCount3Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(photoCount) >= 3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            photoCount4Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(photoCount) >= 4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            photoCount5Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(photoCount) >= 5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The scroll view holds the page content, and the two FrameLayouts hold the included error
        // and loading layouts.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(statusNormalVisibility);
            this.mboundView2.setVisibility(statusNetErrorVisibility);
            this.mboundView3.setVisibility(statusLoadingVisibility);
        }
        // The photo views are written only when the count or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivPhoto1.setVisibility(photoCount1Visibility);
            this.ivPhoto2.setVisibility(photoCount2Visibility);
            this.ivPhoto3.setVisibility(photoCount3Visibility);
            this.ivPhoto4.setVisibility(photoCount4Visibility);
            this.ivPhoto5.setVisibility(photoCount5Visibility);
        }
        // Runs the included bindings' own passes after this one, so their views update in the same
        // frame.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.mboundView5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoCount
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
}
