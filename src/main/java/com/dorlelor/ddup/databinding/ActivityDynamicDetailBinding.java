/*
 * Exposes the post viewer's pager, refresh layout and title bar views, together with two nullable
 * Boolean inputs. Setting either input through its setter stores it, marks it dirty and schedules
 * a rebind. The rebind then sets the count and share visibilities from both values.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the full-screen post viewer: the vertical post pager in its refresh layout and the
 * title bar with back, count and share. isUserHome and isCurrentUser describe the list being
 * viewed.
 */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 vpDynamicListPages;

  /**
   * Null until setIsCurrentUser is called; the rebind treats null as false.
   */
  @Bindable
  public Boolean mIsCurrentUser;

  /**
   * Null until setIsUserHome is called; null also reads as false, which hides the count.
   */
  @Bindable
  public Boolean mIsUserHome;

  public ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, ImageView ivShare, SmartRefreshLayout refreshLayout,
      TextView tvCount, ViewPager2 vpDynamicListPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
    this.vpDynamicListPages = vpDynamicListPages;
  }

  /**
   * Only the share button depends on this value, so changing it alone leaves the count untouched.
   */
  public abstract void setIsCurrentUser(@Nullable Boolean isCurrentUser);

  public abstract void setIsUserHome(@Nullable Boolean isUserHome);
}
