/*
 * Holds the cancel and question-feedback TextViews of the dialog_paper_parse_more layout and
 * offers inflate methods that return the binding for that layout; it declares no variables.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public abstract class DialogPaperParseMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuestionFeedback;

  /**
   * A subclass passes in the two views; the constructor hands root and field count to
   * ViewDataBinding and then stores them.
   */
  public DialogPaperParseMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvQuestionFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvQuestionFeedback = tvQuestionFeedback;
  }

  @NonNull
  public static DialogPaperParseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaperParseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds while the binding registered for R.layout.dialog_paper_parse_more extends
    // this class.
    return (DialogPaperParseMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_paper_parse_more, root, attachToRoot, component);
  }
}
