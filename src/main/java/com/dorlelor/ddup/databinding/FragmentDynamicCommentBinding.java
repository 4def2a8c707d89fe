/*
 * Holds the comment panel's views and a nullable currentPage value. The constructor fixes the
 * views. mCurrentPage holds the last value stored, and getCurrentPage returns it unchanged, null
 * included.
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
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the comment panel of a dynamic: the comment and reply pages sit in vpContent, and
 * currentPage (0 comments, 1 replies) picks which of the close and back buttons shows.
 */
public abstract class FragmentDynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Nullable Integer holding the page index; the field is public, so a direct write bypasses
   * setCurrentPage.
   */
  @Bindable
  public Integer mCurrentPage;

  protected FragmentDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, ImageView ivBack, ImageView ivClose, LinearLayout llRoot,
      TextView tvCommentTitle, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvCommentTitle = tvCommentTitle;
    this.vpContent = vpContent;
  }

  /**
   * Abstract, so a subclass decides how the value reaches the views; null is accepted.
   */
  public abstract void setCurrentPage(@Nullable Integer currentPage);

  /**
   * Returns the stored value, which is null until one has been set.
   */
  @Nullable
  public Integer getCurrentPage() {
    return mCurrentPage;
  }
}
