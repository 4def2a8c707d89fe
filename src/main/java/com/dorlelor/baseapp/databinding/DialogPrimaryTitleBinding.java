/*
 * Gives typed access to the views of the dialog_primary_title layout: the title, the cancel and
 * confirm text views and the vertical divider view. Callers get an instance through one of the
 * inflate or bind overloads. Every overload ends in the shared binding support with
 * R.layout.dialog_primary_title, which builds the concrete subclass and passes the found views
 * into the protected constructor. The fields are final and set only there.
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
 * Holds the views of the centred title dialog. viewSplitLineV divides the two buttons.
 */
public abstract class DialogPrimaryTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSplitLineV;

  /**
   * Parameters come in the order tvCancel, tvConfirm, tvTitle, viewSplitLineV, not in the layout's
   * id order, so a subclass must match each view to its parameter by name.
   */
  protected DialogPrimaryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle, View viewSplitLineV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewSplitLineV = viewSplitLineV;
  }

  @NonNull
  public static DialogPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component kept by DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrimaryTitleBinding>inflateInternal(inflater, R.layout.dialog_primary_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrimaryTitleBinding>inflateInternal(inflater, R.layout.dialog_primary_title, null, false, component);
  }

  public static DialogPrimaryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrimaryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrimaryTitleBinding)bind(component, view, R.layout.dialog_primary_title);
  }
}
