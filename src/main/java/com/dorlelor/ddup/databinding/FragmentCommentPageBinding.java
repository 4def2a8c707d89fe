/*
 * Holds the comment page views: the comment list, the empty-state layout, the user icon and the
 * submit text. The subclass constructor passes the views in once and they stay fixed; there is no
 * bindable state.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the comment page of a dynamic.
 */
public abstract class FragmentCommentPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView tvSubmitComment;

  /**
   * The subclass's casts follow this parameter order.
   */
  protected FragmentCommentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, ImageView ivUserIcon, RecyclerView rvCommentList,
      TextView tvSubmitComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.ivUserIcon = ivUserIcon;
    this.rvCommentList = rvCommentList;
    this.tvSubmitComment = tvSubmitComment;
  }
}
