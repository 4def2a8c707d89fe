/*
 * Declares the privacy and security screen binding, which exposes the back button and three row
 * layouts as non-null fields for the screen code to use. The constructor stores those four views
 * after passing the binding component, root and local field count to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacySecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccountCancel;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  public ActivityPrivacySecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutToolbar, ImageView ivBack,
      LinearLayout llAccountCancel, LinearLayout llPrivacyPolicy, LinearLayout llUserAgreement,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAccountCancel = llAccountCancel;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
  }
}
