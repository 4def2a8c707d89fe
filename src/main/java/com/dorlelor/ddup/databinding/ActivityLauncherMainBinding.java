/*
 * Declares the home screen's typed handles plus one bindable Status value. A generated subclass
 * passes in the widgets and the included network error binding, and it implements setStatus. That
 * method stores the value and schedules a pass that toggles the visibility of the grid, loading
 * and error containers.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the home screen: background picture, the header with the user button, and the column
 * grid in its refresh layout, with the loading and network error pages the status value switches
 * to.
 */
public abstract class ActivityLauncherMainBinding extends ViewDataBinding {
  /**
   * This is a nested binding of the included error layout, not a plain view, so its own bindings
   * run inside this binding's passes.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final FrameLayout flHeaderBar;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivUserHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItemList;

  /**
   * Only setStatus in the subclass writes this field. A null value hides every state container.
   */
  @Bindable
  public Status mStatus;

  public ActivityLauncherMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, FrameLayout flHeaderBar, ImageView ivHomeBg,
      ImageView ivUserHome, SmartRefreshLayout refreshLayout, RecyclerView rvItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.flHeaderBar = flHeaderBar;
    this.ivHomeBg = ivHomeBg;
    this.ivUserHome = ivUserHome;
    this.refreshLayout = refreshLayout;
    this.rvItemList = rvItemList;
  }

  public abstract void setStatus(@Nullable Status status);
}
