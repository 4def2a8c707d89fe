/*
 * Base for the message centre binding: eight views set once by the constructor, with no bindable
 * variables. ActivityMessageCenterBindingImpl fills all eight from its mapped slots, including the
 * root.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the message centre: back, and one row each for @me, likes and comments with its unread
 * count.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAtMe;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Holds the layout's root row, slot 0, as a named view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAtMeMsgCount;

  @NonNull
  public final TextView tvCommentMsgCount;

  @NonNull
  public final TextView tvLikeMsgCount;

  /**
   * Arguments arrive in name order, not layout order, so ActivityMessageCenterBindingImpl passes
   * slots 1, 2, 6, 4, 0, 3, 7, 5.
   */
  public ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llAtMe, LinearLayout llComment, LinearLayout llLike,
      LinearLayout llRoot, TextView tvAtMeMsgCount, TextView tvCommentMsgCount,
      TextView tvLikeMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAtMe = llAtMe;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.tvAtMeMsgCount = tvAtMeMsgCount;
    this.tvCommentMsgCount = tvCommentMsgCount;
    this.tvLikeMsgCount = tvLikeMsgCount;
  }
}
