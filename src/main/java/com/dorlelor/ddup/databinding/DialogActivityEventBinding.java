/*
 * Declares the campaign popup binding, with final references to the close and cover images. Static
 * inflate helpers inflate the popup layout and return it typed as this class. The three-argument
 * inflate supplies the default binding component and forwards to the four-argument one, which does
 * the inflation.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binding of the campaign popup: the campaign picture and its close button.
 */
public abstract class DialogActivityEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  public DialogActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
  }

  @NonNull
  public static DialogActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none is set, which the component parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. The cast throws ClassCastException
    // if the layout maps to another binding type.
    return (DialogActivityEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_event, root, attachToRoot, component);
  }
}
