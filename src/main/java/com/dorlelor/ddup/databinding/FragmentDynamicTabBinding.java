/*
 * Declares the typed views of the dynamic-tab layout and its one bindable variable, mStatus,
 * leaving setStatus to a subclass. The subclass passes the views in constructor order. errorLayout
 * is the binding of an included layout, not a plain view. The subclass's executeBindings shows one
 * of flEmpty, flLoading, llNetworkError and refreshLayout, chosen by mStatus.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicTabBinding extends ViewDataBinding {
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final NestedScrollView flEmpty;

  @NonNull
  public final NestedScrollView flLoading;

  @NonNull
  public final NestedScrollView llNetworkError;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamicView;

  @NonNull
  public final View viewTopBg;

  /**
   * Read by the subclass's executeBindings. A null value hides all four state containers.
   */
  @Bindable
  public Status mStatus;

  public FragmentDynamicTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, NestedScrollView flEmpty, NestedScrollView flLoading,
      NestedScrollView llNetworkError, ClassicsHeader refreshHeader, SmartRefreshLayout refreshLayout,
      RecyclerView rvDynamicView, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.flEmpty = flEmpty;
    this.flLoading = flLoading;
    this.llNetworkError = llNetworkError;
    this.refreshLayout = refreshLayout;
    this.rvDynamicView = rvDynamicView;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind.
   */
  public abstract void setStatus(@Nullable Status status);
}
