/*
 * Binds the lesson row, where the only expression is the visibility of the selection mark, driven
 * by isEditMode. setIsEditMode, or setVariable with id 7, stores the value and sets bit 0x1.
 * invalidateAll sets bit 0x2. Either bit makes executeBindings recompute and apply the visibility.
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
 * Binds isEditMode, a Boolean, to the visibility of the selection mark in front of the cover.
 */
public class HolderLessonHItemBindingImpl extends HolderLessonHItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 2 to 8. Slot 1 is the mark, found without an id, and slot 0 is
        // the root, giving the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_lesson_cover, 2);
        sViewsWithIds.put(R.id.tv_lesson_tag, 3);
        sViewsWithIds.put(R.id.tv_lesson_title, 4);
        sViewsWithIds.put(R.id.tv_lesson_desc, 5);
        sViewsWithIds.put(R.id.iv_teacher_icon, 6);
        sViewsWithIds.put(R.id.tv_teacher_name, 7);
        sViewsWithIds.put(R.id.tv_add_to_learn, 8);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;

    public HolderLessonHItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HolderLessonHItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so, for example, the add button comes
        // from slot 8 and the intro from slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the variable's bit 0x1; the 0x3 mask in
                // executeBindings matches either one.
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
        // Id 7 is also the id this binding passes to notifyPropertyChanged; any other id is
        // declined with false.
        if (7 == variableId) {
            setIsEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable Boolean isEditMode) {
        // The field is written first and the flag bit is set afterwards, so the rebind that
        // follows reads the new value.
        this.mIsEditMode = isEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Takes the snapshot and resets in one locked step, so a flag set after this point
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEditMode = mIsEditMode;
        int isEditModeViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = false;

        // Example: after setIsEditMode(true) the flags are 0x1, so 0x1 & 0x3 is nonzero, safeUnbox
        // gives true and the mark becomes VISIBLE. At the first bind the flags are 0x2 and the
        // value is still null, so the mark is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
                androidxDatabindingViewDataBindingSafeUnboxIsEditMode = ViewDataBinding.safeUnbox(isEditMode);
                // read isEditMode ? View.VISIBLE : View.GONE
                isEditModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEditMode) ? (View.VISIBLE) : (View.GONE));
        }
        // The selection mark follows isEditMode; a null value hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(isEditModeViewVISIBLEViewGONE);
        }
    }
}
