/*
 * Gives typed access to the not_login_dark layout's login button and builds instances of it. Every
 * inflate overload ends in inflateInternal with R.layout.not_login_dark, and bind wraps a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default one, and
 * NotLoginDarkBindingImpl passes the button to the protected constructor.
 */
package com.dorlelor.baseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.R;

/**
 * Holds the not-logged-in page on a dark background and its login button.
 */
public abstract class NotLoginDarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoginBtn;

  /**
   * _localFieldCount counts observed fields; the implementation passes 0.
   */
  protected NotLoginDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginBtn = tvLoginBtn;
  }

  @NonNull
  public static NotLoginDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotLoginDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotLoginDarkBinding>inflateInternal(inflater, R.layout.not_login_dark, root, attachToRoot, component);
  }

  @NonNull
  public static NotLoginDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotLoginDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<NotLoginDarkBinding>inflateInternal(inflater, R.layout.not_login_dark, null, false, component);
  }

  public static NotLoginDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotLoginDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from not_login_dark.
    return (NotLoginDarkBinding)bind(component, view, R.layout.not_login_dark);
  }
}
