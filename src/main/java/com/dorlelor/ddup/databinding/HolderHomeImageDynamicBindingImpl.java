/*
 * Supplies the concrete binding for the image post layout, which has no variables. The static map
 * gives nineteen view ids the slots 1 to 19. mapBindings returns a twenty-slot array with the root
 * ConstraintLayout at slot 0, and the second constructor casts each slot to the matching parent
 * parameter. The dirty flag only records that a pass is pending; executeBindings clears it and
 * changes no view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

public class HolderHomeImageDynamicBindingImpl extends HolderHomeImageDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot values are indices into the mapBindings array, and 0 is kept for the root.
        // rv_image_view takes slot 8 here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.iv_four_top, 2);
        sViewsWithIds.put(R.id.tv_focus_btn, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_dynamic_text, 6);
        sViewsWithIds.put(R.id.tv_all_content, 7);
        sViewsWithIds.put(R.id.rv_image_view, 8);
        sViewsWithIds.put(R.id.ll_topic, 9);
        sViewsWithIds.put(R.id.tv_tag_name, 10);
        sViewsWithIds.put(R.id.tv_see_num, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.tv_share_num, 13);
        sViewsWithIds.put(R.id.iv_comment, 14);
        sViewsWithIds.put(R.id.tv_comment_num, 15);
        sViewsWithIds.put(R.id.iv_unlike, 16);
        sViewsWithIds.put(R.id.tv_unlike_num, 17);
        sViewsWithIds.put(R.id.iv_like, 18);
        sViewsWithIds.put(R.id.tv_like_num, 19);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HolderHomeImageDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the root plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HolderHomeImageDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example, the ivLike
        // parameter gets slot 18 (iv_like), rvImageView gets slot 8 and tvLikeNum gets slot 19.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[18]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, and here only meaningful, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 is enough to make hasPendingBindings true until the pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last pass.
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
        // No observable fields are tracked, so changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, because no view property is bound to an expression.
            mDirtyFlags = 0;
        }
    }
}
