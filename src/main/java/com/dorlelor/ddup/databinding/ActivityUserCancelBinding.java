/*
 * Declares an abstract binding that keeps three views, ivBack, llUserAgreement and tvApplyCancel,
 * as final fields assigned once by its constructor.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserCancelBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvApplyCancel;

  /**
   * Five views are passed in, but flTitleBar and ivTitleLeft are not stored; the local field count
   * goes straight on to ViewDataBinding.
   */
  public ActivityUserCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, ImageView ivTitleLeft, LinearLayout llUserAgreement,
      TextView tvApplyCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llUserAgreement = llUserAgreement;
    this.tvApplyCancel = tvApplyCancel;
  }
}
