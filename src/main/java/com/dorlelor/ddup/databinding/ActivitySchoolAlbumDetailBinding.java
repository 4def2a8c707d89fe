/*
 * Declares the views of the school photo viewer: a horizontal refresh layout holding the photo
 * pager, and a title bar with back, title and download. No variables are bound, so the constructor
 * only keeps the views a subclass locates and passes in.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

/**
 * Binding of the school photo viewer: the photo pager in its horizontal refresh layout and the
 * title bar with back, title and download.
 */
public abstract class ActivitySchoolAlbumDetailBinding extends ViewDataBinding {
  /**
   * The refresh container around the pager, not a FrameLayout.
   */
  @NonNull
  public final SmartRefreshHorizontal flContent;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpDynamicPages;

  /**
   * Takes the views in a fixed order that the subclass must match, starting with the refresh
   * layout and ending with the pager.
   */
  public ActivitySchoolAlbumDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshHorizontal flContent, FrameLayout flTitleBar,
      ImageView ivBack, ImageView ivDownload, TextView tvTitle, ViewPager2 vpDynamicPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.tvTitle = tvTitle;
    this.vpDynamicPages = vpDynamicPages;
  }
}
