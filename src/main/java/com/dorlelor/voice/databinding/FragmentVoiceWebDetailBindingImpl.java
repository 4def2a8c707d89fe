/*
 * Binds the work page. setStatus sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2, and both
 * schedule executeBindings. That method copies and clears the flags under the lock, then turns
 * status into visibility for the error frame and the progress bar. The included network-error
 * binding is kept in step at each stage: it is invalidated with this one, counted in
 * hasPendingBindings, given the same lifecycle owner and executed at the end of every pass.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.voice.BR;
import com.dorlelor.voice.R;

/**
 * Shows the network-error frame only for NET_ERROR and the progress bar only for LOADING. Status
 * is the only bindable variable; the error include binds through its own binding.
 */
public class FragmentVoiceWebDetailBindingImpl extends FragmentVoiceWebDetailBinding {

    /**
     * Describes the one include, so mapBindings can create its binding and place it in the array.
     */
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Keys are view ids and values are slot numbers, for the twelve views that are only
     * referenced, never bound.
     */
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // The bindings array has 16 slots. The frame in slot 1 hosts the network_error include,
        // whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The slot number, the layout name and the layout resource together tell mapBindings which
        // layout to bind and where to store its binding.
        sIncludes.setIncludes(1,
                new String[] {"network_error"},
                new int[] {3},
                new int[] {R.layout.network_error});

        // These views carry an id but no expression. Slots follow layout order.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.fl_title_bar, 4);

        sViewsWithIds.put(R.id.iv_back, 5);

        sViewsWithIds.put(R.id.iv_share, 6);

        sViewsWithIds.put(R.id.web_view, 7);

        sViewsWithIds.put(R.id.cl_control, 8);

        sViewsWithIds.put(R.id.tv_current_pos, 9);

        sViewsWithIds.put(R.id.sb_progress, 10);

        sViewsWithIds.put(R.id.tv_duration, 11);

        sViewsWithIds.put(R.id.iv_voice_list, 12);

        sViewsWithIds.put(R.id.iv_prev, 13);

        sViewsWithIds.put(R.id.iv_play_pause, 14);

        sViewsWithIds.put(R.id.iv_next, 15);

    }
    // views

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Frame that contains the error include; its visibility follows status.
     */
    @NonNull

    public final android.widget.FrameLayout mboundView1;

    /**
     * Kept only in this class, not in the superclass; its visibility follows status.
     */
    @NonNull

    public final android.widget.ProgressBar mboundView2;

    /**
     * Inflation entry point; the other constructor takes the filled array.
     */
    public FragmentVoiceWebDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // 16 slots: root 0, error frame 1, progress bar 2, include binding 3 and the twelve views
        // with ids at 4 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    public FragmentVoiceWebDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.SeekBar) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (com.dorlelor.baseapp.ui.web.NYCWebView) bindings[7]
        );

        // Makes the include a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) removes the tag the layout left on a view, now that the view is
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);

        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);

        // Replaces the all-ones initial mask with 0x2, so the first pass applies both visibilities.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Plain assignment, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings rebinds status when either bit is set.
            mDirtyFlags = 0x2L;

        }

        // The include keeps its own dirty flags, so a full invalidation has to reach it
        // separately.
        errorLayout.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Pending work in the include counts as this binding's, so the result stays true until
        // both are clear.
        if (errorLayout.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Any other id returns false and leaves mStatus unchanged. A value that is not a Status
        // throws ClassCastException at the cast.
        if (BR.status == variableId) {

            setStatus((Status) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setStatus(@Nullable Status status) {

        // Stored before the flag is set; executeBindings reads mStatus only after it has taken the
        // flags.
        this.mStatus = status;

        synchronized (this) {

            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;

        }

        // Notifies anyone observing this binding's status property.
        notifyPropertyChanged(BR.status);

        // Several setStatus calls made before the scheduled pass runs are handled in one
        // executeBindings.
        super.requestRebind();

    }

    @Override

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {

        // Includes do not inherit the owner, so it is forwarded.
        super.setLifecycleOwner(lifecycleOwner);

        errorLayout.setLifecycleOwner(lifecycleOwner);

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked, so every change reports false.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copying and clearing together under the lock means a setStatus that arrives during
            // this pass sets 0x1 again and gets its own pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // Read once per pass; a later change is applied by the next pass.
        Status status = mStatus;

        int statusNETERRORVisibility = 0;

        int statusLOADINGVisibility = 0;

        // 0x1: status changed, 0x2: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {

            // Null, or any other value, leaves both views GONE.
            statusNETERRORVisibility = status == Status.NET_ERROR ? View.VISIBLE : View.GONE;

            // Example: setStatus(LOADING) leaves flags at 0x1, so this pass sets the error frame
            // GONE and the progress bar VISIBLE; NET_ERROR gives the reverse.
            statusLOADINGVisibility = status == Status.LOADING ? View.VISIBLE : View.GONE;

            this.mboundView1.setVisibility(statusNETERRORVisibility);

            this.mboundView2.setVisibility(statusLOADINGVisibility);

        }

        // Runs on every pass, even when no status bit was set, so the include's own pending work
        // is never skipped.
        executeBindingsOn(errorLayout);

    }

    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;

}
