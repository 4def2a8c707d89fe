/*
 * Gives typed access to the answer panel's plain EditText and send TextView. Both are final and
 * assigned once by the constructor; the subclass resolves them from the layout, and no variable is
 * bound.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the answer input panel of a school question.
 */
public abstract class FragmentIssueQuestionCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSend;

  protected FragmentIssueQuestionCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSend = tvSend;
  }
}
