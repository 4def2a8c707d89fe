/*
 * Gives the device user page a binding type with no view fields; the root and field count go to
 * the base class unchanged.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device user page, which closes as soon as it opens; its layout has no views of its
 * own.
 */
public abstract class ActivityDeviceUserInfoBinding extends ViewDataBinding {
  public ActivityDeviceUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
