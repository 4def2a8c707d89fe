/*
 * Declares the teacher-detail screen's binding: non-null references to its title bar, cover and
 * avatar images, refresh layout, scroll view, hot-course list and teacher text views. It also
 * holds separate frames for the loading and error states, a nested network-error binding and a
 * bindable Status. The constructor stores 18 of the 23 views it receives after the base arguments.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorlelor.baseapp.data.enums.Status;

public abstract class ActivityTeacherDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A plain FrameLayout, separate from netErrorLayout, which is a nested binding rather than a
     * view.
     */
    @NonNull
    public final android.widget.FrameLayout errorLayout;
    @NonNull
    public final android.widget.LinearLayout flTitleBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivTeacherCover;
    @NonNull
    public final android.widget.ImageView ivTeacherIcon;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;
    /**
     * As a nested binding, it gives access to the included layout's own views and binding calls
     * rather than to a single view.
     */
    @NonNull
    public final com.dorlelor.baseapp.databinding.NetworkErrorBinding netErrorLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotCourses;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topSpace;
    @NonNull
    public final android.widget.TextView tvLessonCount;
    @NonNull
    public final android.widget.TextView tvStudyCount;
    @NonNull
    public final android.widget.TextView tvSubject;
    @NonNull
    public final android.widget.TextView tvTeacherDesc;
    @NonNull
    public final android.widget.TextView tvTeacherName;
    @NonNull
    public final android.widget.TextView tvTeacherNameTop;
    @Bindable
    public Status mStatus;
    /**
     * splid1, space, spaceTop, tvBuyPointTitle and tvAmount are received but not stored. The
     * arguments are positional, so a subclass must pass all 23 views in exactly this order even
     * though only 18 become fields.
     */
    public ActivityTeacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout errorLayout, android.widget.LinearLayout flTitleBar
        , android.widget.ImageView ivBack, android.widget.ImageView ivShare
        , android.widget.ImageView ivTeacherCover, android.widget.ImageView ivTeacherIcon
        , android.widget.FrameLayout loadingLayout, com.dorlelor.baseapp.databinding.NetworkErrorBinding netErrorLayout
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvHotCourses, androidx.core.widget.NestedScrollView scrollView
        , android.view.View splid1, android.view.View space
        , android.widget.TextView spaceTop, android.widget.TextView tvBuyPointTitle
        , androidx.constraintlayout.widget.ConstraintLayout topSpace
        , android.widget.TextView tvAmount
        , android.widget.TextView tvLessonCount, android.widget.TextView tvStudyCount
        , android.widget.TextView tvSubject, android.widget.TextView tvTeacherDesc
        , android.widget.TextView tvTeacherName, android.widget.TextView tvTeacherNameTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.flTitleBar = flTitleBar;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivTeacherCover = ivTeacherCover;
        this.ivTeacherIcon = ivTeacherIcon;
        this.loadingLayout = loadingLayout;
        this.netErrorLayout = netErrorLayout;
        this.refreshLayout = refreshLayout;
        this.rvHotCourses = rvHotCourses;
        this.scrollView = scrollView;
        this.topSpace = topSpace;
        this.tvLessonCount = tvLessonCount;
        this.tvStudyCount = tvStudyCount;
        this.tvSubject = tvSubject;
        this.tvTeacherDesc = tvTeacherDesc;
        this.tvTeacherName = tvTeacherName;
        this.tvTeacherNameTop = tvTeacherNameTop;
    }
    /**
     * Abstract, so a subclass decides how the status is stored and applied to the views; null is
     * allowed.
     */
    public abstract void setStatus(@Nullable Status status);
}
