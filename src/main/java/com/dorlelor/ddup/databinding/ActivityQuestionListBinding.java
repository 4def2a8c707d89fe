/*
 * Declares the question list screen binding, which exposes the back button, the refresh layout,
 * the item RecyclerView and an issue text view as non-null fields. The constructor forwards the
 * binding component, root and field count to ViewDataBinding and stores those four views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvIssue;

  /**
   * The parameters follow the order in which ActivityQuestionListBindingImpl passes its casts from
   * the bindings array, so both sides must change together.
   */
  public ActivityQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutToolbar, ImageView ivBack, ClassicsHeader loading,
      SmartRefreshLayout refreshLayout, RecyclerView rvItemList, TextView tvIssue,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvItemList = rvItemList;
    this.tvIssue = tvIssue;
  }
}
