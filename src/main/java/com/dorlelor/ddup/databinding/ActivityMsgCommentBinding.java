/*
 * Declares the view fields and the bindable Status that ActivityMsgCommentBindingImpl fills and
 * drives. The constructor receives nine views in a fixed slot order and keeps seven of them, and
 * setStatus is left to the subclass, which maps the status onto panel visibility.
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

public abstract class ActivityMsgCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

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
   * The subclass reads this status when it rebinds, and it stays null until setStatus is called.
   */
  @Bindable
  public Status mStatus;

  /**
   * The ivMore FrameLayout and the tvTitle TextView are taken as arguments but are not kept in
   * fields.
   */
  public ActivityMsgCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * The implementation stores the value, marks the status dirty and requests a rebind.
   */
  public abstract void setStatus(@Nullable Status status);
}
