/*
 * Declares the typed views and the bindable status for a topic detail layout with an app bar,
 * toolbar, refresh layout and a list. It also holds an included network-error child binding. A
 * subclass passes in the mapped views, which are stored in final fields, and implements setStatus
 * so status changes can drive a rebind.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * Child binding for the included network-error layout, rather than a plain view, so its own
     * bindings can be run and invalidated along with this one.
     */
    @NonNull
    public final com.dorlelor.baseapp.databinding.NetworkErrorBinding errorLayout;
    @NonNull
    public final android.widget.FrameLayout flTitleBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivTopicSymbol;
    @NonNull
    public final android.widget.ImageView ivUserIcon;
    @NonNull
    public final android.widget.LinearLayout llSubmit;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDynamicView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvSeeNum;
    @NonNull
    public final android.widget.TextView tvTitleName;
    @NonNull
    public final android.widget.TextView tvTopic;
    @Bindable
    public com.dorlelor.baseapp.data.enums.Status mStatus;

    /**
     * Each view arrives already located and cast by the subclass. Only the views kept in fields
     * above can be reached through this type.
     */
    public ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , com.dorlelor.baseapp.databinding.NetworkErrorBinding errorLayout
        , android.widget.FrameLayout flTitleBar
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivTopicSymbol
        , android.widget.ImageView ivExtraUserIcon
        , android.widget.ImageView ivUserIcon
        , android.widget.LinearLayout llSubmit
        , android.widget.LinearLayout llTitle
        , com.scwang.smart.refresh.header.ClassicsHeader refreshHeader
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvDynamicView
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvSeeNum
        , android.widget.TextView tvTitleName
        , android.widget.TextView tvTopic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.errorLayout = errorLayout;
        this.flTitleBar = flTitleBar;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivTopicSymbol = ivTopicSymbol;
        this.ivUserIcon = ivUserIcon;
        this.llSubmit = llSubmit;
        this.llTitle = llTitle;
        this.refreshLayout = refreshLayout;
        this.rvDynamicView = rvDynamicView;
        this.toolbar = toolbar;
        this.tvSeeNum = tvSeeNum;
        this.tvTitleName = tvTitleName;
        this.tvTopic = tvTopic;
    }

    /**
     * Implementations store the status and request a rebind. A null status is accepted.
     */
    public abstract void setStatus(@Nullable com.dorlelor.baseapp.data.enums.Status Status);
}
