/*
 * Holds final references to a user work list layout's views and its included network error
 * binding, all assigned once in the constructor. It also holds the current Status, which
 * subclasses must apply to those views through setStatus.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

public abstract class FragmentUserWorkListBinding extends ViewDataBinding {
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final NestedScrollView flLoading;

  @NonNull
  public final NestedScrollView llNetworkError;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final View viewTopBg;

  /**
   * Written by setStatus before a rebind reads it; it stays null until a status is set.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and each view is stored as given.
   */
  public FragmentUserWorkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, NestedScrollView flLoading, NestedScrollView llNetworkError,
      RecyclerView rvItemList, NestedScrollView scrollView, TextView tvEmptyTip, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.flLoading = flLoading;
    this.llNetworkError = llNetworkError;
    this.rvItemList = rvItemList;
    this.scrollView = scrollView;
    this.tvEmptyTip = tvEmptyTip;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Accepts null; the implementation shown then hides every state panel.
   */
  public abstract void setStatus(@Nullable Status status);
}
