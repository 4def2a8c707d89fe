/*
 * Holds the views of a phone-binding form layout: the root, two text inputs, back and clear icons,
 * a confirm button and a retry text. It declares no bindable variables; a subclass supplies the
 * binding logic and passes each view in through the constructor.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentThirdBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvFetchCountRetry;

  public FragmentThirdBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etNewPhone, EditText etVerifyCode, ImageView ivBack,
      ImageView ivClear, TextView tvConfirmBtn, TextView tvFetchCountRetry, TextView tvHintPhone,
      TextView tvTip) {
    // The base class is set up first with the component, the root view and the local field count,
    // and then each view is stored in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etNewPhone = etNewPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvFetchCountRetry = tvFetchCountRetry;
  }
}
