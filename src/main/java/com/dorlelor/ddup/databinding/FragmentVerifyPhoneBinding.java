/*
 * Holds the views of the page that checks the current phone: a code input, back icon, next button,
 * tvPhone and tvTimeCountRetry. No bindable variables exist, so every update goes through these
 * fields.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the page that checks the current phone number.
 */
public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimeCountRetry;

  /**
   * Views arrive in field order, which the subclass builds from mapped slots 3, 1, 5, 2 and 4.
   */
  protected FragmentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, ImageView ivBack, TextView tvNextBtn, TextView tvPhone,
      TextView tvTimeCountRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvNextBtn = tvNextBtn;
    this.tvPhone = tvPhone;
    this.tvTimeCountRetry = tvTimeCountRetry;
  }
}
