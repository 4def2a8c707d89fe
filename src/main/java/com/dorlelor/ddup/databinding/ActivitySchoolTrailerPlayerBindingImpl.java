/*
 * Binds the trailer player layout, rooted in a FrameLayout. mapBindings fills nine slots (the root
 * and eight views with ids), and the second constructor casts them into the base fields, including
 * MyPlayerView from slot 1. No data is bound, so mDirtyFlags holds a single bit: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it without touching views, and
 * hasPendingBindings reads it. Because it starts as all ones, the binding is pending until first
 * executed.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

public class ActivitySchoolTrailerPlayerBindingImpl extends ActivitySchoolTrailerPlayerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table order: video_view is 1, the brightness group takes 2 to 4, the
        // volume group 5 to 7 and the seek text 8.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.ll_brightness, 2);
        sViewsWithIds.put(R.id.iv_brightness_progress, 3);
        sViewsWithIds.put(R.id.pb_brightness_progress, 4);
        sViewsWithIds.put(R.id.ll_volume, 5);
        sViewsWithIds.put(R.id.iv_volume_progress, 6);
        sViewsWithIds.put(R.id.pb_volume_progress, 7);
        sViewsWithIds.put(R.id.tv_seek_progress, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivitySchoolTrailerPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySchoolTrailerPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is passed last because the base orders its parameters alphabetically, with
        // videoView after tvSeekProgress. A view at video_view that is not a MyPlayerView fails
        // this cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.dorlelor.ddup.ui.widget.MyPlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches the binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so no id is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
