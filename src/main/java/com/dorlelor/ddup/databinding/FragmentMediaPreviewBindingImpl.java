/*
 * Binds the media preview layout and switches between the player and the picture according to
 * mIsVideo. The dirty bit 0x1 is set by setIsVideo and 0x2 by invalidateAll, and both are rebound
 * together. executeBindings computes two opposite visibilities from the same unboxed flag and
 * applies them in one pass, so exactly one of the two views is visible after each rebind.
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
 * A video shows the player and hides the picture, anything else (null too) the reverse.
 */
public class FragmentMediaPreviewBindingImpl extends FragmentMediaPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are listed by id. Slots 1 and 2 hold the player and the picture,
        // which mapBindings finds through their tags because their visibility is bound.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_complete, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Every bit is set at first, until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentMediaPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (iv_back) comes first because of the parent's parameter order. The picture in
        // slot 2 comes second and the player in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tag-found views have their tags cleared once they are mapped.
        this.pvPhoto.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-everything bit. The same 0x3 test in executeBindings covers
                // this bit and the isVideo bit 0x1.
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
        // 18 is the only id accepted here, and any other id returns false.
        if (18 == variableId) {
            setIsVideo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideo(@Nullable java.lang.Boolean IsVideo) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mIsVideo = IsVideo;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 18 changed, then asks for the rebind that applies the new value.
        notifyPropertyChanged(18);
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
            // Taking and zeroing the flags in one locked step means a setIsVideo call during the
            // view updates starts a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideo = mIsVideo;
        int isVideoViewVISIBLEViewGONE = 0;
        int isVideoViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // The unboxing call gives false for null. So true makes the player VISIBLE, while
                // false and null make it GONE.
                isVideoViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isVideo)) ? (View.VISIBLE) : (View.GONE));
                // This is the exact opposite of the player's value. For example, true gives GONE
                // here, so the picture hides whenever the player shows.
                isVideoViewGONEViewVISIBLE = ((!androidx.databinding.ViewDataBinding.safeUnbox(isVideo)) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both visibilities are applied under the same 0x3 test, which keeps the two views
            // from ever being shown or hidden together.
            this.videoView.setVisibility(isVideoViewVISIBLEViewGONE);
            this.pvPhoto.setVisibility(isVideoViewGONEViewVISIBLE);
        }
    }
}
