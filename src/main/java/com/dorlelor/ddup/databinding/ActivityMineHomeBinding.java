/*
 * Its only state is what the data-binding base keeps. The constructor forwards the component, the
 * root and the field count.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of the "My" page screen, which only hosts its fragment.
 */
public abstract class ActivityMineHomeBinding extends ViewDataBinding {
  public ActivityMineHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
