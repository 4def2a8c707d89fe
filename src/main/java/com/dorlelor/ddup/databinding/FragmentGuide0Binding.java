/*
 * Base for a static guide screen binding; it forwards the count to ViewDataBinding and keeps
 * neither view references nor variables.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentGuide0Binding extends ViewDataBinding {
  public FragmentGuide0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainPic, TextView tvGuide0) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
