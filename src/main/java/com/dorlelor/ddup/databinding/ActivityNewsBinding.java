/*
 * Holds the back button and the news list of a screen layout, receiving the top bar and the
 * refresh layout as constructor arguments without storing them.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAllNews;

  /**
   * Only ivBack and rvAllNews are kept in fields.
   */
  public ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clTopBar, ImageView ivBack, SmartRefreshLayout refreshLayout,
      RecyclerView rvAllNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvAllNews = rvAllNews;
  }
}
