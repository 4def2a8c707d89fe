/*
 * Holds the three views of a comment's reply page: the reply list, the user's icon and the button
 * for submitting a comment. No bindable variable exists, so the constructor only stores the views
 * the subclass has found, each as a final field.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the reply page of a comment.
 */
public abstract class FragmentReplyPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RecyclerView rvReplyList;

  @NonNull
  public final TextView tvSubmitComment;

  /**
   * The subclass's casts must follow this parameter order: icon, list, then submit button.
   */
  protected FragmentReplyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, RecyclerView rvReplyList, TextView tvSubmitComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.rvReplyList = rvReplyList;
    this.tvSubmitComment = tvSubmitComment;
  }
}
