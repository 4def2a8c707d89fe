/*
 * Declares public final handles to the seven widgets of the feedback layout so screen code can
 * reach each one without a lookup. A generated subclass finds the views in the inflated layout and
 * passes them to the constructor, which stores each one once; the fields never change after that.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the feedback form: the message with its remaining-words count, three contact fields
 * and the submit button.
 */
public abstract class ActivityIdeaFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedbackMessage;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQqNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRemainWords;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Arguments arrive in field order, not layout order, and the subclass picks the matching entry
   * of its bindings array for each one.
   */
  public ActivityIdeaFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etFeedbackMessage, EditText etPhone, EditText etQqNumber,
      ImageView ivBack, TextView tvRemainWords, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etFeedbackMessage = etFeedbackMessage;
    this.etPhone = etPhone;
    this.etQqNumber = etQqNumber;
    this.ivBack = ivBack;
    this.tvRemainWords = tvRemainWords;
    this.tvSubmit = tvSubmit;
  }
}
