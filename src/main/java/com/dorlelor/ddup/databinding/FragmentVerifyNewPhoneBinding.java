/*
 * Holds the views of the new phone page: the number and code inputs, the back and clear icons, the
 * confirm button and tvFetchCountRetry. No bindable variables exist, so callers work with the
 * views directly through these fields.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the new phone number page.
 */
public abstract class FragmentVerifyNewPhoneBinding extends ViewDataBinding {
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

  /**
   * The six views are passed in field order, which the subclass builds from mapped slots 2, 4, 1,
   * 3, 6 and 5.
   */
  protected FragmentVerifyNewPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNewPhone, EditText etVerifyCode, ImageView ivBack,
      ImageView ivClear, TextView tvConfirmBtn, TextView tvFetchCountRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPhone = etNewPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvFetchCountRetry = tvFetchCountRetry;
  }
}
