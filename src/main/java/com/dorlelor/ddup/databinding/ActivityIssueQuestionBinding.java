/*
 * Keeps public final handles to the four widgets of the question editor so screen code can use
 * them directly. A generated subclass finds the views and passes them to the constructor, which
 * stores each one once.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the question editor: the top bar with cancel and publish, and the question text with
 * its length count.
 */
public abstract class ActivityIssueQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvLimit;

  /**
   * Three of these parameters are TextViews, so only argument order tells them apart.
   */
  public ActivityIssueQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvCancel, TextView tvIssue, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvIssue = tvIssue;
    this.tvLimit = tvLimit;
  }
}
