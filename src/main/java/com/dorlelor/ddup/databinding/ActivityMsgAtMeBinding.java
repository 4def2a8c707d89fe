/*
 * The seven view fields are set once in the constructor and never change. mStatus is the only
 * mutable state and is written through setStatus. The error state is an included layout, so it is
 * held as its own binding rather than as a plain view.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the @me message screen binding: the list, its refresh layout and the state views the
 * status value switches between, plus the back button.
 */
public abstract class ActivityMsgAtMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A child binding, not a View, so callers reach its views through that binding.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItemList;

  /**
   * Null until setStatus or a direct write gives it a value.
   */
  @Bindable
  public Status mStatus;

  public ActivityMsgAtMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, NetworkErrorBinding errorLayout, FrameLayout ivMore,
      ImageView ivBack, LinearLayout llRoot, FrameLayout loadingLayout,
      SmartRefreshLayout refreshLayout, RecyclerView rvItemList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rvItemList = rvItemList;
  }

  public abstract void setStatus(@Nullable Status status);
}
