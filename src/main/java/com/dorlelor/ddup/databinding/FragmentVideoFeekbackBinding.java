/*
 * Holds the video feedback panel: a RecyclerView of feedback items, an EditText for the message
 * and a submit TextView. It has no variables; the subclass only supplies the three views, and
 * callers use them directly.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the video feedback side panel.
 */
public abstract class FragmentVideoFeekbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackMessage;

  @NonNull
  public final RecyclerView rvFeedbackItems;

  @NonNull
  public final TextView tvSubmit;

  protected FragmentVideoFeekbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackMessage, RecyclerView rvFeedbackItems, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackMessage = etFeedbackMessage;
    this.rvFeedbackItems = rvFeedbackItems;
    this.tvSubmit = tvSubmit;
  }
}
