/*
 * Base binding for a layout with no named views; it only hands the binding component, root and
 * field count to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The blank page; it has no views of its own.
 */
public abstract class FragmentBlankBinding extends ViewDataBinding {
  protected FragmentBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
