/*
 * Declares an abstract binding that keeps ivBack, ivCreateDynamic and tvCount as final fields
 * assigned once by its constructor.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityUserDynamicBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateDynamic;

  @NonNull
  public final TextView tvCount;

  /**
   * Six views arrive, but flTitleBar, fragmentContainerView and tvUserSign are not stored; only
   * the local field count goes on to ViewDataBinding.
   */
  public ActivityUserDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, FragmentContainerView fragmentContainerView, ImageView ivBack,
      ImageView ivCreateDynamic, TextView tvCount, TextView tvUserSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCreateDynamic = ivCreateDynamic;
    this.tvCount = tvCount;
  }
}
