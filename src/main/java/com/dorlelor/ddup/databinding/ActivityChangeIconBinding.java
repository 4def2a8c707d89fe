/*
 * Declares the binding base for the change-icon layout; it exposes no view fields and passes only
 * the base binding state to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeIconBinding extends ViewDataBinding {
  public ActivityChangeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
