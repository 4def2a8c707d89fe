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

/**
 * Binds a layout with no variables. The views are resolved once, and rebinding only clears the
 * dirty flag.
 */
public class HolderHomeImageDynamicBindingImpl extends HolderHomeImageDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nineteen view ids fill slots 1 to 19. Slot 0 is the ConstraintLayout root, set
        // separately below.
        sViewsWithIds.put(2131296729, 1);
        sViewsWithIds.put(2131296651, 2);
        sViewsWithIds.put(2131297229, 3);
        sViewsWithIds.put(2131297358, 4);
        sViewsWithIds.put(2131297344, 5);
        sViewsWithIds.put(2131297218, 6);
        sViewsWithIds.put(2131297163, 7);
        sViewsWithIds.put(2131296981, 8);
        sViewsWithIds.put(2131296837, 9);
        sViewsWithIds.put(2131297335, 10);
        sViewsWithIds.put(2131297312, 11);
        sViewsWithIds.put(2131296708, 12);
        sViewsWithIds.put(2131297320, 13);
        sViewsWithIds.put(2131296641, 14);
        sViewsWithIds.put(2131297193, 15);
        sViewsWithIds.put(2131296726, 16);
        sViewsWithIds.put(2131297357, 17);
        sViewsWithIds.put(2131296679, 18);
        sViewsWithIds.put(2131297249, 19);
    }
    /**
     * All bits set means a fresh instance reports pending bindings until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HolderHomeImageDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 covers the root in slot 0 plus the nineteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HolderHomeImageDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivLike
        // takes slot 18 and ivUserIcon takes slot 1.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only resets the flag since no
        // variables exist.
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
