/*
 * Base for a static guide screen binding; its three view arguments are not stored, so callers
 * reach only the root.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentGuide1Binding extends ViewDataBinding {
  public FragmentGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainPic, ImageView ivMainPic1, TextView tvGuide0) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
