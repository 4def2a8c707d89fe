/*
 * Gives typed access to the holder_empty_item layout. Every static inflate or bind factory ends in
 * ViewDataBinding, which builds the concrete binding for R.layout.holder_empty_item and returns it
 * as this abstract type. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one, so both routes reach the same
 * call.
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
 * Holds the empty-state view; tvEmptyTip shows why the list is empty.
 */
public abstract class HolderEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmptyTip;

  /**
   * Called by the concrete subclass after it finds the text view in the inflated tree.
   */
  protected HolderEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmptyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyTip = tvEmptyTip;
  }

  @NonNull
  public static HolderEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEmptyItemBinding>inflateInternal(inflater, R.layout.holder_empty_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, so layout params
    // declared on its root are not resolved against any parent.
    return ViewDataBinding.<HolderEmptyItemBinding>inflateInternal(inflater, R.layout.holder_empty_item, null, false, component);
  }

  public static HolderEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a holder_empty_item layout.
    return (HolderEmptyItemBinding)bind(component, view, R.layout.holder_empty_item);
  }
}
