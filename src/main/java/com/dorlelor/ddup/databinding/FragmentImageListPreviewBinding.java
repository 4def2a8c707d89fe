/*
 * Holds the views of the picked-images preview: a ViewPager2 of pages, a RecyclerView of
 * thumbnails, a title bar with back, position indicator and complete, and a bottom bar. All fields
 * are final and assigned once by the constructor. FragmentImageListPreviewBindingImpl calls it
 * with views resolved from the inflated layout, and no variable is bound.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the picked-images preview: pages, thumbnails and the two bars.
 */
public abstract class FragmentImageListPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvImageView;

  /**
   * Despite its name this is a FrameLayout, which does not scroll by itself.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPosIndicator;

  @NonNull
  public final ViewPager2 vpImagePages;

  protected FragmentImageListPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBottomBar, FrameLayout flTitleBar, ImageView ivBack,
      RecyclerView rvImageView, FrameLayout scrollView, TextView tvComplete,
      TextView tvPosIndicator, ViewPager2 vpImagePages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomBar = flBottomBar;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.rvImageView = rvImageView;
    this.scrollView = scrollView;
    this.tvComplete = tvComplete;
    this.tvPosIndicator = tvPosIndicator;
    this.vpImagePages = vpImagePages;
  }
}
