/*
 * Holds typed references to the four views of the search screen, so callers can reach them without
 * looking them up by id. The subclass fills each field once, in this constructor, from the view
 * array it maps out of the inflated layout. The fields are final, so they cannot be reassigned
 * afterwards.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the typed search screen: the search box with its search, clear and cancel buttons
 * above the navigation host that shows suggestions and results.
 */
public abstract class ActivityCommonSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvCancel;

  public ActivityCommonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInput, ImageView ivClose, ImageView ivSearchIcon, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInput = etSearchInput;
    this.ivClose = ivClose;
    this.ivSearchIcon = ivSearchIcon;
    this.tvCancel = tvCancel;
  }
}
