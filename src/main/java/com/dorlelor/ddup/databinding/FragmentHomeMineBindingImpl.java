/*
 * Binds the user's own page, rooted at a NestedScrollView. The constructor maps 15 slots, hands
 * the 14 views found by id to the parent, keeps the root, attaches itself to the root and calls
 * invalidateAll. No variables or observed fields exist, so each rebind just clears the dirty flag.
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
public class FragmentHomeMineBindingImpl extends FragmentHomeMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are found by id; slot 0, the root, has no entry, which is why mapBindings
        // gets 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.ll_my_dynamic, 4);
        sViewsWithIds.put(R.id.ll_my_work, 5);
        sViewsWithIds.put(R.id.ll_my_like, 6);
        sViewsWithIds.put(R.id.ll_my_focus, 7);
        sViewsWithIds.put(R.id.ll_my_fans, 8);
        sViewsWithIds.put(R.id.ll_my_sign, 9);
        sViewsWithIds.put(R.id.ll_message_center, 10);
        sViewsWithIds.put(R.id.ll_study_center, 11);
        sViewsWithIds.put(R.id.ll_feedback, 12);
        sViewsWithIds.put(R.id.ll_parent_monitor, 13);
        sViewsWithIds.put(R.id.ll_setting, 14);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The value -1 marks everything pending; invalidateAll in the constructor sets it to 0x1 and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentHomeMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters, not slot order: the first
        // argument is slot 2 (iv_user_icon) and the second is slot 12 (ll_feedback). Swapping two
        // would hand a view to the wrong field without a cast error, since most are LinearLayouts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it for
        // later lookup.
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
        boolean variableSet = true;
            // Any id is reported as set, though nothing is stored.
            return variableSet;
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
}
