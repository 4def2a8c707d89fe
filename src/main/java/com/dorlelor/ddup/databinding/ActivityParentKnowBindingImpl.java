/*
 * Binds one screen's layout to a Status value, resolving its views and three included layouts
 * (network error, loading, empty) from the inflated root. Four containers each become VISIBLE only
 * when the status equals their own value, so the others are hidden. setStatus and invalidateAll
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings then takes
 * and clears those bits, applies the visibilities, and runs the included bindings. The included
 * bindings follow the parent for invalidation, pending checks and lifecycle owner.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.ddup.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.HolderEmptyItemBinding;
import com.dorlelor.baseapp.databinding.LoadingBinding;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityParentKnowBindingImpl extends ActivityParentKnowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 20 slots, the same count mapBindings is given. Containers at slots 2, 3
        // and 4 each host one include, whose binding object lands in slots 5, 6 and 7, the slots
        // the constructor casts to the included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {5},
            new int[] {R.layout.network_error});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sIncludes.setIncludes(4, 
            new String[] {"holder_empty_item"},
            new int[] {7},
            new int[] {R.layout.holder_empty_item});
        // Each id maps to a slot from 8 to 19 in the bindings array, and the constructor casts
        // every one of these slots to a fixed view type. A slot changed here must be changed in
        // those casts as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.fl_search, 10);
        sViewsWithIds.put(R.id.et_search, 11);
        sViewsWithIds.put(R.id.ll_collection, 12);
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.cl_banner, 16);
        sViewsWithIds.put(R.id.xb_banner_image, 17);
        sViewsWithIds.put(R.id.magic_indicator, 18);
        sViewsWithIds.put(R.id.vp_news_page, 19);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final CoordinatorLayout mboundView1;
    @NonNull
    public final FrameLayout mboundView2;
    @NonNull
    public final FrameLayout mboundView3;
    @NonNull
    public final FrameLayout mboundView4;

    /**
     * Starts with all bits set, until the constructor's invalidateAll replaces the value with
     * 0x10.
     */
    public long mDirtyFlags = -1L;

    public ActivityParentKnowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-slot array with the views and included
        // bindings found through sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityParentKnowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (HolderEmptyItemBinding) bindings[7]
            , (NetworkErrorBinding) bindings[5]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LoadingBinding) bindings[6]
            , (MagicIndicator) bindings[18]
            , (Toolbar) bindings[15]
            , (CollapsingToolbarLayout) bindings[14]
            , (ViewPager2) bindings[19]
            , (XBanner) bindings[17]
            );
        // Registers each included binding as a child of this one, so it is rebound and kept in
        // step with this binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate this view once the view has been captured in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last because it calls into the included bindings, which are only assigned by the
        // super call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. executeBindings tests 0x18 (0x10 | 0x8), so a full
                // refresh and a status change both trigger the visibility update.
                mDirtyFlags = 0x10L;
        }
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or any of the three included
            // bindings still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id used for the status variable. For any other id the method returns false,
        // telling the caller that the variable was not handled.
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
        // The field is written before the dirty bit is set, so a rebind triggered by this call
        // reads the new value.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the bindable status has changed, using the same
        // id 28 that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases are handled, so a change in an observed field never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setStatus call that arrives after this
        // point sets fresh bits and is applied in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;
        boolean statusEqualsNETERROR = false;
        boolean statusEqualsEMPTY = false;
        boolean statusEqualsNORMAL = false;
        boolean statusEqualsLOADING = false;
        int statusEqualsNETERROR1 = 0;
        int statusEqualsEMPTY1 = 0;
        int statusEqualsNORMAL1 = 0;
        int statusEqualsLOADING1 = 0;

        if ((dirtyFlags & 0x18L) != 0) {


                // A null status leaves all four comparisons false, so every container is set to
                // GONE.
                if (status != null) {
                    // read status == com.dorlelor.baseapp.data.enums.Status.NET_ERROR
                    statusEqualsNETERROR = (status) == (Status.NET_ERROR);
                    // read status.equals(EMPTY)
                    statusEqualsEMPTY = status.equals(Status.EMPTY);
                    // read status.equals(NORMAL)
                    statusEqualsNORMAL = status.equals(Status.NORMAL);
                    // read status.equals(LOADING)
                    statusEqualsLOADING = status.equals(Status.LOADING);
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusEqualsNETERROR) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusEqualsEMPTY) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusEqualsNORMAL) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(statusEqualsLOADING) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read status == NET_ERROR ? View.VISIBLE : View.GONE
                statusEqualsNETERROR1 = ((statusEqualsNETERROR) ? (View.VISIBLE) : (View.GONE));
                // read status.equals(EMPTY) ? View.VISIBLE : View.GONE
                statusEqualsEMPTY1 = ((statusEqualsEMPTY) ? (View.VISIBLE) : (View.GONE));
                // read status.equals(NORMAL) ? View.VISIBLE : View.GONE
                statusEqualsNORMAL1 = ((statusEqualsNORMAL) ? (View.VISIBLE) : (View.GONE));
                // read status.equals(LOADING) ? View.VISIBLE : View.GONE
                statusEqualsLOADING1 = ((statusEqualsLOADING) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: with status LOADING only statusEqualsLOADING is true, so mboundView3
            // becomes VISIBLE while mboundView1, mboundView2 and mboundView4 become GONE.
            this.mboundView1.setVisibility(statusEqualsNORMAL1);
            this.mboundView2.setVisibility(statusEqualsNETERROR1);
            this.mboundView3.setVisibility(statusEqualsLOADING1);
            this.mboundView4.setVisibility(statusEqualsEMPTY1);
        }
        // The included layouts are bound after this binding's own visibility changes.
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(emptyLayout);
    }
}
