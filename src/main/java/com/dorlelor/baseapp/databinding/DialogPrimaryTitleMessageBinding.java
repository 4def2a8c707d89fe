/*
 * Exposes the title, message, cancel and confirm text views of the dialog_primary_title_message
 * layout as final fields. All inflate and bind overloads pass
 * R.layout.dialog_primary_title_message to the shared binding support, which creates the concrete
 * subclass and fills the fields through the protected constructor. The overloads without a
 * component use DataBindingUtil's default one. The fields are set only there, so they never change
 * after construction.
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
 * Holds the views of the centred dialog with a title, a message and two buttons.
 */
public abstract class DialogPrimaryTitleMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Expects tvCancel, tvConfirm, tvMessage, tvTitle in that order, while the layout's slots run
   * title, message, cancel, confirm, so a subclass has to reorder its slots to match.
   */
  protected DialogPrimaryTitleMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPrimaryTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrimaryTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrimaryTitleMessageBinding>inflateInternal(inflater, R.layout.dialog_primary_title_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrimaryTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrimaryTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must add the root to a
    // window or container, and its layout params come from there.
    return ViewDataBinding.<DialogPrimaryTitleMessageBinding>inflateInternal(inflater, R.layout.dialog_primary_title_message, null, false, component);
  }

  public static DialogPrimaryTitleMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrimaryTitleMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrimaryTitleMessageBinding)bind(component, view, R.layout.dialog_primary_title_message);
  }
}
