/*
 * Gives direct final handles on the dialog's five views: a plain View named clickView, the title
 * bar with its back and delete buttons, and the player. A subclass looks them up and passes them
 * in once through the constructor.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the preview of a picked video with its delete button.
 */
public abstract class FragmentVideoPreviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final View clickView;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PlayerView videoView;

  /**
   * Arguments are matched by name and type; the subclass reads them from slots in a different
   * order.
   */
  protected FragmentVideoPreviewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clickView, FrameLayout flTitleBar, ImageView ivBack,
      ImageView ivDelete, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.videoView = videoView;
  }
}
