/*
 * Base binding type for the question parse dialog; it only forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the question analysis dialog layout, which has no views of its own.
 */
public abstract class DialogQuestionParseBinding extends ViewDataBinding {
  public DialogQuestionParseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
