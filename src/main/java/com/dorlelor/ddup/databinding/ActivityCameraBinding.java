/*
 * Declares the binding base for the camera layout. It exposes no views and only forwards the base
 * binding state to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCameraControlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
