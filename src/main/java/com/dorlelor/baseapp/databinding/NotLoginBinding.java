/*
 * Gives typed access to the not_login layout's image, tip text and login button and builds
 * instances of it. All inflate overloads end in inflateInternal with R.layout.not_login, and bind
 * wraps a view already inflated from it. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.dorlelor.baseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.R;

/**
 * Holds the not-logged-in page: its picture, its tip and the login button.
 */
public abstract class NotLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotLogin;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvNotLoginTip;

  /**
   * Parameters come in the order image, login button, tip, which differs from the layout's slot
   * order; NotLoginBindingImpl passes slots 1, 3, 2 to match.
   */
  protected NotLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotLogin, TextView tvLoginBtn, TextView tvNotLoginTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotLogin = ivNotLogin;
    this.tvLoginBtn = tvLoginBtn;
    this.tvNotLoginTip = tvNotLoginTip;
  }

  @NonNull
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotLoginBinding>inflateInternal(inflater, R.layout.not_login, root, attachToRoot, component);
  }

  @NonNull
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return ViewDataBinding.<NotLoginBinding>inflateInternal(inflater, R.layout.not_login, null, false, component);
  }

  public static NotLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is not_login.
    return (NotLoginBinding)bind(component, view, R.layout.not_login);
  }
}
