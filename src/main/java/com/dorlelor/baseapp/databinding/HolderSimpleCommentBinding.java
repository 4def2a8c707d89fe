/*
 * Gives typed access to the holder_simple_comment layout. It exposes no views, so callers reach
 * the content only through the root. The inflate and bind factories all end in ViewDataBinding,
 * which builds the concrete binding for R.layout.holder_simple_comment. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads.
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
 * Binding of the one-line comment row.
 */
public abstract class HolderSimpleCommentBinding extends ViewDataBinding {
  /**
   * Receives only the root, since this binding exposes no child views.
   */
  protected HolderSimpleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSimpleCommentBinding>inflateInternal(inflater, R.layout.holder_simple_comment, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSimpleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderSimpleCommentBinding>inflateInternal(inflater, R.layout.holder_simple_comment, null, false, component);
  }

  public static HolderSimpleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSimpleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a holder_simple_comment layout.
    return (HolderSimpleCommentBinding)bind(component, view, R.layout.holder_simple_comment);
  }
}
