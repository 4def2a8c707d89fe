/*
 * Gives typed access to the camera screen's preview, capture button, switch button and close
 * button. There are no bindable variables. The constructor only stores the views that
 * FragmentIconCameraBindingImpl resolves from the inflated layout, and those fields never change.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the avatar photo shooting screen.
 */
public abstract class FragmentIconCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraCaptureButton;

  @NonNull
  public final ImageView cameraSwitchButton;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  protected FragmentIconCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraCaptureButton, ImageView cameraSwitchButton, CameraView cameraView,
      ConstraintLayout clRoot, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraView = cameraView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
  }
}
