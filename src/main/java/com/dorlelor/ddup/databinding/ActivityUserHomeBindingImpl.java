/*
 * Binds the user home screen, which nests two included layouts: network_error inside the
 * FrameLayout at slot 2 and loading inside the one at slot 3. mapBindings fills a 31-slot array
 * from the include table, the id table and tagged views, and the constructor gives most slots to
 * the base class and keeps five as its own fields. The status setter sets a dirty bit, and
 * executeBindings turns the status into five visibilities. Every invalidate, pending check,
 * lifecycle owner and rebind pass is also carried to the two included bindings, so they stay in
 * step with this one.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * Shows one of four states by the status value: the user page (NORMAL), the loading page (LOADING),
 * the network error page (NET_ERROR) or the cancelled-user picture (EMPTY). The second back button
 * shows whenever the page itself is hidden.
 */
public class ActivityUserHomeBindingImpl extends ActivityUserHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 is the whole bindings array: slot 0 for the root and slots up to 30 for the
        // views and included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Registers the FrameLayout at slot 2 as the parent of the network_error layout and puts
        // that included binding at slot 6, where the constructor reads it.
        sIncludes.setIncludes(2,
            new String[] {"network_error"},
            new int[] {6},
            new int[] {R.layout.network_error});
        // The loading layout sits inside the FrameLayout at slot 3, and its binding goes to slot
        // 7, which becomes mboundView7.
        sIncludes.setIncludes(3,
            new String[] {"loading"},
            new int[] {7},
            new int[] {R.layout.loading});
        // Slots 1 to 5 are left out because those views carry binding expressions and are reached
        // by tag. Slots 6 and 7 come from the include table instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.iv_user_icon, 11);
        sViewsWithIds.put(R.id.tv_focus_btn, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_user_sign, 14);
        sViewsWithIds.put(R.id.tv_praise_count, 15);
        sViewsWithIds.put(R.id.tv_praise, 16);
        sViewsWithIds.put(R.id.tv_attention_count, 17);
        sViewsWithIds.put(R.id.tv_attention, 18);
        sViewsWithIds.put(R.id.tv_fans_count, 19);
        sViewsWithIds.put(R.id.tv_fans, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.magic_indicator, 22);
        sViewsWithIds.put(R.id.vp_user_page, 23);
        sViewsWithIds.put(R.id.fl_title_bar, 24);
        sViewsWithIds.put(R.id.cl_top, 25);
        sViewsWithIds.put(R.id.space_toolbar_left, 26);
        sViewsWithIds.put(R.id.iv_user_icon_top, 27);
        sViewsWithIds.put(R.id.tv_title_name, 28);
        sViewsWithIds.put(R.id.tv_focus_top_btn, 29);
        sViewsWithIds.put(R.id.iv_back, 30);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The coordinator that holds the user page, visible only for NORMAL.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Parent of the included network error layout, visible only for NET_ERROR.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    /**
     * Parent of the included loading layout, visible only for LOADING.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    /**
     * The included loading binding from slot 7. It is handled as a child binding, so invalidates,
     * pending checks, lifecycle owners and rebind passes reach it too.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView7;

    public ActivityUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[22]
            , (android.widget.Space) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView7 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[7];
        // Marks both included bindings as contained in this one, so a rebind they request goes
        // through this binding.
        setContainedBinding(this.mboundView7);
        setContainedBinding(this.errorLayout);
        // These views and the two status images were found by their binding tags, which are
        // cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.ivUserCanceled.setTag(null);
        this.ivBackEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts with only the invalidate bit 0x2. executeBindings tests 0x3, so the first
                // pass sets all five visibilities even before any status is set.
                mDirtyFlags = 0x2L;
        }
        // The included layouts keep their own dirty flags, so they are invalidated explicitly.
        // Without this they would not redraw on a full invalidate.
        this.errorLayout.invalidateAll();
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, since both are bound
        // during this binding's pass.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted, the id that setStatus notifies. The value is cast to Status, so
        // passing another type for that id throws ClassCastException, while other ids return
        // false.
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
            // OR-ing keeps a waiting 0x2 bit, so a status change does not drop a full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both included layouts observe with this screen's
        // lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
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
        int statusNetErrorVisibility = 0;
        int statusLoadingVisibility = 0;
        int statusEmptyVisibility = 0;
        int statusEmptyNetErrorLoadingVisibility = 0;

        // Worked cases: LOADING makes mboundView3 and ivBackEmpty VISIBLE and the other three
        // GONE, while NORMAL shows only mboundView1. A null status matches no constant, so all
        // five become GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            statusNormalVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NORMAL)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusNetErrorVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusLoadingVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            statusEmptyVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.EMPTY)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // ivBackEmpty follows all three non-NORMAL states together, so it shows beside
            // whichever of the error, loading or cancelled views is visible.
            statusEmptyNetErrorLoadingVisibility = (((status) == (com.dorlelor.baseapp.data.enums.Status.EMPTY) || (status) == (com.dorlelor.baseapp.data.enums.Status.NET_ERROR) || (status) == (com.dorlelor.baseapp.data.enums.Status.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(statusNormalVisibility);
            this.mboundView2.setVisibility(statusNetErrorVisibility);
            this.mboundView3.setVisibility(statusLoadingVisibility);
            this.ivUserCanceled.setVisibility(statusEmptyVisibility);
            this.ivBackEmpty.setVisibility(statusEmptyNetErrorLoadingVisibility);
        }
        // The included bindings run after this binding's own views on every pass, whatever this
        // binding's dirty flags are.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.mboundView7);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
