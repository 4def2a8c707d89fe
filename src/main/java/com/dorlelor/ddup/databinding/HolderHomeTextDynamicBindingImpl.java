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

/**
 * Binds a layout with no variables. Views are looked up once, and rebinding only clears the dirty
 * flag.
 */
public class HolderHomeTextDynamicBindingImpl extends HolderHomeTextDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eighteen view ids fill slots 1 to 18. Slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(2131296729, 1);
        sViewsWithIds.put(2131296651, 2);
        sViewsWithIds.put(2131297229, 3);
        sViewsWithIds.put(2131297358, 4);
        sViewsWithIds.put(2131297344, 5);
        sViewsWithIds.put(2131297218, 6);
        sViewsWithIds.put(2131297163, 7);
        sViewsWithIds.put(2131296837, 8);
        sViewsWithIds.put(2131297335, 9);
        sViewsWithIds.put(2131297312, 10);
        sViewsWithIds.put(2131296708, 11);
        sViewsWithIds.put(2131297320, 12);
        sViewsWithIds.put(2131296641, 13);
        sViewsWithIds.put(2131297193, 14);
        sViewsWithIds.put(2131296726, 15);
        sViewsWithIds.put(2131297357, 16);
        sViewsWithIds.put(2131296679, 17);
        sViewsWithIds.put(2131297249, 18);
    }
    /**
     * All bits set keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HolderHomeTextDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 covers the root plus the eighteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public HolderHomeTextDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivLike
        // takes slot 17 and llTopic takes slot 8.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x1 bit and schedules a rebind. executeBindings then just resets the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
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
