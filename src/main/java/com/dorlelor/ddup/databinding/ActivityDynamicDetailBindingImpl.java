/*
 * Wires up the post viewer layout and keeps the count and share button in step with isUserHome and
 * isCurrentUser. Each setter sets its own dirty bit, 0x1L for isCurrentUser and 0x2L for
 * isUserHome, while invalidateAll sets 0x4L. executeBindings copies and clears the bits under the
 * lock, then recomputes only the views whose inputs are among the set bits. Unset or null inputs
 * unbox to false.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * The count shows only for a user home list. The share button hides when that list is the current
 * user's own, whose posts may still be under review.
 */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id and go into slots 3 to 6. The count text and share button sit
        // in slots 1 and 2, found through binding tags.
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.vp_dynamic_list_pages, 4);
        sViewsWithIds.put(R.id.fl_title_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the two bound views are cleared after mapping, so they are free for other
        // use.
        this.tvCount.setTag(null);
        this.ivShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 17 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (6 == variableId) {
            setIsCurrentUser((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsUserHome((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCurrentUser(@Nullable java.lang.Boolean IsCurrentUser) {
        this.mIsCurrentUser = IsCurrentUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIsUserHome(@Nullable java.lang.Boolean IsUserHome) {
        this.mIsUserHome = IsUserHome;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCurrentUser = mIsCurrentUser;
        java.lang.Boolean isUserHome = mIsUserHome;
        int isUserHomeVisibleVisibility = 0;
        int ownListShareVisibility = 0;

        // The count depends only on isUserHome, so it is guarded by mask 0x6L (isUserHome or full
        // invalidate). A change to isCurrentUser alone skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset isUserHome hides the count.
            isUserHomeVisibleVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isUserHome)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The share button reads both inputs, so any of the three bits triggers its update.
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isUserHome true and isCurrentUser true gives GONE. isUserHome true with
            // isCurrentUser null unboxes to true and false, giving VISIBLE. isUserHome false gives
            // VISIBLE whatever isCurrentUser holds.
            ownListShareVisibility = ((!(androidx.databinding.ViewDataBinding.safeUnbox(isUserHome) && androidx.databinding.ViewDataBinding.safeUnbox(isCurrentUser))) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCount.setVisibility(isUserHomeVisibleVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivShare.setVisibility(ownListShareVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCurrentUser
        flag 1 (0x2L): isUserHome
        flag 2 (0x4L): null
    flag mapping end*/
}
