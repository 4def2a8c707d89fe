/*
 * Holds a refreshable news list for one tag: the empty, network error and loading included
 * bindings, the SmartRefreshLayout and the item RecyclerView. A bindable Status sits alongside
 * them for a subclass to act on when it rebinds.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.LoadingBinding;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of a news list under one tag; the empty, error and loading layouts are included bindings
 * and status picks the one that shows.
 */
public abstract class FragmentTagNewsListBinding extends ViewDataBinding {
  /**
   * Included layouts arrive as their own binding objects, so their child views are reached through
   * these fields rather than directly from this binding.
   */
  @NonNull
  public final HolderDynamicEmptyItemBinding emptyLayout;

  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItemList;

  @Bindable
  public Status mStatus;

  protected FragmentTagNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HolderDynamicEmptyItemBinding emptyLayout, NetworkErrorBinding errorLayout,
      LoadingBinding loadingLayout, ClassicsHeader refreshHeader, SmartRefreshLayout refreshLayout,
      RecyclerView rvItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rvItemList = rvItemList;
  }

  /**
   * A subclass implements this; writing mStatus directly marks nothing dirty.
   */
  public abstract void setStatus(@Nullable Status status);
}
