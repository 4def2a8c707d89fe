/*
 * Declares the typed view fields and the bindable reportGot value for a test report screen's
 * layout. A subclass supplies the view references through the constructor and implements the
 * setter that stores reportGot and triggers a rebind.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMistakeParse;
    @NonNull
    public final android.widget.FrameLayout flSeeParse;
    @NonNull
    public final android.widget.FrameLayout flTitleBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.LinearLayout llBottomBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReports;
    @NonNull
    public final android.widget.TextView tvScoreSum;
    @NonNull
    public final android.widget.TextView tvSubmitTime;
    @NonNull
    public final android.widget.TextView tvTestScore;
    @NonNull
    public final android.widget.TextView tvTestTitle;
    @NonNull
    public final android.widget.TextView tvUserTime;
    @NonNull
    public final android.view.View viewDashLine;
    @Bindable
    public Boolean mReportGot;

    /**
     * Receives each view already located and cast by the subclass, and passes the component, root
     * and local field count on to ViewDataBinding.
     */
    public ActivityTestReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flMistakeParse
        , android.widget.FrameLayout flSeeParse
        , android.widget.FrameLayout flTitleBar
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMore
        , android.widget.LinearLayout llBottomBar
        , androidx.recyclerview.widget.RecyclerView rvReports
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvScoreSum
        , android.widget.TextView tvSubmitTime
        , android.widget.TextView tvTestScore
        , android.widget.TextView tvTestTitle
        , android.widget.TextView tvTipTime
        , android.widget.TextView tvUserTime
        , android.view.View viewDashLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMistakeParse = flMistakeParse;
        this.flSeeParse = flSeeParse;
        this.flTitleBar = flTitleBar;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llBottomBar = llBottomBar;
        this.rvReports = rvReports;
        this.tvScoreSum = tvScoreSum;
        this.tvSubmitTime = tvSubmitTime;
        this.tvTestScore = tvTestScore;
        this.tvTestTitle = tvTestTitle;
        this.tvUserTime = tvUserTime;
        this.viewDashLine = viewDashLine;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. A null value is
     * allowed.
     */
    public abstract void setReportGot(@Nullable Boolean ReportGot);
}
