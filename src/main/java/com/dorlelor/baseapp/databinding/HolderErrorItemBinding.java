/*
 * Gives typed access to the holder_error_item layout and its tvRefreshBtn view. Every inflate and
 * bind factory ends in ViewDataBinding, which builds the concrete binding for
 * R.layout.holder_error_item and returns it as this abstract type. Overloads without a component
 * read DataBindingUtil's default component and hand it to the deprecated overloads, so both routes
 * share one path.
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
 * Holds the network-error row and its retry button.
 */
public abstract class HolderErrorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRefreshBtn;

  /**
   * The concrete subclass passes in the text view it found while mapping the tree, and the final
   * field keeps that view for the binding's lifetime.
   */
  protected HolderErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRefreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRefreshBtn = tvRefreshBtn;
  }

  @NonNull
  public static HolderErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout params.
    return ViewDataBinding.<HolderErrorItemBinding>inflateInternal(inflater, R.layout.holder_error_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderErrorItemBinding>inflateInternal(inflater, R.layout.holder_error_item, null, false, component);
  }

  public static HolderErrorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderErrorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderErrorItemBinding)bind(component, view, R.layout.holder_error_item);
  }
}
