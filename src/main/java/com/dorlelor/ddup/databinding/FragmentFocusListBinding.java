/*
 * Holds typed references to a focus list screen's views (included error and loading layouts, and a
 * SmartRefreshLayout around a RecyclerView) plus the bindable Status that selects the visible one.
 * FragmentFocusListBindingImpl fills in the views and implements setStatus.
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

public abstract class FragmentFocusListBinding extends ViewDataBinding {
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFocusView;

  /**
   * Most recent value given to setStatus; it starts null and is read when bindings execute.
   */
  @Bindable
  public Status mStatus;

  public FragmentFocusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, LoadingBinding loadingLayout,
      SmartRefreshLayout refreshLayout, RecyclerView rvFocusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rvFocusView = rvFocusView;
  }

  /**
   * The subclass implements this to store the value, mark the status bit dirty and request a
   * rebind.
   */
  public abstract void setStatus(@Nullable Status status);
}
