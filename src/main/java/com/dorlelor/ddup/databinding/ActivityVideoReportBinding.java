/*
 * Holds typed references to the views of the video report form, so screen code can reach them
 * without looking them up. A subclass finds the views and passes them to the constructor in this
 * order: the four text fields, then the six reason frames, then the back icon, the remaining-words
 * text and the submit text. The fields are final, so each reference stays fixed for the life of
 * the binding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the report form: the six reason choices, the message with its remaining-words count,
 * three contact fields and the submit button.
 */
public abstract class ActivityVideoReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedbackMessage;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQqNumber;

  @NonNull
  public final FrameLayout flBloodinessViolence;

  @NonNull
  public final FrameLayout flHarmToMinor;

  @NonNull
  public final FrameLayout flPornographicPulp;

  @NonNull
  public final FrameLayout flSpam;

  @NonNull
  public final FrameLayout flViolateLawRule;

  @NonNull
  public final FrameLayout flViolentTerrorism;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the view is held here; nothing in this class writes the remaining-words count.
   */
  @NonNull
  public final TextView tvRemainWords;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the view references a subclass has already found. _localFieldCount goes to the
   * superclass, which uses it to size its tracking of observed fields.
   */
  public ActivityVideoReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etFeedbackMessage, EditText etPhone, EditText etQqNumber,
      FrameLayout flBloodinessViolence, FrameLayout flHarmToMinor, FrameLayout flPornographicPulp,
      FrameLayout flSpam, FrameLayout flViolateLawRule, FrameLayout flViolentTerrorism,
      ImageView ivBack, TextView tvRemainWords, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etFeedbackMessage = etFeedbackMessage;
    this.etPhone = etPhone;
    this.etQqNumber = etQqNumber;
    this.flBloodinessViolence = flBloodinessViolence;
    this.flHarmToMinor = flHarmToMinor;
    this.flPornographicPulp = flPornographicPulp;
    this.flSpam = flSpam;
    this.flViolateLawRule = flViolateLawRule;
    this.flViolentTerrorism = flViolentTerrorism;
    this.ivBack = ivBack;
    this.tvRemainWords = tvRemainWords;
    this.tvSubmit = tvSubmit;
  }
}
