/*
 * Holds final references to a user dynamic list layout's views and its included network error
 * binding, all set once by the constructor. It also holds the current Status, which subclasses
 * must apply to those views through setStatus.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

public abstract class FragmentUserDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final NestedScrollView flLoading;

  @NonNull
  public final FrameLayout flYear;

  @NonNull
  public final NestedScrollView llNetworkError;

  @NonNull
  public final RecyclerView rvDynamicView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvYear;

  /**
   * Written by setStatus before a rebind reads it; it stays null until a status is set.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored as given.
   */
  public FragmentUserDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, NestedScrollView flLoading, FrameLayout flYear,
      NestedScrollView llNetworkError, RecyclerView rvDynamicView, NestedScrollView scrollView,
      TextView tvEmptyTip, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.flLoading = flLoading;
    this.flYear = flYear;
    this.llNetworkError = llNetworkError;
    this.rvDynamicView = rvDynamicView;
    this.scrollView = scrollView;
    this.tvEmptyTip = tvEmptyTip;
    this.tvYear = tvYear;
  }

  /**
   * Accepts null; the implementation shown treats null as hiding every state panel.
   */
  public abstract void setStatus(@Nullable Status status);
}
