/*
 * Exposes the crop screen's FixedRatioUCropView and its cancel, rotate and complete buttons as
 * final fields. The constructor sets them once, and FragmentIconCropBindingImpl calls it after
 * resolving the views from the layout.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.ui.widget.FixedRatioUCropView;

/**
 * Views of the avatar crop screen.
 */
public abstract class FragmentIconCropBinding extends ViewDataBinding {
  @NonNull
  public final FixedRatioUCropView cropView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivRotate;

  protected FragmentIconCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioUCropView cropView, ImageView ivCancel, ImageView ivComplete, ImageView ivRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.ivCancel = ivCancel;
    this.ivComplete = ivComplete;
    this.ivRotate = ivRotate;
  }
}
