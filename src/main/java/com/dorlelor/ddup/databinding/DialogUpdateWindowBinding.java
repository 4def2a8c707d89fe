/*
 * Base binding type for the update popup. It holds the five views the popup code reaches and the
 * isForce value, whose setter the subclass implements to hide or show the later controls. The
 * layout is inflated by resource id through ViewDataBinding.inflateInternal, and the shorter
 * inflate overload only supplies DataBindingUtil's default component.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binding of the update popup: version, release notes, the update button, and the later button with
 * its do-not-remind check. isForce marks a forced update.
 */
public abstract class DialogUpdateWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView popUpdateNotificationBtnCommit;

  @NonNull
  public final TextView popUpdateNotificationContent;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvNextTimeSay;

  /**
   * The subclass reads this when it rebinds; assigning the field directly skips the dirty flag and
   * the rebind request, so callers go through setIsForce.
   */
  @Bindable
  public Boolean mIsForce;

  public DialogUpdateWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView popUpdateNotificationBtnCommit,
      TextView popUpdateNotificationContent, TextView tvAppVersion, TextView tvNextTimeSay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.popUpdateNotificationBtnCommit = popUpdateNotificationBtnCommit;
    this.popUpdateNotificationContent = popUpdateNotificationContent;
    this.tvAppVersion = tvAppVersion;
    this.tvNextTimeSay = tvNextTimeSay;
  }

  /**
   * The value may be null; the subclass unboxes null as false, which leaves the later controls
   * visible.
   */
  public abstract void setIsForce(@Nullable Boolean isForce);

  @NonNull
  public static DialogUpdateWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is passed to the inflater, and the view joins it only when attachToRoot is true.
    return (DialogUpdateWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_window, root, attachToRoot, component);
  }
}
