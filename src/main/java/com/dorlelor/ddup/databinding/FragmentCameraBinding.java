/*
 * Holds the shooting screen's views and the nullable isGuideMode flag; the subclass finds the
 * views and applies the flag to the guide layer. Views are set once in the constructor and never
 * change. mIsGuideMode holds the last value given to setIsGuideMode.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the shooting screen; isGuideMode shows the first-use guide over it.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraCaptureButton;

  @NonNull
  public final ImageView cameraSwitchButton;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ProgressBar cpvProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIKnown;

  @NonNull
  public final TextView tvCaptureTime;

  /**
   * Nullable Boolean read when bindings run. The field is public, but writing it directly skips
   * the dirty flag, so go through setIsGuideMode.
   */
  @Bindable
  public Boolean mIsGuideMode;

  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraCaptureButton, ImageView cameraSwitchButton, CameraView cameraView,
      ConstraintLayout clRoot, ProgressBar cpvProgress, ImageView ivClose, ImageView ivIKnown,
      TextView tvCaptureTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraView = cameraView;
    this.clRoot = clRoot;
    this.cpvProgress = cpvProgress;
    this.ivClose = ivClose;
    this.ivIKnown = ivIKnown;
    this.tvCaptureTime = tvCaptureTime;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setIsGuideMode(@Nullable Boolean isGuideMode);
}
