/*
 * Declares the study-center screen's binding: non-null references to its app bar, time card, title
 * bar, status text, indicator and plan pager, two nested bindings for the network-error and
 * not-logged-in includes, and a bindable Status. The subclass in this document turns that status
 * into the visibility of the loading, network-error, not-logged-in and normal panels, and
 * getStatus reads the field back.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorlelor.baseapp.data.enums.Status;

public abstract class ActivityStudyCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTimeCard;
    /**
     * A nested binding for an included layout rather than a view; the Impl registers it as a
     * contained binding and forwards invalidation, lifecycle owner and execution to it.
     */
    @NonNull
    public final com.dorlelor.baseapp.databinding.NetworkErrorBinding errorLayout;
    @NonNull
    public final android.widget.FrameLayout flTitleBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivTriangle;
    /**
     * Along with llNetworkError and llNotLogin, this is one of the panels whose visibility the
     * Impl sets from mStatus; only the panel that matches the status is VISIBLE.
     */
    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    public final android.widget.LinearLayout llNetworkError;
    @NonNull
    public final android.widget.LinearLayout llNotLogin;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final com.dorlelor.baseapp.databinding.NotLoginBinding notLoginContent;
    @NonNull
    public final android.widget.TextView tvAccTime;
    @NonNull
    public final android.widget.TextView tvGoChooseLesson;
    @NonNull
    public final android.widget.TextView tvSeqTime;
    @NonNull
    public final android.widget.TextView tvStudyCenterTitle;
    @NonNull
    public final android.widget.TextView tvStudyStatus;
    @NonNull
    public final android.widget.TextView tvTodayTime;
    @NonNull
    public final android.view.View viewHeaderLine;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpStudyPlans;
    /**
     * setStatus in the Impl writes this outside its lock, and each executeBindings pass reads it
     * once; a null value hides all four status panels.
     */
    @Bindable
    public Status mStatus;
    /**
     * Takes 29 views after the three base arguments but keeps only 19. toolbar, toolbarLayout,
     * tvChooseCourse, tvPracticeTips, tvTodayAim, tvTotalPractice and the four aim and practice
     * dot and line views are not stored. The arguments are positional, so the Impl's casts must
     * follow this exact order.
     */
    public ActivityStudyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout clTimeCard
        , com.dorlelor.baseapp.databinding.NetworkErrorBinding errorLayout
        , android.widget.FrameLayout flTitleBar
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivTriangle
        , android.widget.LinearLayout llLoading
        , android.widget.LinearLayout llNetworkError
        , android.widget.LinearLayout llNotLogin
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , com.dorlelor.baseapp.databinding.NotLoginBinding notLoginContent
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvAccTime
        , android.widget.TextView tvChooseCourse
        , android.widget.TextView tvGoChooseLesson
        , android.widget.TextView tvSeqTime
        , android.widget.TextView tvPracticeTips
        , android.widget.TextView tvStudyCenterTitle
        , android.widget.TextView tvTodayAim
        , android.widget.TextView tvStudyStatus
        , android.widget.TextView tvTodayTime
        , android.widget.TextView tvTotalPractice
        , android.view.View viewDotAim
        , android.view.View viewDotPractice
        , android.view.View viewHeaderLine
        , android.view.View viewLineAim
        , android.view.View viewLinePractice
        , androidx.viewpager2.widget.ViewPager2 vpStudyPlans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clTimeCard = clTimeCard;
        this.errorLayout = errorLayout;
        this.flTitleBar = flTitleBar;
        this.ivBack = ivBack;
        this.ivTriangle = ivTriangle;
        this.llLoading = llLoading;
        this.llNetworkError = llNetworkError;
        this.llNotLogin = llNotLogin;
        this.magicIndicator = magicIndicator;
        this.notLoginContent = notLoginContent;
        this.tvAccTime = tvAccTime;
        this.tvGoChooseLesson = tvGoChooseLesson;
        this.tvSeqTime = tvSeqTime;
        this.tvStudyCenterTitle = tvStudyCenterTitle;
        this.tvStudyStatus = tvStudyStatus;
        this.tvTodayTime = tvTodayTime;
        this.viewHeaderLine = viewHeaderLine;
        this.vpStudyPlans = vpStudyPlans;
    }
    /**
     * The Impl stores the value, sets dirty bit 0x4, notifies property id 28 and requests a
     * rebind; the views change only when executeBindings runs.
     */
    public abstract void setStatus(@Nullable Status status);
    /**
     * Returns the field without locking and may return null.
     */
    @Nullable
    public Status getStatus() {
        return mStatus;
    }
}
