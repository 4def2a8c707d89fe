/*
 * Gives typed access to the network-error layout's message and refresh TextViews and builds
 * instances of it. Every inflate overload ends in inflateInternal with R.layout.network_error, and
 * bind wraps a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default one. NetworkErrorBindingImpl finds the two views by id and passes them
 * to the protected constructor.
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
 * Holds the network-error page: its message and the retry button.
 */
public abstract class NetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final TextView tvRefreshBtn;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected NetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNetworkError, TextView tvRefreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNetworkError = tvNetworkError;
    this.tvRefreshBtn = tvRefreshBtn;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetworkErrorBinding>inflateInternal(inflater, R.layout.network_error, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout_ attributes from XML are not applied and the result
    // is not attached.
    return ViewDataBinding.<NetworkErrorBinding>inflateInternal(inflater, R.layout.network_error, null, false, component);
  }

  public static NetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (NetworkErrorBinding)bind(component, view, R.layout.network_error);
  }
}
