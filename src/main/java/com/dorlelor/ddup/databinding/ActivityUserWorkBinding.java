/*
 * Gives callers the works screen's back button, count text and create-work button. Without
 * bindable variables, the subclass only supplies these views from its bindings array.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of the works screen: the title bar with back and the count, the list fragment it hosts
 * and the button that opens the work editor.
 */
public abstract class ActivityUserWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreateWork;

  /**
   * Each view is stored in a final field, so a reference cannot be swapped after construction.
   */
  public ActivityUserWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ImageView ivBack, TextView tvCount,
      TextView tvCreateWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvCreateWork = tvCreateWork;
  }
}
