/*
 * Maps an inflated holder_user_image_dynamic row into a seven-slot view array: the root, four
 * image views and two text views. It keeps count as its only variable. Two dirty bits are used:
 * 0x1 for a changed count and 0x2 for a full invalidation. setCount and invalidateAll set them and
 * call requestRebind. executeBindings takes a snapshot of the bits, clears them, unboxes count and
 * sets each image slot to VISIBLE or GONE against the thresholds 1 to 4.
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
 * Binds count, the post's image count, to the visibility of the four image slots.
 */
public class HolderUserImageDynamicBindingImpl extends HolderUserImageDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two text views need id entries, and they take slots 5 and 6. The image views
        // reach slots 1 to 4 through their view tags, which is why the constructor clears those
        // tags afterwards.
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_dynamic_text, 6);
    }
    /**
     * Starting with all bits set keeps the binding pending before the constructor's invalidateAll
     * replaces the flags with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public HolderUserImageDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root, four image views and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HolderUserImageDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tags through which mapBindings placed the image views, now that they are
        // stored in fields.
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.ivImage4.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits. executeBindings tests the mask 0x3, so a full
                // invalidation still recomputes all four visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is count's property id, the same one setCount passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable was not taken.
        if (1 == variableId) {
            // A variable that is not an Integer makes this cast throw ClassCastException. A null
            // passes through and is later unboxed to 0.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        // The field is written before the dirty bit is set under the lock. Any pass that sees the
        // bit therefore also sees this value.
        this.mCount = count;
        synchronized(this) {
            // ORs the bit in, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property 1 about the change, then requestRebind schedules the pass
        // that updates the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setCount and invalidateAll can start a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock. A setCount arriving while the views are being
        // updated then sets a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the snapshot, so all four visibilities come from the same value.
        Integer count = mCount;
        int countInt1ViewVISIBLEViewGONE = 0;
        int countInt2ViewVISIBLEViewGONE = 0;
        int countInt3ViewVISIBLEViewGONE = 0;
        int countInt4ViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;

        // Either bit, a changed count or a full invalidation, recomputes the visibilities. With no
        // bit set, the views keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(count)
                androidxDatabindingViewDataBindingSafeUnboxCount = ViewDataBinding.safeUnbox(count);
                // Example: count 2 makes images 1 and 2 VISIBLE and images 3 and 4 GONE. A null
                // count unboxes to 0 and hides all four, a count of 9 shows all four, and any
                // count below 1 hides every slot. GONE rather than INVISIBLE means hidden slots
                // take no layout space.
                countInt1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCount >= 1) ? (View.VISIBLE) : (View.GONE));
                countInt2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCount >= 2) ? (View.VISIBLE) : (View.GONE));
                countInt3ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCount >= 3) ? (View.VISIBLE) : (View.GONE));
                countInt4ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCount >= 4) ? (View.VISIBLE) : (View.GONE));
        }
        // Slot n shows only when the post has at least n images.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivImage1.setVisibility(countInt1ViewVISIBLEViewGONE);
            this.ivImage2.setVisibility(countInt2ViewVISIBLEViewGONE);
            this.ivImage3.setVisibility(countInt3ViewVISIBLEViewGONE);
            this.ivImage4.setVisibility(countInt4ViewVISIBLEViewGONE);
        }
    }
}
