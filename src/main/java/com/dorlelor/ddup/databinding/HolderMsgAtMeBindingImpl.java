/*
 * Builds a mention row binding from an inflated view tree and keeps three views in step with the
 * post type. The constructor fills the view fields, ties the binding to its root and marks
 * everything dirty. setType records the value and sets bit 0x1; invalidateAll sets bit 0x2.
 * executeBindings, run by the library after requestRebind, takes the bits under the lock and
 * rewrites the visibility of the thumbnail, the slot 2 image and tvText whenever either bit is
 * set.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binds type, the content type of the post the message refers to, to the thumbnail, its play mark
 * and the text stand-in.
 */
public class HolderMsgAtMeBindingImpl extends HolderMsgAtMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Finds the views that carry no bound expression by id and puts them in slots 4 to 9; slots 0
     * to 3 hold the root and the three views whose visibility is bound.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read_point, 4);
        sViewsWithIds.put(R.id.iv_user_icon, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_msg_text, 7);
        sViewsWithIds.put(R.id.tv_msg_delete, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Image in slot 2 with no id, so it has no field in the base class; it shows only when type is
     * 3.
     */
    @NonNull
    public final ImageView mboundView2;

    public HolderMsgAtMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three bound views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HolderMsgAtMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // These views were tagged in the layout so mapBindings could find them; the tags are
        // cleared once each view is stored.
        this.ivImageThumb.setTag(null);
        this.tvText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root so it can later be looked up from that view, then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending type bit, which loses nothing since
                // 0x2 passes the same 0x3 mask.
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
        // Only id 29 is handled, the same id setType reports; any other id returns false. A value
        // that is not an Integer throws ClassCastException at the cast.
        if (29 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(@Nullable Integer type) {
        // The value is stored before the bit is set under the lock, so a bind that sees the bit
        // also reads the new type.
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Bits are copied and cleared in one locked step, so a setType that arrives during the
            // bind sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer type = mType;
        int typeInt1ViewGONEViewVISIBLE = 0;
        int typeInt1ViewVISIBLEViewGONE = 0;
        int typeInt3ViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxType = 0;

        // Example: null unboxes to 0, giving thumbnail VISIBLE, slot 2 image GONE and text GONE; 1
        // gives GONE, GONE, VISIBLE; 3 gives VISIBLE, VISIBLE, GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(type)
                androidxDatabindingViewDataBindingSafeUnboxType = ViewDataBinding.safeUnbox(type);
                // 1 is a text post: its text stands in for the thumbnail. 3 is a video post,
                // whose thumbnail carries the play mark.
                typeInt1ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxType == 1) ? (View.GONE) : (View.VISIBLE));
                typeInt1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxType == 1) ? (View.VISIBLE) : (View.GONE));
                typeInt3ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxType == 3) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivImageThumb.setVisibility(typeInt1ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(typeInt3ViewVISIBLEViewGONE);
            this.tvText.setVisibility(typeInt1ViewVISIBLEViewGONE);
        }
    }
}
