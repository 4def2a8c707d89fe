/*
 * Exposes the signature editor's views as final typed fields: the signature text field, its clear
 * icon, the title bar, the back icon and the save text. The subclass assigns each one exactly once
 * in this constructor, from the views it maps out of the inflated layout.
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
 * Binding of the signature editor: back and save in the title bar, and the signature field with its
 * clear button.
 */
public abstract class ActivityEditSignBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSign;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSave;

  public ActivityEditSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSign, FrameLayout flTitleBar, ImageView ivBack, ImageView ivClear, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSign = etSign;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvSave = tvSave;
  }
}
