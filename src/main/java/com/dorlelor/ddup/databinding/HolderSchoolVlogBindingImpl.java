/*
 * Fills the vlog card binding's cover, caption and duration views from the inflated tree and
 * tracks whether a pass is pending. The one-view constructor has mapBindings collect the root plus
 * three ids into a four-slot array. The array constructor casts those slots into the parent's
 * fields and the LinearLayout root. invalidateAll sets mDirtyFlags and schedules a pass, and
 * executeBindings clears it because no data reaches the views.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binds a layout that declares no variables, so a rebind only clears the dirty flag. Views are
 * looked up once, in the constructor.
 */
public class HolderSchoolVlogBindingImpl extends HolderSchoolVlogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3 in the order cover, duration, content, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_video_duration, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    /**
     * -1 sets every bit, so the binding is pending before its first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public HolderSchoolVlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HolderSchoolVlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvContent takes slot 3 and tvVideoDuration slot 2, the reverse of their parameter order,
        // following the id registration above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared so that setRootTag can put this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty bit under the lock that guards every access to mDirtyFlags.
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
        // With nothing to bind, the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
