/*
 * Keeps the vlog viewer's views that have ids (title bar, back and more icons, refresh layout and
 * ViewPager2) as final fields, set once by the constructor. The constructor takes them
 * alphabetically by field name, so the title bar comes first, while the subclass table gives the
 * refresh layout slot 1. Callers must match by position: ivBack and ivMore share a type, and a
 * swap would compile.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the vlog viewer: the vertical vlog pager in its refresh layout and the title bar with
 * back and more.
 */
public abstract class ActivitySchoolVLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 vpDynamicListPages;

  public ActivitySchoolVLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, ImageView ivMore, SmartRefreshLayout refreshLayout,
      ViewPager2 vpDynamicListPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.refreshLayout = refreshLayout;
    this.vpDynamicListPages = vpDynamicListPages;
  }
}
