/*
 * Concrete study-center binding that shows at most one of four panels for the current Status.
 * mapBindings fills 32 slots from the include table (slots 5–7) and the id table (8–31). The
 * constructor casts those slots into fields, registers the three included bindings as children and
 * calls invalidateAll. setStatus and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits, compares the status with four constants,
 * sets the panel visibilities and runs the included bindings.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

public class ActivityStudyCenterBindingImpl extends ActivityStudyCenterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * The loading include's binding, taken from slot 7; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings forward to it together with the other two includes.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;
    /**
     * Slot 4 holds the normal content container, which is shown only when the status is NORMAL.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView4;

    /**
     * Bit 0x4 marks a status change and bit 0x8 a full invalidation, and executeBindings tests the
     * two together as 0xc. The starting value of -1 sets every bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each call names the slot of the containing view and the slot for its include.
        // network_error inside slot 1 goes to slot 5, not_login inside slot 2 to slot 6, and
        // loading inside slot 3 to slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"network_error"},
            new int[] {5},
            new int[] {com.dorlelor.baseapp.R.layout.network_error});
        sIncludes.setIncludes(2, 
            new String[] {"not_login"},
            new int[] {6},
            new int[] {com.dorlelor.baseapp.R.layout.not_login});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {7},
            new int[] {com.dorlelor.ddup.R.layout.loading});
        // Views that have ids but no expressions get slots 8–31, and the constructor casts each
        // one back from that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.cl_time_card, 11);
        sViewsWithIds.put(R.id.view_dot_aim, 12);
        sViewsWithIds.put(R.id.view_dot_practice, 13);
        sViewsWithIds.put(R.id.view_line_aim, 14);
        sViewsWithIds.put(R.id.view_line_practice, 15);
        sViewsWithIds.put(R.id.tv_today_time, 16);
        sViewsWithIds.put(R.id.tv_total_practice, 17);
        sViewsWithIds.put(R.id.tv_seq_time, 18);
        sViewsWithIds.put(R.id.tv_practice_tips, 19);
        sViewsWithIds.put(R.id.tv_acc_time, 20);
        sViewsWithIds.put(R.id.tv_choose_course, 21);
        sViewsWithIds.put(R.id.tv_today_aim, 22);
        sViewsWithIds.put(R.id.tv_study_status, 23);
        sViewsWithIds.put(R.id.iv_triangle, 24);
        sViewsWithIds.put(R.id.tv_go_choose_lesson, 25);
        sViewsWithIds.put(R.id.magic_indicator, 26);
        sViewsWithIds.put(R.id.vp_study_plans, 27);
        sViewsWithIds.put(R.id.fl_title_bar, 28);
        sViewsWithIds.put(R.id.iv_back, 29);
        sViewsWithIds.put(R.id.tv_study_center_title, 30);
        sViewsWithIds.put(R.id.view_header_line, 31);
    }


    public ActivityStudyCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public ActivityStudyCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot: llLoading, llNetworkError and llNotLogin come from slots
        // 3, 1 and 2, the nested bindings from 5 and 6, and the remaining views from 8–31.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[26]
            , (com.dorlelor.baseapp.databinding.NotLoginBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            );
        // The included bindings are linked to this one as their container before invalidateAll
        // runs, because invalidateAll and later passes reach into them.
        setContainedBinding(this.errorLayout);
        this.llLoading.setTag(null);
        this.llNetworkError.setTag(null);
        this.llNotLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.notLoginContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x8 loses no pending work, because 0x8 alone triggers
                // the 0xc recompute. Each include is then invalidated before a single rebind is
                // requested.
                mDirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        notLoginContent.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the three includes has work pending, and stops at
        // the first one that does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (notLoginContent.hasPendingBindings()) {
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
        // Property id 28 is the status variable. Any other id leaves the state unchanged and
        // returns false; a value of another type fails the cast.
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
        // Stores the value and then sets bit 0x4 under the lock; no view is touched until
        // executeBindings runs after requestRebind.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include so that their data follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.notLoginContent.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is ignored.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setStatus that arrives during this pass sets
        // a fresh bit and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;
        int statusLoadingVisibility = 0;
        int statusNetErrorVisibility = 0;
        int statusNotLoginVisibility = 0;
        int statusNormalVisibility = 0;

        // 0xc is 0x4 | 0x8, so the values are recomputed only when the status changed or
        // everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                // read status == NET_ERROR
                boolean statusNetError = (status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR);
                // read status == NOT_LOGIN
                boolean statusNotLogin = (status) == (com.dorlelor.baseapp.data.enums.Status.NOT_LOGIN);
                // read status == NORMAL
                boolean statusNormal = (status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL);
                // read status == LOADING
                boolean statusLoading = (status) == (com.dorlelor.baseapp.data.enums.Status.LOADING);
        // Each pair of bits records one comparison's result in the local copy only: 0x20/0x10 for
        // NET_ERROR, 0x800/0x400 for NOT_LOGIN, 0x200/0x100 for NORMAL and 0x80/0x40 for LOADING.
        if((dirtyFlags & 0xcL) != 0) {
            if(statusNetError) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(statusNotLogin) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(statusNormal) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(statusLoading) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // each panel is shown only for its own status
            statusNetErrorVisibility = statusNetError ?  android.view.View.VISIBLE : android.view.View.GONE;
            // For example, NOT_LOGIN makes llNotLogin VISIBLE and the other three GONE. A null
            // status matches no constant, so all four become GONE.
            statusNotLoginVisibility = statusNotLogin ?  android.view.View.VISIBLE : android.view.View.GONE;
            statusNormalVisibility = statusNormal ?  android.view.View.VISIBLE : android.view.View.GONE;
            statusLoadingVisibility = statusLoading ?  android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Under any other flags the panels keep the visibility set by the previous pass.
        if ((dirtyFlags & 0xcL) != 0) {

            this.llLoading.setVisibility(statusLoadingVisibility);
            this.llNetworkError.setVisibility(statusNetErrorVisibility);
            this.llNotLogin.setVisibility(statusNotLoginVisibility);
            this.mboundView4.setVisibility(statusNormalVisibility);
        }
        // The included bindings run after this layout's panels are set, and each applies its own
        // pending changes.
        executeBindingsOn(errorLayout);
        executeBindingsOn(notLoginContent);
        executeBindingsOn(mboundView3);
    }
}
