/*
 * Binds a guide dialog layout whose single Integer variable, type, decides which of four image
 * views is visible. setType stores the value, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings later turns the value into VISIBLE or GONE for each of those views. The dirty
 * word mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings and executeBindings,
 * and each of them reads or writes it under the object's lock. The constructor ends with
 * invalidateAll, which sets bit 0x2 and schedules the first pass, so visibilities are applied even
 * if type is never set.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

public class DialogDynamicGuideBindingImpl extends DialogDynamicGuideBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_iknown is located by its id rather than by a binding tag, and mapBindings stores it
        // at index 5 of the six-slot array.
        sViewsWithIds.put(R.id.iv_iknown, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDynamicGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a six-element array, with the root
        // ConstraintLayout at index 0; the second constructor then unpacks that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogDynamicGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags served only to locate each view during mapBindings, so they are cleared once
        // the views are held in fields.
        this.ivImageGuide.setTag(null);
        this.ivTextGuide.setTag(null);
        this.ivTip.setTag(null);
        this.ivVideoGuide.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, which executeBindings reads through the 0x3
                // mask just like a change of type. Assigning instead of OR-ing drops any bits
                // already set, but 0x2 alone makes the next pass recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // zeroed the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id this binding uses for type. A value that is not an Integer makes the cast
        // throw ClassCastException, and any other id returns false so the caller knows the
        // variable was not handled here.
        if (29 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value; notifyPropertyChanged(29) tells observers of this binding
        // that type changed.
        this.mType = Type;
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
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        int imageGuideVisibility = 0;
        int textGuideVisibility = 0;
        int tipVisibility = 0;
        int videoGuideVisibility = 0;

        // Mask 0x3 matches a new type (0x1) or a full refresh (0x2); when neither bit is set, the
        // views keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // only the view matching the current type is shown: 0 tip, 1 text, 2 image, 3 video
            int typeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(type);
            boolean typeIsText = typeSafeUnbox == 1;
            boolean typeIsTip = typeSafeUnbox == 0;
            boolean typeIsVideo = typeSafeUnbox == 3;
            boolean typeIsImage = typeSafeUnbox == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsTip) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (typeIsText) {
                textGuideVisibility = android.view.View.VISIBLE;
            } else {
                textGuideVisibility = android.view.View.GONE;
            }
            if (typeIsTip) {
                tipVisibility = android.view.View.VISIBLE;
            } else {
                tipVisibility = android.view.View.GONE;
            }
            if (typeIsVideo) {
                videoGuideVisibility = android.view.View.VISIBLE;
            } else {
                videoGuideVisibility = android.view.View.GONE;
            }
            if (typeIsImage) {
                imageGuideVisibility = android.view.View.VISIBLE;
            } else {
                imageGuideVisibility = android.view.View.GONE;
            }
        }
        // Example: after setType(2) the word holds 0x1, so this block shows ivImageGuide and hides
        // ivTextGuide, ivTip and ivVideoGuide.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivImageGuide.setVisibility(imageGuideVisibility);
            this.ivTextGuide.setVisibility(textGuideVisibility);
            this.ivTip.setVisibility(tipVisibility);
            this.ivVideoGuide.setVisibility(videoGuideVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
