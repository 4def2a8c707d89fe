/*
 * Holds the views of the picked-photos preview screen: a pager, a title bar with back and delete
 * buttons, and a title. No bindable variable exists. The subclass finds each view by id and passes
 * it in, and the constructor stores it once as a final field.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the picked-photos preview with its delete button.
 */
public abstract class FragmentPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpPhotoPager;

  /**
   * The subclass must pass its casts in this parameter order. Both ImageViews come next to each
   * other, so swapping ivBack and ivDelete would compile and run with the buttons exchanged.
   */
  protected FragmentPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, ImageView ivDelete, TextView tvTitle,
      ViewPager2 vpPhotoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.vpPhotoPager = vpPhotoPager;
  }
}
