/*
 * Declares the views of the topic chooser that code reaches through the binding: the search box,
 * the clear icon and the cancel text. The implementation casts them from its bindings array and
 * passes them here. They are final and set once in the constructor.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the topic chooser: the topic search box with its clear and cancel buttons above the
 * navigation host that switches between the topic classes and the search results.
 */
public abstract class ActivityChooseTopicBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTopic;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  public ActivityChooseTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTopic, ImageView ivClear, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTopic = etTopic;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
  }
}
