/*
 * Builds the search result binding from an inflated root. mapBindings walks the tree and fills a
 * two-slot array: index 0 is the FrameLayout root and index 1 is the list found by its id. The
 * second constructor casts those slots into fields and ends with invalidateAll. From then on, the
 * only rebinding state is one dirty flag word, which invalidateAll sets and executeBindings
 * clears.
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
 * Binds views only: no variables and nothing to apply when rebinding.
 */
public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] cast in the constructor, and the count 2 given to
        // mapBindings leaves room for indices 0 and 1.
        sViewsWithIds.put(R.id.rv_search_results, 1);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll in the constructor narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout left on the root view once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers hold, so the answer reflects the
            // latest invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, so callers cannot tell from the result that nothing was
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, which turns hasPendingBindings false after the first pass; no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
}
