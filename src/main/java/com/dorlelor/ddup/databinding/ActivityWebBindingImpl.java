/*
 * Connects the isLoading variable to the progress bar of the web screen. setIsLoading, or
 * setVariable with id 12, stores the value, marks bit 0x1 and schedules a pass, while
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock, then
 * sets the progress bar's visibility whenever either bit was set.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.ddup.R;

/**
 * The progress shows while isLoading is true.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view needs an id entry. The root (slot 0) and the progress bar (slot 1) are
        // found through their binding tags, so the web view takes slot 2 and the array size is 3.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clRoot is the root at slot 0, and the web view is slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorlelor.ddup.ui.web.NYCWebView) bindings[2]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.clRoot.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it drops any pending isLoading bit,
                // and bit 0x2 alone already refreshes the visibility.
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
        // 12 is the same id passed to notifyPropertyChanged in setIsLoading. Any other id returns
        // false, and a value that is not a Boolean makes the cast throw ClassCastException.
        if (12 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // The field is written before the flag is set, so the pass the flag triggers reads the new
        // value.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this bindable property that it changed; the view itself is updated by
        // the scheduled pass.
        notifyPropertyChanged(12);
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingVisibleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a null isLoading hides the bar. For example,
            // setIsLoading(null) gives dirtyFlags 0x1, 0x1 & 0x3 is nonzero, and the visibility
            // becomes GONE.
            isLoadingVisibleVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as above, so the view is only touched when the value was
            // computed. Otherwise the default of 0 (VISIBLE) would be applied without being
            // computed.
            this.mboundView1.setVisibility(isLoadingVisibleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
