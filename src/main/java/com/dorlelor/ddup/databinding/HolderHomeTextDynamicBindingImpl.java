/*
 * Supplies the concrete binding for the text post layout, which has no variables. The static map
 * places eighteen view ids in slots 1 to 18. mapBindings fills a nineteen-slot array with the root
 * ConstraintLayout at slot 0, and the second constructor casts each slot into the parent's view
 * parameters. mDirtyFlags only tracks whether a pass is pending, and executeBindings clears it
 * without changing a view.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class HolderHomeTextDynamicBindingImpl extends HolderHomeTextDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indices into the mapBindings array; there is no RecyclerView entry, so
        // ll_topic takes slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.iv_four_top, 2);
        sViewsWithIds.put(R.id.tv_focus_btn, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_dynamic_text, 6);
        sViewsWithIds.put(R.id.tv_all_content, 7);
        sViewsWithIds.put(R.id.ll_topic, 8);
        sViewsWithIds.put(R.id.tv_tag_name, 9);
        sViewsWithIds.put(R.id.tv_see_num, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.tv_share_num, 12);
        sViewsWithIds.put(R.id.iv_comment, 13);
        sViewsWithIds.put(R.id.tv_comment_num, 14);
        sViewsWithIds.put(R.id.iv_unlike, 15);
        sViewsWithIds.put(R.id.tv_unlike_num, 16);
        sViewsWithIds.put(R.id.iv_like, 17);
        sViewsWithIds.put(R.id.tv_like_num, 18);
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HolderHomeTextDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the root plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public HolderHomeTextDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: for example, ivLike is cast from slot 17
        // (iv_like), llTopic from slot 8 and tvLikeNum from slot 18.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[17]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this binding uses; any nonzero value reads as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, since no view is bound to an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
