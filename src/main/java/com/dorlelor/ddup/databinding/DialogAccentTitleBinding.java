/*
 * Declares an accent title dialog binding with no view fields; the constructor only passes the
 * component, root and local field count to the superclass.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the accent title dialog layout, which has no views of its own.
 */
public abstract class DialogAccentTitleBinding extends ViewDataBinding {
  public DialogAccentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
