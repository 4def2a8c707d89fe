/*
 * Binds the player layout. mapBindings fills an 18-slot array from the id table and from two views
 * reached by tag, the root drawer and the guide layer at slot 1. The constructor casts the slots
 * into the base fields and keeps the guide layer as mboundView1. setIsGuideMode sets a dirty bit,
 * and executeBindings turns the flag into that layer's visibility; no other view is changed by
 * binding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * The guide layer is visible only in guide mode.
 */
public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slot 0 is the drawer root and slot 1 the guide layer, both
        // found by tag. The highest slot is 17, hence an array size of 18.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.ll_brightness, 3);
        sViewsWithIds.put(R.id.iv_brightness_progress, 4);
        sViewsWithIds.put(R.id.pb_brightness_progress, 5);
        sViewsWithIds.put(R.id.ll_volume, 6);
        sViewsWithIds.put(R.id.iv_volume_progress, 7);
        sViewsWithIds.put(R.id.pb_volume_progress, 8);
        sViewsWithIds.put(R.id.tv_seek_progress, 9);
        sViewsWithIds.put(R.id.iv_iknown, 10);
        sViewsWithIds.put(R.id.fl_drawer, 11);
        sViewsWithIds.put(R.id.ll_side_menu, 12);
        sViewsWithIds.put(R.id.ll_video_feedback, 13);
        sViewsWithIds.put(R.id.ll_report_video, 14);
        sViewsWithIds.put(R.id.fl_feedback, 15);
        sViewsWithIds.put(R.id.fl_speed, 16);
        sViewsWithIds.put(R.id.fl_share, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.dorlelor.ddup.ui.widget.MyPlayerView) bindings[2]
            );
        // The guide layer at slot 1 is not a base field, so it is kept here for executeBindings to
        // set its visibility.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.dlRoot.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full invalidate. Because executeBindings tests 0x3, the first
                // pass sets the layer's visibility even if setIsGuideMode was never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, the id that setIsGuideMode notifies. Other ids return false.
        if (10 == variableId) {
            setIsGuideMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGuideMode(@Nullable java.lang.Boolean IsGuideMode) {
        this.mIsGuideMode = IsGuideMode;
        synchronized(this) {
            // OR-ing keeps a waiting 0x2 bit, so a full invalidate is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setter after this point marks a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGuideMode = mIsGuideMode;
        int isGuideModeVisibleVisibility = 0;

        // Example: setIsGuideMode(true) leaves the flags at 0x1, which passes the 0x3 mask, and
        // safeUnbox(true) gives VISIBLE. With null or false the layer is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            isGuideModeVisibleVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isGuideMode)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(isGuideModeVisibleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isGuideMode
        flag 1 (0x2L): null
    flag mapping end*/
}
