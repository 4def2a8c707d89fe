/*
 * Gives typed access to the holder_load_more layout and its loadHintView. All inflate and bind
 * factories end in ViewDataBinding, which builds the concrete binding for
 * R.layout.holder_load_more and returns it as this abstract type. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it.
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
 * Holds the list footer; loadHintView tells whether more is loading or all is loaded.
 */
public abstract class HolderLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadHintView;

  /**
   * Invoked by the concrete subclass with the text view it mapped from the tree; _localFieldCount
   * is passed through unchanged.
   */
  protected HolderLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadHintView = loadHintView;
  }

  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderLoadMoreBinding>inflateInternal(inflater, R.layout.holder_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so this call does not attach the result, and its root layout
    // params stay unresolved until a parent adds it.
    return ViewDataBinding.<HolderLoadMoreBinding>inflateInternal(inflater, R.layout.holder_load_more, null, false, component);
  }

  public static HolderLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a holder_load_more layout.
    return (HolderLoadMoreBinding)bind(component, view, R.layout.holder_load_more);
  }
}
