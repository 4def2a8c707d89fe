/*
 * Base for the login screen binding. Its one view field is set once by the constructor and never
 * changes, and everything else goes to the data-binding base.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the login screen: the frame around the navigation host of the login pages.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout navHostFragmentContainer;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentContainer = navHostFragmentContainer;
  }
}
