/*
 * Gives typed access to the holder_loading_item layout, which exposes no child views, so the
 * binding carries only its root. Each inflate and bind factory ends in ViewDataBinding, which
 * builds the concrete binding for R.layout.holder_loading_item. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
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
 * Binding of the loading row.
 */
public abstract class HolderLoadingItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the binding exposes no child views.
   */
  protected HolderLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderLoadingItemBinding>inflateInternal(inflater, R.layout.holder_loading_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attachToRoot returns a detached view whose root layout
    // params are not resolved.
    return ViewDataBinding.<HolderLoadingItemBinding>inflateInternal(inflater, R.layout.holder_loading_item, null, false, component);
  }

  public static HolderLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderLoadingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderLoadingItemBinding)bind(component, view, R.layout.holder_loading_item);
  }
}
