/*
 * Abstract binding for the voice group list layout, holding the app bar, collapsing toolbar parts,
 * refresh layout, list and title texts that the group fragment uses. The subclass locates the
 * views and passes them through the constructor.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentVoiceGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGroupCover;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDataItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes sixteen views and stores eleven of them; `constraintLayout`, `ivBg`, `qq`,
   * `toolbarLayout` and `vBarMask` are accepted but not kept as fields, so callers cannot reach
   * them through this binding.
   */
  public FragmentVoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout constraintLayout, FrameLayout flTitleBar,
      ImageView ivBack, ImageView ivBg, ImageView ivGroupCover, ClassicsHeader qq,
      SmartRefreshLayout refreshLayout, RecyclerView rvDataItems, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvCount, TextView tvDesc, TextView tvName,
      TextView tvTitle, Space vBarMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivGroupCover = ivGroupCover;
    this.refreshLayout = refreshLayout;
    this.rvDataItems = rvDataItems;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }
}
