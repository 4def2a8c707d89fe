/*
 * Turns the two answer card flags into view visibility. Each setter stores its value, ORs in its
 * own dirty bit (0x1 for isAnswered, 0x2 for isFirst), notifies property listeners and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then recomputes only the
 * visibilities whose bit, or the full-rebind bit 0x4, is present. The constructor ends with
 * invalidateAll, so the first pass sets both views even if no setter was called.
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
 * Hides the submit button once the paper is answered and shows the guide layer while isFirst
 * is true; a null value counts as false.
 */
public class FragmentAnswerCardBindingImpl extends FragmentAnswerCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the four views without bound values are listed. tvSubmit (slot 1) and
        // flAnswerCardGuide (slot 2) are bound, and mapBindings finds them through their layout
        // tags, so seven slots are needed counting the root.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_paper_title, 4);
        sViewsWithIds.put(R.id.rv_classify_list, 5);
        sViewsWithIds.put(R.id.iv_answer_i_known, 6);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * The all-ones start value is replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public FragmentAnswerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentAnswerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's order, so slot 2 (the guide) comes first and
        // slot 1 (submit) comes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.flAnswerCardGuide.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The ids 5 and 8 match the ones each setter passes to notifyPropertyChanged; an unknown
        // id is reported back as false.
        if (5 == variableId) {
            setIsAnswered((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAnswered(@Nullable java.lang.Boolean IsAnswered) {
        this.mIsAnswered = IsAnswered;
        synchronized(this) {
            // OR-ing keeps any other pending bit, so calling both setters before the next frame
            // rebinds both views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs during
        // the pass leaves a fresh bit for a later rebind instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAnswered = mIsAnswered;
        java.lang.Boolean isFirst = mIsFirst;
        int isAnsweredViewGONEViewVISIBLE = 0;
        int isFirstViewVISIBLEViewGONE = 0;

        // Mask 0x5 is isAnswered's bit plus the full-rebind bit. For example, setIsFirst(true) on
        // its own sets only 0x2, so this branch is skipped and tvSubmit keeps its current
        // visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                // a submitted paper has nothing left to hand in
                isAnsweredViewGONEViewVISIBLE = ((!androidx.databinding.ViewDataBinding.safeUnbox(isAnswered)) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // the guide covers the card only on its first showing
                isFirstViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isFirst)) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvSubmit.setVisibility(isAnsweredViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.flAnswerCardGuide.setVisibility(isFirstViewVISIBLEViewGONE);
        }
    }
}
