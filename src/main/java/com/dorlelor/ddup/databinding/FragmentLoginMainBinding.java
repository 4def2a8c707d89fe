/*
 * Holds the eight views of the phone sign-in page as public final fields, so callers reach them
 * directly instead of looking them up. The constructor sets each field once, from views the
 * subclass has already found and cast. No bindable variables are declared, so the only other input
 * is the local field count, which goes straight through to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone sign-in page with the third-party sign-in buttons.
 */
public abstract class FragmentLoginMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheckBtn;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFetchCode;

  /**
   * The subclass must pass the views in exactly this parameter order, because arguments of the
   * same type, such as the five ImageViews, would swap silently if their order changed.
   */
  protected FragmentLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivCheckBtn, ImageView ivClear, ImageView ivClose,
      ImageView ivLoginQq, ImageView ivLoginWx, TextView tvAgreement, TextView tvFetchCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivCheckBtn = ivCheckBtn;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWx = ivLoginWx;
    this.tvAgreement = tvAgreement;
    this.tvFetchCode = tvFetchCode;
  }
}
