/*
 * Holds direct references to the search screen's views, so callers reach the input, icon, cancel
 * text and container without looking them up. The subclass supplies the views from its bindings
 * array, and there are no bindable variables.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the lesson search: the search box with its search icon and cancel, above the frame
 * that holds the history, suggestion and result fragments.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvCancel;

  /**
   * The root and field count go straight to ViewDataBinding. Every view argument is kept in a
   * final field, so the subclass must pass the non-null views of the inflated layout.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, EditText etSearchInput, FrameLayout flContainer, ImageView ivSearchIcon,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etSearchInput = etSearchInput;
    this.flContainer = flContainer;
    this.ivSearchIcon = ivSearchIcon;
    this.tvCancel = tvCancel;
  }
}
