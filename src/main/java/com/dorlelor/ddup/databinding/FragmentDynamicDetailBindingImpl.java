/*
 * Binds the dynamic-detail layout and drives the visibility of its video, page, message and
 * user-bar views from two variables, type and needHideUserBar. Each setter stores its value, ORs
 * its own dirty bit under the lock and schedules a rebind: 0x1 for type and 0x2 for
 * needHideUserBar. invalidateAll sets 0x4. executeBindings snapshots and clears the bits, then
 * recomputes a group only when its bit or the invalidate-all bit is set, so changing one variable
 * never touches the other group's views. setVariable routes id 29 to setType and id 20 to
 * setNeedHideUserBar.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class FragmentDynamicDetailBindingImpl extends FragmentDynamicDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 10 to 31. Slots 0 to 9 hold the views this class binds,
        // which are reached through the same array.
        sViewsWithIds.put(R.id.tv_content_test, 10);
        sViewsWithIds.put(R.id.ll_bottom_bar, 11);
        sViewsWithIds.put(R.id.ll_user_info, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.tv_dynamic_text, 14);
        sViewsWithIds.put(R.id.tv_expand_btn, 15);
        sViewsWithIds.put(R.id.et_dynamic_text, 16);
        sViewsWithIds.put(R.id.ll_topic, 17);
        sViewsWithIds.put(R.id.tv_tag_name, 18);
        sViewsWithIds.put(R.id.sb_progress, 19);
        sViewsWithIds.put(R.id.view_point, 20);
        sViewsWithIds.put(R.id.ll_share_like_unlike, 21);
        sViewsWithIds.put(R.id.iv_comment, 22);
        sViewsWithIds.put(R.id.tv_comment_num, 23);
        sViewsWithIds.put(R.id.iv_unlike, 24);
        sViewsWithIds.put(R.id.tv_unlike_num, 25);
        sViewsWithIds.put(R.id.iv_like, 26);
        sViewsWithIds.put(R.id.tv_like_num, 27);
        sViewsWithIds.put(R.id.ll_input, 28);
        sViewsWithIds.put(R.id.fl_content, 29);
        sViewsWithIds.put(R.id.iv_dynamic_play, 30);
        sViewsWithIds.put(R.id.tv_seek_progress, 31);
    }
    /**
     * The container in slot 5 has no field in the parent class. It is kept here because
     * executeBindings sets its visibility along with the video views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public FragmentDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots cover indices 0 through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 16 comes second because etDynamicText is the second view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[16]
            , (com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (android.view.View) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags of the ten views in slots 0 to 9; the views reached by id are left as
        // they are.
        this.clRoot.setTag(null);
        this.ivUserIcon.setTag(null);
        this.llDynamicMessage.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pbLoading.setTag(null);
        this.tvFocusBtn.setTag(null);
        this.tvUserName.setTag(null);
        this.videoClickView.setTag(null);
        this.videoView.setTag(null);
        this.vpDynamicPages.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every group dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it. 0x4 alone passes both the 0x5 and 0x6 masks,
                // so every bound view is refreshed and older bits are not needed.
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
        // Returns false for unknown ids. A value of the wrong type for 29 or 20 throws
        // ClassCastException from the cast.
        if (29 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setNeedHideUserBar((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Bit 0x1 limits the next pass to the type-driven views. Listeners of property 29 are
        // notified before the rebind is scheduled.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setNeedHideUserBar(@Nullable java.lang.Boolean NeedHideUserBar) {
        // Bit 0x2 limits the next pass to the three user-bar views. Listeners of property 20 are
        // notified.
        this.mNeedHideUserBar = NeedHideUserBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass sets a fresh
            // bit and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        java.lang.Boolean needHideUserBar = mNeedHideUserBar;
        boolean typeIsDynamic = false;
        boolean typeIsVideo = false;
        boolean hideUserBar = false;
        int llDynamicMessageVisibility = 0;
        int videoAreaVisibility = 0;
        int vpDynamicPagesVisibility = 0;
        int userBarVisibility = 0;

        // 0x5 is the type bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

                    // type 1 hides the message bar, type 3 shows the video views instead of the pages
                    typeIsDynamic = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
                    // safeUnbox maps a null type to 0, which matches neither case. Type 3 gives
                    // the message bar VISIBLE, the four video views VISIBLE and the pages GONE.
                    // Type 1 gives the message bar GONE, the video views GONE and the pages
                    // VISIBLE. Type 0, 2 or null leaves the message bar and pages VISIBLE and the
                    // video views GONE.
                    typeIsVideo = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (3);
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsDynamic) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsVideo) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                llDynamicMessageVisibility = ((typeIsDynamic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                videoAreaVisibility = ((typeIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vpDynamicPagesVisibility = ((typeIsVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is the needHideUserBar bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {

                    // A null Boolean unboxes to false, so the user bar shows until Boolean.TRUE is
                    // set.
                    hideUserBar = androidx.databinding.ViewDataBinding.safeUnbox(needHideUserBar);
            if((dirtyFlags & 0x6L) != 0) {
                if(hideUserBar) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                    userBarVisibility = ((hideUserBar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // ivUserIcon, tvFocusBtn and tvUserName always receive one shared visibility value.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivUserIcon.setVisibility(userBarVisibility);
            this.tvFocusBtn.setVisibility(userBarVisibility);
            this.tvUserName.setVisibility(userBarVisibility);
        }
        // mboundView5, pbLoading, videoClickView and videoView take the same value, so the video
        // area appears and disappears as a unit, always opposite to vpDynamicPages.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llDynamicMessage.setVisibility(llDynamicMessageVisibility);
            this.mboundView5.setVisibility(videoAreaVisibility);
            this.pbLoading.setVisibility(videoAreaVisibility);
            this.videoClickView.setVisibility(videoAreaVisibility);
            this.videoView.setVisibility(videoAreaVisibility);
            this.vpDynamicPages.setVisibility(vpDynamicPagesVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
