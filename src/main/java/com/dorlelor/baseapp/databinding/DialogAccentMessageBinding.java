/*
 * Gives typed access to the three text views of the dialog_accent_message layout: the message and
 * its two buttons. The static inflate methods build the view tree from that layout, and bind wraps
 * a view already inflated from it. Both paths end in ViewDataBinding, which returns the concrete
 * subclass with these fields filled in. Overloads that take no component pass DataBindingUtil's
 * default one.
 */
package com.dorlelor.baseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.R;

/**
 * Holds the views of the centred message dialog with cancel and confirm buttons.
 */
public abstract class DialogAccentMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * The fields are final and set only here, so a subclass must pass the views in this exact order:
   * cancel, confirm, message.
   */
  protected DialogAccentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogAccentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAccentMessageBinding>inflateInternal(inflater, R.layout.dialog_accent_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached, and LayoutInflater ignores the root's layout_
    // size attributes until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccentMessageBinding>inflateInternal(inflater, R.layout.dialog_accent_message, null, false, component);
  }

  public static DialogAccentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_accent_message.
    return (DialogAccentMessageBinding)bind(component, view, R.layout.dialog_accent_message);
  }
}
