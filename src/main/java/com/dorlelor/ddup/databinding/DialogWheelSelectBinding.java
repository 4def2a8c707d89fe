/*
 * Base binding type for the wheel picker, holding the cancel and confirm texts and the WheelView
 * list, all set once by the subclass constructor and final afterwards.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

/**
 * Binding of the wheel picker sheet: cancel and confirm above the wheel.
 */
public abstract class DialogWheelSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wvDataList;

  /**
   * Arguments are stored in the order the subclass casts its slots: 1, 2, then 3.
   */
  public DialogWheelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, WheelView wvDataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvDataList = wvDataList;
  }
}
