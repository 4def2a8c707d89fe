/*
 * Drives the update popup's later controls from isForce. setIsForce stores the value, sets dirty
 * bit 0x1, notifies property listeners and requests a rebind. executeBindings later reads and
 * clears the bits, then applies one visibility to both views. Bit 0x2 stands for a full rebind;
 * invalidateAll sets it from the constructor, so the first pass applies visibility even before
 * isForce is set.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * A forced update hides the later button and the do-not-remind check.
 */
public class DialogUpdateWindowBindingImpl extends DialogUpdateWindowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views found by id are listed. Slots 1 and 2, ivSelect and tvNextTimeSay,
        // carry bound visibility, and mapBindings locates them through their layout tags instead,
        // which makes six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_app_version, 3);
        sViewsWithIds.put(R.id.pop_update_notification_content, 4);
        sViewsWithIds.put(R.id.pop_update_notification_btn_commit, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogUpdateWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogUpdateWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two bound views have their marker tags cleared once they are mapped, like the root.
        this.ivSelect.setTag(null);
        this.tvNextTimeSay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The id 9 is the same one setIsForce passes to notifyPropertyChanged; any other id
        // returns false, so the caller can tell the variable was not taken.
        if (9 == variableId) {
            setIsForce((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForce(@Nullable java.lang.Boolean IsForce) {
        this.mIsForce = IsForce;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full-rebind bit (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForce = mIsForce;
        int isForceGoneVisibility = 0;

        // Mask 0x3 covers both the isForce bit and the full-rebind bit. For example, isForce true
        // gives GONE for both views, while false or null gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            isForceGoneVisibility = ((!androidx.databinding.ViewDataBinding.safeUnbox(isForce)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvNextTimeSay.setVisibility(isForceGoneVisibility);
            this.ivSelect.setVisibility(isForceGoneVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isForce
        flag 1 (0x2L): null
    flag mapping end*/
}
