/*
 * Binds the comment-fragment layout and keeps its back and close buttons in step with one integer,
 * the current page. A caller sets the page through setCurrentPage, or through setVariable with id
 * 2. Either path stores the value, ORs a dirty bit and asks for a rebind. executeBindings later
 * reads and clears the bits under the object's lock and sets the two buttons' visibility. Bit 0x1
 * marks a page change and bit 0x2 marks a full invalidation, so either one makes the buttons
 * refresh.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class FragmentDynamicCommentBindingImpl extends FragmentDynamicCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three layout ids to binding slots 3 to 5. Slots 0 to 2 hold the root and the two
        // buttons, which the constructor takes from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.tv_comment_title, 4);
        sViewsWithIds.put(R.id.vp_content, 5);
    }

    public FragmentDynamicCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover every index used below, 0 through 5. mapBindings walks the view tree
        // from root and fills the array that the second constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentDynamicCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The 0 means no
        // observable local fields are tracked, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.flRoot.setTag(null);
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass with every view dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it instead of OR-ing drops older bits,
                // which is enough because 0x2 alone passes the 0x3 mask in executeBindings.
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
        if (2 == variableId) {
            setCurrentPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPage(@Nullable java.lang.Integer CurrentPage) {
        // Repeated calls before the next pass only OR the same bit again, so several page changes
        // collapse into one rebind that uses the latest value.
        this.mCurrentPage = CurrentPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets a
            // fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentPage = mCurrentPage;
        int ivCloseVisibility = 0;
        int ivBackVisibility = 0;
        boolean isFirstTab = false;
        boolean isSecondTab = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // page 1 shows the back button, page 0 the close button
                    isFirstTab = (androidx.databinding.ViewDataBinding.safeUnbox(currentPage)) == (1);
                    // safeUnbox turns a null page into 0, so with no page set the close button
                    // shows and the back button hides. Example: page 1 gives back VISIBLE and
                    // close GONE, and page 2 gives both GONE.
                    isSecondTab = (androidx.databinding.ViewDataBinding.safeUnbox(currentPage)) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFirstTab) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSecondTab) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                ivBackVisibility = ((isFirstTab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                ivCloseVisibility = ((isSecondTab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0x3 mask, so the computed values reach the views only when the page
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setVisibility(ivBackVisibility);
            this.ivClose.setVisibility(ivCloseVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
