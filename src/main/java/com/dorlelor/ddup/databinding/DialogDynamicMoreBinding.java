/*
 * Declares the view fields and the four Boolean visibility variables of the dialog_dynamic_more
 * layout, and leaves their setters to a subclass that stores each value and schedules a rebind.
 * Callers get an instance through inflate, which inflates that layout and returns the binding the
 * data binding library creates for it.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public abstract class DialogDynamicMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancelFollow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSaveImage;

  @Bindable
  public Boolean mShowComplain;

  @Bindable
  public Boolean mShowSaveImage;

  @Bindable
  public Boolean mShowDelete;

  @Bindable
  public Boolean mShowCancelFollow;

  public DialogDynamicMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCancelFollow, TextView tvCancel, TextView tvComplain, TextView tvDelete,
      TextView tvSaveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancelFollow = llCancelFollow;
    this.tvCancel = tvCancel;
    this.tvComplain = tvComplain;
    this.tvDelete = tvDelete;
    this.tvSaveImage = tvSaveImage;
  }

  public abstract void setShowComplain(@Nullable Boolean showComplain);

  public abstract void setShowSaveImage(@Nullable Boolean showSaveImage);

  public abstract void setShowDelete(@Nullable Boolean showDelete);

  public abstract void setShowCancelFollow(@Nullable Boolean showCancelFollow);

  @NonNull
  public static DialogDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installed
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the binding registered for R.layout.dialog_dynamic_more is a
    // subclass of this type.
    return (DialogDynamicMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dynamic_more, root, attachToRoot, component);
  }
}
