/*
 * Maps the inflated album layout into the base class's fields and keeps the progress bar and the
 * photo list in step with mStatus. The constructor resolves the views by index, clears their tags,
 * then calls invalidateAll, so the first executeBindings applies the status even while it is still
 * null. setStatus and setVariable raise dirty bits and request a rebind. executeBindings takes and
 * clears those bits under the lock, then sets the visibility of both views.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

/**
 * LOADING shows the progress bar and NORMAL the photo grid; any other status, or null, hides
 * both.
 */
public class FragmentIconAlbumBindingImpl extends FragmentIconAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id take indices 3 to 5, and the root, the list and the progress bar
        // fill 0 to 2, so mapBindings is asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    @NonNull
    public final android.widget.ProgressBar mboundView2;
    /**
     * Bit 0x1 marks a status change and 0x2 a full invalidation. The starting value of -1 reads as
     * every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentIconAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentIconAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that the layout used to look up these views, so no tag is left on them
        // once mapping is done.
        this.clRoot.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.rvMediaList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 28 is the id this binding uses for status, the same one passed to notifyPropertyChanged.
        // Any other id is reported as not set, so the caller can tell that it was ignored.
        if (28 == variableId) {
            setStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Uses OR rather than plain assignment so that a pending full invalidation (0x2) is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Copies and clears the flags under the lock, so a setStatus that arrives during the
            // update sets fresh bits and gets another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;
        int statusLOADINGViewVISIBLEViewGONE = 0;
        int statusNORMALViewVISIBLEViewGONE = 0;

        // 0x3 covers both the status bit and the invalidation bit. For example, status EMPTY
        // yields GONE for both views, so neither the progress bar nor the list shows.
        if ((dirtyFlags & 0x3L) != 0) {
                statusLOADINGViewVISIBLEViewGONE = ((status == Status.LOADING) ? (View.VISIBLE) : (View.GONE));
                statusNORMALViewVISIBLEViewGONE = ((status == Status.NORMAL) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(statusLOADINGViewVISIBLEViewGONE);
            this.rvMediaList.setVisibility(statusNORMALViewVISIBLEViewGONE);
        }
    }
}
