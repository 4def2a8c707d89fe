/*
 * Holds a home circle screen's views for a status-driven layout. These are NestedScrollView panels
 * for the empty, loading, network-error and not-logged-in states, an add ImageView, and a
 * SmartRefreshLayout around the dynamic list. It also holds included bindings for the empty, error
 * and not-logged-in content. The bindable mStatus carries the current state, and setStatus is left
 * abstract for a subclass.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.dorlelor.baseapp.databinding.NotLoginDarkBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeCircleBinding extends ViewDataBinding {
  @NonNull
  public final HolderEmptyDynamicBinding emptyLayout;

  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final NestedScrollView flEmpty;

  @NonNull
  public final NestedScrollView flLoading;

  @NonNull
  public final ImageView icAddDynamic;

  @NonNull
  public final NestedScrollView llNetworkError;

  @NonNull
  public final NestedScrollView llNotLogin;

  @NonNull
  public final NotLoginDarkBinding notLoginContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamicView;

  /**
   * Starts null and holds nothing until a subclass assigns it.
   */
  @Bindable
  public Status mStatus;

  /**
   * The ClassicsHeader argument is accepted but not stored, so no field exposes the refresh
   * header.
   */
  public FragmentHomeCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HolderEmptyDynamicBinding emptyLayout, NetworkErrorBinding errorLayout,
      NestedScrollView flEmpty, NestedScrollView flLoading, ImageView icAddDynamic,
      NestedScrollView llNetworkError, NestedScrollView llNotLogin,
      NotLoginDarkBinding notLoginContent, ClassicsHeader header, SmartRefreshLayout refreshLayout,
      RecyclerView rvDynamicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.flEmpty = flEmpty;
    this.flLoading = flLoading;
    this.icAddDynamic = icAddDynamic;
    this.llNetworkError = llNetworkError;
    this.llNotLogin = llNotLogin;
    this.notLoginContent = notLoginContent;
    this.refreshLayout = refreshLayout;
    this.rvDynamicView = rvDynamicView;
  }

  /**
   * Null is permitted, per the annotation.
   */
  public abstract void setStatus(@Nullable Status status);
}
