/*
 * Binds the media picker layout and keeps the videos-only tip in step with mMediaType. Two dirty
 * bits share one long: 0x1 means the type changed and 0x2 means everything must be rebound.
 * setMediaType and invalidateAll set these bits and request a rebind. executeBindings then takes
 * and clears the bits under the lock and recomputes the tip's visibility if either bit was set.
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
 * Shows the videos-only tip for media type 2 and hides it for any other type or null.
 */
public class FragmentMediaListBindingImpl extends FragmentMediaListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed by id. It holds the tip view, which carries a binding expression,
        // and mapBindings finds such a view through its tag. This is why the constructor clears
        // that tag.
        sViewsWithIds.put(R.id.fl_title_bar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_complete, 5);
        sViewsWithIds.put(R.id.rv_media_list, 6);
        sViewsWithIds.put(R.id.tv_preview, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, then the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentMediaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the tip in slot 1 and the six id-mapped views in slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentMediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the tip first and the title bar second, which here are slots 1 and 2.
        // The remaining slots are passed in the parent's order, for example slot 6 as the
        // RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The tip's tag is cleared once mapBindings has found the view by it.
        this.flOnlyVideoTip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for rebinding everything. It is distinct from the mediaType bit
                // 0x1, so executeBindings tests 0x3 to catch either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when either bit is still set, for example 0x1 after setMediaType before the
            // rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only id this binding accepts. Every other id returns false and leaves
        // mMediaType as it was.
        if (19 == variableId) {
            setMediaType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaType(@Nullable java.lang.Integer MediaType) {
        // The field is written outside the lock. Only the dirty bit is guarded.
        this.mMediaType = MediaType;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about id 19 before the rebind is requested.
        notifyPropertyChanged(19);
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
            // The flags are copied and zeroed together, so a setter that runs during the view
            // updates marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mediaType = mMediaType;
        int mediaTypeInt2ViewVISIBLEViewGONE = 0;

        // The unboxing call turns null into 0. For example, 2 gives VISIBLE, while 1 and null both
        // give GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // type 2 picks videos only, which the tip says
                mediaTypeInt2ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(mediaType) == 2) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 test, so the visibility is applied only when it was just computed.
            // Otherwise the value 0 (VISIBLE) would be applied by mistake.
            this.flOnlyVideoTip.setVisibility(mediaTypeInt2ViewVISIBLEViewGONE);
        }
    }
}
