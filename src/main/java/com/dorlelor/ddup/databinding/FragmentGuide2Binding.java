/*
 * Exposes a guide screen's root ConstraintLayout and two TextViews, login-register and
 * tourist-enter, as public fields. The constructor also receives two ImageViews and a content
 * TextView that it does not keep.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGuide2Binding extends ViewDataBinding {
  /**
   * This is the layout's root view, slot 0 in the subclass's mapping.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvTouristEnter;

  public FragmentGuide2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivApp, ImageView ivIcon, TextView tvContent,
      TextView tvLoginRegister, TextView tvTouristEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvLoginRegister = tvLoginRegister;
    this.tvTouristEnter = tvTouristEnter;
  }
}
