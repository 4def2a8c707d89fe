/*
 * Gives typed access to the share sheet's six text views: five share targets and the cancel
 * button. The static inflate methods create the view tree from dialog_bottom_share, and bind wraps
 * a view already inflated from it. Both paths defer to ViewDataBinding, which returns the concrete
 * subclass with the fields set. The overloads without a component use DataBindingUtil's default
 * component.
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
 * Holds the share sheet views: one entry per platform and the cancel button.
 */
public abstract class DialogBottomShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutSharePyq;

  @NonNull
  public final TextView layoutShareQq;

  @NonNull
  public final TextView layoutShareQqZone;

  @NonNull
  public final TextView layoutShareWeibo;

  @NonNull
  public final TextView layoutShareWeixin;

  @NonNull
  public final TextView tvCancel;

  /**
   * The views are final and set only here, in alphabetical order of field name, with tvCancel
   * last; a subclass must pass them in this order.
   */
  protected DialogBottomShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutSharePyq, TextView layoutShareQq, TextView layoutShareQqZone,
      TextView layoutShareWeibo, TextView layoutShareWeixin, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSharePyq = layoutSharePyq;
    this.layoutShareQq = layoutShareQq;
    this.layoutShareQqZone = layoutShareQqZone;
    this.layoutShareWeibo = layoutShareWeibo;
    this.layoutShareWeixin = layoutShareWeixin;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomShareBinding>inflateInternal(inflater, R.layout.dialog_bottom_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ size attributes are not applied until the
    // view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomShareBinding>inflateInternal(inflater, R.layout.dialog_bottom_share, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_bottom_share for the cast in the other overload
   * to hold.
   */
  public static DialogBottomShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomShareBinding)bind(component, view, R.layout.dialog_bottom_share);
  }
}
