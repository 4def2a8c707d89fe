/*
 * Declares the question feedback sheet binding: final references to the description field, the
 * close image, the RecyclerView of feedback options and the submit text. Static inflate helpers
 * inflate the sheet layout. The three-argument inflate supplies the default component and forwards
 * to the four-argument one, which inflates and casts the result.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

/**
 * Binding of the question feedback sheet: close, the feedback options, the description and submit.
 */
public abstract class DialogQuestionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFeedbackItems;

  @NonNull
  public final TextView tvSubmit;

  /**
   * A subclass must pass the views in this order. Nothing in this class sets the RecyclerView's
   * adapter or layout manager.
   */
  public DialogQuestionFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDesc, ImageView ivClose, RecyclerView rvFeedbackItems, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivClose = ivClose;
    this.rvFeedbackItems = rvFeedbackItems;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the component parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, as in LayoutInflater.inflate. The cast
    // fails if the layout maps to another binding type.
    return (DialogQuestionFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_question_feedback, root, attachToRoot, component);
  }
}
