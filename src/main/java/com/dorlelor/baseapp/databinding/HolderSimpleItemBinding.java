/*
 * Gives typed access to the holder_simple_item layout, whose root view is exposed as tvItem. Every
 * inflate and bind factory ends in ViewDataBinding, which builds the concrete binding for
 * R.layout.holder_simple_item and returns it as this abstract type. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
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
 * Holds the one-line text row; the root itself is tvItem.
 */
public abstract class HolderSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * The subclass passes the root itself here, so tvItem and getRoot() refer to the same view.
   */
  protected HolderSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static HolderSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, but root still supplies its layout
    // params.
    return ViewDataBinding.<HolderSimpleItemBinding>inflateInternal(inflater, R.layout.holder_simple_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderSimpleItemBinding>inflateInternal(inflater, R.layout.holder_simple_item, null, false, component);
  }

  public static HolderSimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a holder_simple_item layout.
    return (HolderSimpleItemBinding)bind(component, view, R.layout.holder_simple_item);
  }
}
