/*
 * Binds the dialog_dynamic_more layout by mapping four Boolean variables to view visibility. Each
 * setter stores its value, sets its own dirty bit and requests a rebind; executeBindings later
 * reads the accumulated bits and updates only the views tied to changed variables. Save image and
 * cancel follow each drive two views, the second being a plain View at index 2 or 4 that is shown
 * and hidden along with it. Dirty bits live in mDirtyFlags under the object's lock, and the
 * constructor calls invalidateAll so the first pass sets every visibility.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

public class DialogDynamicMoreBindingImpl extends DialogDynamicMoreBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_cancel is found by its id and stored at index 7; the views that receive visibilities
        // are located through binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.view.View mboundView4;

    public DialogDynamicMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogDynamicMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to fields as follows: 3 is llCancelFollow, 7 is tvCancel, 6 is
        // tvComplain, 5 is tvDelete and 1 is tvSaveImage; slots 0, 2 and 4 are kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // tvCancel is not cleared here because it was found by id rather than by tag.
        this.llCancelFollow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvComplain.setTag(null);
        this.tvDelete.setTag(null);
        this.tvSaveImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so
                // this one bit recomputes all four visibilities.
                mDirtyFlags = 0x10L;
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
        // Ids 24 to 27 select the four variables. Each value is cast to Boolean, so a value of
        // another type throws ClassCastException, and unknown ids return false.
        if (25 == variableId) {
            setShowComplain((Boolean) variable);
        }
        else if (27 == variableId) {
            setShowSaveImage((Boolean) variable);
        }
        else if (26 == variableId) {
            setShowDelete((Boolean) variable);
        }
        else if (24 == variableId) {
            setShowCancelFollow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowComplain(@Nullable Boolean ShowComplain) {
        // The four setters own bits 0x1, 0x2, 0x4 and 0x8 in declaration order, which lets
        // executeBindings skip views whose variable did not change; each setter also notifies
        // observers with that variable's id.
        this.mShowComplain = ShowComplain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShowSaveImage(@Nullable Boolean ShowSaveImage) {
        this.mShowSaveImage = ShowSaveImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(@Nullable Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setShowCancelFollow(@Nullable Boolean ShowCancelFollow) {
        this.mShowCancelFollow = ShowCancelFollow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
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
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showComplain = mShowComplain;
        java.lang.Boolean showSaveImage = mShowSaveImage;
        java.lang.Boolean showDelete = mShowDelete;
        java.lang.Boolean showCancelFollow = mShowCancelFollow;
        int showComplainVisibility = 0;
        int showSaveImageVisibility = 0;
        int showDeleteVisibility = 0;
        int showCancelFollowVisibility = 0;

        // Mask 0x11 combines showComplain's bit with the full-refresh bit; safeUnbox maps null to
        // false, so an unset variable hides its view.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean showComplainSafeUnboxShowComplain = androidx.databinding.ViewDataBinding.safeUnbox(showComplain);
            if((dirtyFlags & 0x11L) != 0) {
                if(showComplainSafeUnboxShowComplain) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (showComplainSafeUnboxShowComplain) {
                showComplainVisibility = android.view.View.VISIBLE;
            } else {
                showComplainVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            boolean showSaveImageSafeUnboxShowSaveImage = androidx.databinding.ViewDataBinding.safeUnbox(showSaveImage);
            if((dirtyFlags & 0x12L) != 0) {
                if(showSaveImageSafeUnboxShowSaveImage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (showSaveImageSafeUnboxShowSaveImage) {
                showSaveImageVisibility = android.view.View.VISIBLE;
            } else {
                showSaveImageVisibility = android.view.View.GONE;
            }
        }
        // Example: setShowDelete(null) sets 0x4; safeUnbox gives false, and tvDelete becomes GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean showDeleteSafeUnboxShowDelete = androidx.databinding.ViewDataBinding.safeUnbox(showDelete);
            if((dirtyFlags & 0x14L) != 0) {
                if(showDeleteSafeUnboxShowDelete) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (showDeleteSafeUnboxShowDelete) {
                showDeleteVisibility = android.view.View.VISIBLE;
            } else {
                showDeleteVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            boolean showCancelFollowSafeUnboxShowCancelFollow = androidx.databinding.ViewDataBinding.safeUnbox(showCancelFollow);
            if((dirtyFlags & 0x18L) != 0) {
                if(showCancelFollowSafeUnboxShowCancelFollow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if (showCancelFollowSafeUnboxShowCancelFollow) {
                showCancelFollowVisibility = android.view.View.VISIBLE;
            } else {
                showCancelFollowVisibility = android.view.View.GONE;
            }
        }
        // Example: setShowCancelFollow(true) sets 0x8, so only masks that contain it apply.
        // llCancelFollow and mboundView4 become VISIBLE, while the save-image, complain and delete
        // views keep their current state.
        if ((dirtyFlags & 0x18L) != 0) {
            this.llCancelFollow.setVisibility(showCancelFollowVisibility);
            this.mboundView4.setVisibility(showCancelFollowVisibility);
        }
        // mboundView2 follows tvSaveImage, so hiding the save option hides this view as well.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setVisibility(showSaveImageVisibility);
            this.tvSaveImage.setVisibility(showSaveImageVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvComplain.setVisibility(showComplainVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvDelete.setVisibility(showDeleteVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showComplain
        flag 1 (0x2L): showSaveImage
        flag 2 (0x4L): showDelete
        flag 3 (0x8L): showCancelFollow
        flag 4 (0x10L): null
    flag mapping end*/
}
