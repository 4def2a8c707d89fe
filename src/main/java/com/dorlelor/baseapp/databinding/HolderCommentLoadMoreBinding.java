/*
 * Binding for the holder_comment_load_more layout, a single-view row with no view fields of its
 * own; callers reach the view through getRoot. All inflate and bind overloads send
 * R.layout.holder_comment_load_more to the shared binding support, which builds the concrete
 * subclass. The overloads without a component use DataBindingUtil's default.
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
 * Binding of the comment list load-more row.
 */
public abstract class HolderCommentLoadMoreBinding extends ViewDataBinding {
  /**
   * There is nothing to store beyond what the parent keeps.
   */
  protected HolderCommentLoadMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row the parent's layout params without
    // adding it; passing true adds it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderCommentLoadMoreBinding>inflateInternal(inflater, R.layout.holder_comment_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static HolderCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderCommentLoadMoreBinding>inflateInternal(inflater, R.layout.holder_comment_load_more, null, false, component);
  }

  public static HolderCommentLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderCommentLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a holder_comment_load_more inflation, and the result is cast to
    // this type.
    return (HolderCommentLoadMoreBinding)bind(component, view, R.layout.holder_comment_load_more);
  }
}
