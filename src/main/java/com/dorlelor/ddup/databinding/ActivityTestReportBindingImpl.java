/*
 * Binds the test report layout, using a single Boolean to control whether the bottom bar can be
 * seen. Construction maps 16 slots by view id, stores the typed views in the superclass, then
 * invalidates everything so the first pass applies visibility. setReportGot stores the value and
 * sets dirty bit 0x1. executeBindings takes the flags under the lock and sets the bottom bar's
 * visibility only when bit 0x1 or 0x2 is set.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.umcrash.R;

public class ActivityTestReportBindingImpl extends ActivityTestReportBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included sub-layouts, so there is nothing to attach as a child
        // binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlelor.ddup.R.id.flTitleBar, 2);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.ivBack, 3);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tv_title, 4);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.ivMore, 5);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.flSeeParse, 6);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.flMistakeParse, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tvTestTitle, 9);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tvTestScore, 10);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tvScoreSum, 11);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tvSubmitTime, 12);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.tvUserTime, 13);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.viewDashLine, 14);
        sViewsWithIds.put(com.dorlelor.ddup.R.id.rvReports, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTestReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15. Slots 0 and 1 are the bound root and bottom bar,
        // found by tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityTestReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must line up with the slot
        // table, and the bottom bar comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tag mapBindings used to find the bottom bar.
        this.llBottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It is accepted by the 0x3 mask in executeBindings.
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
        // Variable id 23 is routed to setReportGot; any other id returns false and changes
        // nothing.
        if (23 == variableId) {
            setReportGot((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportGot(@Nullable Boolean ReportGot) {
        this.mReportGot = ReportGot;
        synchronized(this) {
            // Bit 0x1 records that reportGot changed, and the rebind below applies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Copies and clears the flags under the lock, so a change made during the pass
            // schedules a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean reportGot = mReportGot;
        int reportGotViewVISIBLEViewINVISIBLE = 0;
        boolean reportGotJavaLangBooleanFalse = false;

        // safeUnbox turns null into false. For example, reportGot null or FALSE gives INVISIBLE,
        // and TRUE gives VISIBLE. INVISIBLE hides the bar but keeps its space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(reportGot)
                reportGotJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(reportGot);
            if((dirtyFlags & 0x3L) != 0) {
                if(reportGotJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read androidx.databinding.ViewDataBinding.safeUnbox(reportGot) ? View.VISIBLE : View.INVISIBLE
        reportGotViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(reportGot)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only runs when reportGot changed or a full rebind was requested, so unrelated passes
            // leave the bar untouched.
            this.llBottomBar.setVisibility(reportGotViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
