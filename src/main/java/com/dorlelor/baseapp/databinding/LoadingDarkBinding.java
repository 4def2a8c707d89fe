/*
 * Gives typed access to the loading_dark layout, which exposes no child views. Its static inflate
 * and bind factories all end in ViewDataBinding, which builds the binding for
 * R.layout.loading_dark. Overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take it explicitly.
 */
package com.dorlelor.baseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.R;

/**
 * Binding of the loading page on a dark background.
 */
public abstract class LoadingDarkBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are needed, since no child views are exposed.
   */
  protected LoadingDarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root immediately; false uses root only to build
    // its layout params.
    return ViewDataBinding.<LoadingDarkBinding>inflateInternal(inflater, R.layout.loading_dark, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingDarkBinding>inflateInternal(inflater, R.layout.loading_dark, null, false, component);
  }

  public static LoadingDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a loading_dark layout.
    return (LoadingDarkBinding)bind(component, view, R.layout.loading_dark);
  }
}
