/*
 * Turns the lesson detail layout into a concrete binding and switches its four state containers
 * from the single Status value. Construction maps the inflated tree into a 28-slot array using the
 * static include and id tables, pulls typed views out of fixed slots, then calls invalidateAll so
 * the first pass binds everything. setStatus and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the object lock, computes a
 * visibility for the loading, error, empty and scroll containers, and then runs the pass on the
 * three nested bindings.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class ActivityLessonDetailBindingImpl extends ActivityLessonDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 matches the slot count passed to mapBindings; every index used below is a position in
        // that same slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The root view in slot 0 includes the loading layout into slot 3 and the empty-item
        // layout into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"loading", "holder_empty_item"},
            new int[] {3, 5},
            new int[] {R.layout.loading, R.layout.holder_empty_item});
        // The view in slot 2 hosts the network_error include, which lands in slot 4; this is why
        // mboundView2 serves as the error container.
        sIncludes.setIncludes(2, 
            new String[] {"network_error"},
            new int[] {4},
            new int[] {R.layout.network_error});
        // Maps each view id to its slot, e.g. R.id.tv_lesson_title goes to bindings[8], which the
        // constructor passes on as tvLessonTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_bg, 6);
        sViewsWithIds.put(R.id.tv_add_to_learn, 7);
        sViewsWithIds.put(R.id.tv_lesson_title, 8);
        sViewsWithIds.put(R.id.tv_lesson_desc, 9);
        sViewsWithIds.put(R.id.cl_lesson_director, 10);
        sViewsWithIds.put(R.id.iv_director_icon, 11);
        sViewsWithIds.put(R.id.tv_director_name, 12);
        sViewsWithIds.put(R.id.tv_director_desc, 13);
        sViewsWithIds.put(R.id.cl_lesson_teacher, 14);
        sViewsWithIds.put(R.id.iv_teacher_icon, 15);
        sViewsWithIds.put(R.id.tv_teacher_name, 16);
        sViewsWithIds.put(R.id.tv_teacher_desc, 17);
        sViewsWithIds.put(R.id.iv_play_icon, 18);
        sViewsWithIds.put(R.id.tv_paper_label, 19);
        sViewsWithIds.put(R.id.ll_paper_layout, 20);
        sViewsWithIds.put(R.id.tv_go_exercise, 21);
        sViewsWithIds.put(R.id.view_split_paper, 22);
        sViewsWithIds.put(R.id.rv_course_recommend, 23);
        sViewsWithIds.put(R.id.fl_title_bar, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.iv_share, 26);
        sViewsWithIds.put(R.id.iv_error_back, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Loading include from slot 3; the abstract class has no field for it, so this class holds it
     * to toggle its root and to forward lifecycle and rebind calls.
     */
    @Nullable
    public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView01;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    /**
     * Hands the same owner to all three nested bindings so their lifecycle-aware observation
     * follows this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityLessonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityLessonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count given to ViewDataBinding. Each argument is a fixed slot cast
        // to its widget type, e.g. bindings[10] becomes clLessonDirector, and bindings[1], which
        // has no entry in the id table, becomes scrollView.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dorlelor.baseapp.databinding.HolderEmptyItemBinding) bindings[5]
            , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            );
        // Registers the included bindings as children of this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for the
        // error container and scrollView.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollView.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, the containers keep the visibility set in
        // the layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and 0x4 the status bit; executeBindings tests both
                // through the mask 0xc, so either one recomputes every visibility.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        errorLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any nested binding is dirty; the lock guards
        // mDirtyFlags against setters on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id for status, the same id setStatus reports through notifyPropertyChanged;
        // any other id returns false so the caller knows the variable was not taken.
        if (28 == variableId) {
            setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status) {
        // The value is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new status; calling this with an unchanged value still schedules a rebind.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change notification from an observed local never
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setStatus that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlelor.baseapp.data.enums.Status status = mStatus;
        int statusErrorViewVISIBLEStatusEmptyVIEWVISIBLEStatusDONEVIEWVISIBLEStatusWaitingVIEWGONE = 0;
        boolean statusNET_ERROR = false;
        com.dorlelor.baseapp.data.enums.Status statusNET_ERROR1 = null;
        int statusErrorViewVISIBLEStatusEmptyVIEWVISIBLEStatusDONEVIEWVISIBLEStatusWaitingVIEWGONE1 = 0;
        int statusErrorViewVISIBLEStatusEmptyVIEWVISIBLE1 = 0;
        boolean statusNormal = false;
        boolean statusWaiting = false;
        com.dorlelor.baseapp.data.enums.Status statusNormal1 = null;
        boolean statusEmpty = false;
        com.dorlelor.baseapp.data.enums.Status statusEmpty1 = null;
        int statusWaitingVIEWGONE = 0;
        com.dorlelor.baseapp.data.enums.Status statusWaiting1 = null;

        // Recomputes when status changed (0x4) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                statusNET_ERROR1 = status;
                // With a null status all four booleans stay false, so every container, the loading
                // one included, becomes GONE.
                if (statusNET_ERROR1 != null) {
                    // read status == com.dorlelor.baseapp.data.enums.Status.NET_ERROR
                    statusNET_ERROR = status == com.dorlelor.baseapp.data.enums.Status.NET_ERROR;
                }
                statusEmpty1 = status;
                if (statusEmpty1 != null) {
                    // read status == com.dorlelor.baseapp.data.enums.Status.EMPTY
                    statusEmpty = status == com.dorlelor.baseapp.data.enums.Status.EMPTY;
                }
                statusNormal1 = status;
                if (statusNormal1 != null) {
                    // read status == com.dorlelor.baseapp.data.enums.Status.NORMAL
                    statusNormal = status == com.dorlelor.baseapp.data.enums.Status.NORMAL;
                }
                statusWaiting1 = status;
                if (statusWaiting1 != null) {
                    // read status == com.dorlelor.baseapp.data.enums.Status.LOADING
                    statusWaiting = status == com.dorlelor.baseapp.data.enums.Status.LOADING;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusNET_ERROR) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusNormal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(statusWaiting) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Each state maps to one container: NET_ERROR to the error frame, EMPTY to the
                // empty include, NORMAL to the scroll view and LOADING to the loading include. For
                // example, EMPTY makes the empty root VISIBLE and the other three GONE.
                statusErrorViewVISIBLEStatusEmptyVIEWVISIBLEStatusDONEVIEWVISIBLEStatusWaitingVIEWGONE = ((statusNET_ERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusErrorViewVISIBLEStatusEmptyVIEWVISIBLE1 = ((statusEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusErrorViewVISIBLEStatusEmptyVIEWVISIBLEStatusDONEVIEWVISIBLEStatusWaitingVIEWGONE1 = ((statusNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusWaitingVIEWGONE = ((statusWaiting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when status or invalidate-all was dirty, which avoids repeated
        // setVisibility calls on unrelated rebinds.
        if ((dirtyFlags & 0xcL) != 0) {

            this.emptyLayout.getRoot().setVisibility(statusErrorViewVISIBLEStatusEmptyVIEWVISIBLE1);
            this.mboundView01.getRoot().setVisibility(statusWaitingVIEWGONE);
            this.mboundView2.setVisibility(statusErrorViewVISIBLEStatusEmptyVIEWVISIBLEStatusDONEVIEWVISIBLEStatusWaitingVIEWGONE);
            this.scrollView.setVisibility(statusErrorViewVISIBLEStatusEmptyVIEWVISIBLEStatusDONEVIEWVISIBLEStatusWaitingVIEWGONE1);
        }
        // Nested bindings run their own pending work after this binding's views on every pass,
        // whether or not status changed.
        executeBindingsOn(mboundView01);
        executeBindingsOn(errorLayout);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
