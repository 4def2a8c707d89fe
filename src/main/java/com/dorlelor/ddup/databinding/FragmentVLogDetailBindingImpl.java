/*
 * Builds the vlog page binding from an inflated root. mapBindings walks the tree and fills a
 * 17-slot array: the root goes at index 0 and each id in sViewsWithIds goes at its listed index.
 * The constructor then casts those slots into the base class fields. With no expressions in the
 * layout, the only rebinding state is the dirty flag, set to 0x1 by invalidateAll and cleared by
 * executeBindings.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binds views only: no variables and nothing to apply when rebinding.
 */
public class FragmentVLogDetailBindingImpl extends FragmentVLogDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 16 must stay in step with the casts in the constructor; for example,
        // R.id.iv_like maps to 15, which becomes ivLike.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.video_click_view, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.iv_dynamic_play, 4);
        sViewsWithIds.put(R.id.ll_bottom_bar, 5);
        sViewsWithIds.put(R.id.ll_dynamic_message, 6);
        sViewsWithIds.put(R.id.tv_dynamic_text, 7);
        sViewsWithIds.put(R.id.et_dynamic_text, 8);
        sViewsWithIds.put(R.id.tv_expand_btn, 9);
        sViewsWithIds.put(R.id.sb_progress, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.tv_share_num, 12);
        sViewsWithIds.put(R.id.iv_unlike, 13);
        sViewsWithIds.put(R.id.tv_unlike_num, 14);
        sViewsWithIds.put(R.id.iv_like, 15);
        sViewsWithIds.put(R.id.tv_like_num, 16);
    }
    public long mDirtyFlags = -1L;

    public FragmentVLogDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest index, 16, plus one for the root at index 0; adding an id past 16
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentVLogDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by index, so the argument order follows the base constructor's
        // parameters, not the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        // The root is clRoot itself, so no separate mboundView0 field is kept and its tag is
        // cleared through clRoot.
        this.clRoot.setTag(null);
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
        boolean variableSet = true;
            // Accepts any id, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that happens; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
