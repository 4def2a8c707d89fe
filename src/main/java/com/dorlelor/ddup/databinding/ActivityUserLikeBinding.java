/*
 * Gives callers the back button and count text of the liked posts screen. There are no bindable
 * variables, so the subclass only supplies views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of the liked posts screen: the title bar with back and the count, and the list fragment
 * it hosts.
 */
public abstract class ActivityUserLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  /**
   * The views arrive already cast from the subclass's bindings array.
   */
  public ActivityUserLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ImageView ivBack, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCount = tvCount;
  }
}
