/*
 * Binds a teacher detail screen's layout to its views and switches which of three panels shows
 * from one bound status value. Construction maps the inflated view tree into a 26-slot array,
 * hands the typed views to the superclass, wraps the included network-error and loading layouts as
 * child bindings, then calls invalidateAll so the first pass draws everything. setStatus stores
 * the value and sets a dirty bit. executeBindings reads and clears the dirty bits under the object
 * lock, sets visibility on the error, loading and content panels, and then runs both child
 * bindings.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.umcrash.R;

public class ActivityTeacherDetailBindingImpl extends ActivityTeacherDetailBinding {

    /**
     * Describes the two included layouts: the network_error layout goes into container slot 2 and
     * gets its own binding in slot 4, and the loading layout goes into container slot 3 with its
     * binding in slot 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {4},
            new int[] {com.dorlelor.ddup.R.layout.network_error});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {5},
            new int[] {com.dorlelor.ddup.R.layout.loading});
        // Maps each view id in the layout to its slot in the bindings array, so mapBindings can
        // place views 6 through 25 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlelor.ddup.R.id.fl_title_bar, 6);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.iv_back, 7);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.iv_teacher_icon, 8);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_teacher_name_top, 9);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.iv_share, 10);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.iv_teacher_cover, 11);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.top_space, 14);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_teacher_name, 15);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_teacher_desc, 16);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_subject, 17);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.splid1, 18);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.space, 19);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_lesson_count, 20);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.space_top, 21);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_study_count, 22);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_buy_point_title, 23);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_amount, 24);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.rv_hot_courses, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container in slot 1 that holds the main content; executeBindings shows it only while
     * the status is NORMAL.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Child binding for the included loading layout; this class forwards invalidation, pending
     * checks, lifecycle owner and execution to it.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;

    public ActivityTeacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflated views are collected into an array of 26 entries, one per slot from 0 to 25,
        // using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityTeacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding. The rest are array slots cast
        // to the view types the superclass constructor expects, so a slot number that is out of
        // step with the tables above would fail with a ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.errorLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[5];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.netErrorLayout);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the panels get their first visibility
        // even if setStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It replaces the all-ones starting value, and
                // executeBindings accepts it through its 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        netErrorLayout.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so callers wait for the child
        // bindings as well as this one.
        if (netErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only one this binding accepts; any other id returns false and
        // changes nothing.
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
            // Bit 0x2 marks the status as changed. The field is written before the lock is taken,
            // and the rebind that follows picks up the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both child bindings so their own LiveData observers follow the same
        // lifecycle.
        netErrorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setStatus arriving during the
            // pass sets fresh bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        boolean statusNET_ERROR = false;
        boolean statusNORMAL = false;
        int viewVISIBLEViewGONE = 0;
        boolean statusLOADING = false;
        int statusLOADINGViewVISIBLEViewGONE = 0;
        int statusNORMALViewVISIBLEViewGONE = 0;
        // Runs when the status changed (0x2) or everything was invalidated (0x4). With NET_ERROR
        // the error panel becomes VISIBLE and the loading and content panels become GONE. With a
        // null status all three comparisons fail, so all three panels are GONE.
        if((dirtyFlags & 0x6L) != 0) {
            statusNET_ERROR = ((status == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR)));
            statusNORMAL = ((status == (com.dorlelor.baseapp.data.enums.Status.NORMAL)));
            statusLOADING = ((status == (com.dorlelor.baseapp.data.enums.Status.LOADING)));
            if((dirtyFlags & 0x6L) != 0) {
                if(statusNET_ERROR) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusNORMAL) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusLOADING) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            statusLOADINGViewVISIBLEViewGONE = ((statusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewVISIBLEViewGONE = ((statusNET_ERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusNORMALViewVISIBLEViewGONE = ((statusNORMAL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three visibilities are set together, so at most one panel is visible for any one
            // status value.
            this.errorLayout.setVisibility(viewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(statusLOADINGViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(statusNORMALViewVISIBLEViewGONE);
        }
        // The child bindings run last, after this binding has applied its own visibility changes.
        executeBindingsOn(netErrorLayout);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
