/*
 * Binding for the holder_comment_title layout; it declares no view fields, so the title row is
 * reached through getRoot. Each inflate and bind overload ends at the shared binding support with
 * R.layout.holder_comment_title, which makes the concrete subclass. The overloads without a
 * component use the default from DataBindingUtil.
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
 * Binding of the comment list title row.
 */
public abstract class HolderCommentTitleBinding extends ViewDataBinding {
  /**
   * Hands everything to the parent, because there are no views to store.
   */
  protected HolderCommentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderCommentTitleBinding>inflateInternal(inflater, R.layout.holder_comment_title, root, attachToRoot, component);
  }

  @NonNull
  public static HolderCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row gets no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<HolderCommentTitleBinding>inflateInternal(inflater, R.layout.holder_comment_title, null, false, component);
  }

  public static HolderCommentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderCommentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root inflated from holder_comment_title.
    return (HolderCommentTitleBinding)bind(component, view, R.layout.holder_comment_title);
  }
}
