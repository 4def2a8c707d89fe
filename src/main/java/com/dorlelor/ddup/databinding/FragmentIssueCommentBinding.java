/*
 * Holds the comment panel's views: the MsgEditText for content, the @ button, the user list and
 * the send text. The fields are final and set once by the constructor, which
 * FragmentIssueCommentBindingImpl calls. No variable is bound, so callers fill and wire these
 * views themselves.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.ui.widget.MsgEditText;

/**
 * Views of the comment input panel with its user picker for @ mentions.
 */
public abstract class FragmentIssueCommentBinding extends ViewDataBinding {
  @NonNull
  public final MsgEditText etContent;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvSend;

  protected FragmentIssueCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgEditText etContent, ImageView ivAt, RecyclerView rvUserList, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivAt = ivAt;
    this.rvUserList = rvUserList;
    this.tvSend = tvSend;
  }
}
