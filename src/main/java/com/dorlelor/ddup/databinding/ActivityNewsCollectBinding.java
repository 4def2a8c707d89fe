/*
 * Base for the saved-news screen binding: three views set once by the constructor, with no
 * bindable variables. ActivityNewsCollectBindingImpl fills them from slots 1, 2 and 3 of its
 * mapped array.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the saved-news list: back and the list in its refresh layout.
 */
public abstract class ActivityNewsCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItemList;

  public ActivityNewsCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SmartRefreshLayout refreshLayout, RecyclerView rvItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvItemList = rvItemList;
  }
}
