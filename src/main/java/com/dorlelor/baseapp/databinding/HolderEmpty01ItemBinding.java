/*
 * Binding for the holder_empty_01_item layout, which has no view fields; the empty-state view is
 * the root from getRoot. Every inflate and bind overload passes R.layout.holder_empty_01_item to
 * the shared binding support, which builds the concrete subclass. The overloads without a
 * component take DataBindingUtil's default.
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
 * Binding of the plain empty-state row.
 */
public abstract class HolderEmpty01ItemBinding extends ViewDataBinding {
  /**
   * Only the parent's state is set, because this layout has nothing else to keep.
   */
  protected HolderEmpty01ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderEmpty01ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root at once; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmpty01ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEmpty01ItemBinding>inflateInternal(inflater, R.layout.holder_empty_01_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEmpty01ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmpty01ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderEmpty01ItemBinding>inflateInternal(inflater, R.layout.holder_empty_01_item, null, false, component);
  }

  public static HolderEmpty01ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmpty01ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a holder_empty_01_item inflation.
    return (HolderEmpty01ItemBinding)bind(component, view, R.layout.holder_empty_01_item);
  }
}
