/*
 * Holds typed references to a fans list screen's views (included error and loading layouts, and a
 * SmartRefreshLayout wrapping a RecyclerView) plus the bindable Status that picks which of them is
 * shown. FragmentFansListBindingImpl supplies the views and implements setStatus.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFansListBinding extends ViewDataBinding {
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFansView;

  /**
   * Last value passed to setStatus; it starts null and is read when bindings execute.
   */
  @Bindable
  public Status mStatus;

  public FragmentFansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, LoadingBinding loadingLayout,
      SmartRefreshLayout refreshLayout, RecyclerView rvFansView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rvFansView = rvFansView;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setStatus(@Nullable Status status);
}
