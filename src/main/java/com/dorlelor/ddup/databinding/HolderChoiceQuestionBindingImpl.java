/*
 * Keeps the answer section's visibility in step with needShowParse. setNeedShowParse, or
 * setVariable with id 21, stores the value and sets bit 0x1; invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings takes and clears the flags under the lock and, if either bit
 * is set, turns the value into VISIBLE or GONE on mboundView1. The other views are looked up only
 * once, by the constructor, through a nine-slot array.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

/**
 * Binds needShowParse, a Boolean, to the visibility of the answer and parse section.
 */
public class HolderChoiceQuestionBindingImpl extends HolderChoiceQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 come from view ids. Slot 0 is the root scroll view and slot 1 is the bound
        // LinearLayout, which mapBindings finds by its tag, so the array needs 9 slots.
        sViewsWithIds.put(R.id.tv_test_title, 2);
        sViewsWithIds.put(R.id.tv_question_count, 3);
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.rv_choice_items, 5);
        sViewsWithIds.put(R.id.tv_answer, 6);
        sViewsWithIds.put(R.id.tv_answer_desc, 7);
        sViewsWithIds.put(R.id.tv_answer_content, 8);
    }
    /**
     * Bit 0x1 means needShowParse changed and 0x2 means a full rebind. The initial -1 sets both
     * bits, so the first pass always runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public HolderChoiceQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HolderChoiceQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
                // executeBindings tests both bits with the same 0x3 mask.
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
        // 21 is the same id that setNeedShowParse reports to notifyPropertyChanged, and any other
        // id returns false. A value that is not a Boolean fails the cast with ClassCastException.
        if (21 == variableId) {
            setNeedShowParse((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNeedShowParse(@Nullable Boolean needShowParse) {
        this.mNeedShowParse = needShowParse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 21 are notified before the rebind is requested, so they already
        // see the new field value.
        notifyPropertyChanged(21);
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
            // Copies and clears the flags under the lock. A setter call that arrives during the
            // rest of this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean needShowParse = mNeedShowParse;
        int needShowParseViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedShowParse = false;

        // Example: setNeedShowParse(true) leaves flags at 0x1; 0x1 & 0x3 is 1, safeUnbox gives
        // true, and the section becomes VISIBLE. With Boolean.FALSE it becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(needShowParse)
                androidxDatabindingViewDataBindingSafeUnboxNeedShowParse = ViewDataBinding.safeUnbox(needShowParse);
                // read needShowParse ? View.VISIBLE : View.GONE
                needShowParseViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNeedShowParse) ? (View.VISIBLE) : (View.GONE));
        }
        // The parse section follows needShowParse; a null value hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(needShowParseViewVISIBLEViewGONE);
        }
    }
}
