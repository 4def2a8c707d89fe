/*
 * Declares the binding base for the bind-phone layout. It exposes only the root ConstraintLayout
 * as clRoot and hands the base binding state to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flSmsKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }
}
