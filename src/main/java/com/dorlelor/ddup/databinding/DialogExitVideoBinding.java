/*
 * Holds the view references of a dialog as final fields: a main and a minor message TextView, and
 * cancel and confirm TextViews separated by a Space, so callers can reach them without lookups.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExitVideoBinding extends ViewDataBinding {
  @NonNull
  public final Space middleSpace;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMainMessage;

  @NonNull
  public final TextView tvMinorMessage;

  /**
   * A subclass passes in views it has already found; the base only hands the root and field count
   * to ViewDataBinding and stores the views.
   */
  public DialogExitVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, Space middleSpace, TextView tvCancel, TextView tvConfirm,
      TextView tvMainMessage, TextView tvMinorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.middleSpace = middleSpace;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMainMessage = tvMainMessage;
    this.tvMinorMessage = tvMinorMessage;
  }
}
