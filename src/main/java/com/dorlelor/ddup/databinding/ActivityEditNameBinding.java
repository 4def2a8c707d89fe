/*
 * Exposes the nickname editor's name field, title bar, back button and save text as final typed
 * fields. The subclass fills them once, from the views it maps out of the layout, so every field
 * is set before the binding is used.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the nickname editor: back and save in the title bar, and the name field.
 */
public abstract class ActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  public ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, FrameLayout flTitleBar, ImageView ivBack, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
  }
}
