/*
 * Holds the views of the single media preview, which has a video player and a picture view in the
 * same place, plus a bindable Boolean saying whether the item is a video. The views are set once
 * by the constructor. The subclass implements setIsVideo, which stores the flag and rebinds the
 * visibility of both views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the single media preview; isVideo picks the player or the picture.
 */
public abstract class FragmentMediaPreviewBinding extends ViewDataBinding {
  /**
   * Found by id in the subclass, like tvComplete. pvPhoto and videoView are found by their tags
   * instead.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView pvPhoto;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final PlayerView videoView;

  /**
   * Null is treated as false, so a preview without the flag shows the picture.
   */
  @Bindable
  public Boolean mIsVideo;

  /**
   * The views arrive in this order, already cast by the subclass.
   */
  protected FragmentMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView pvPhoto, TextView tvComplete, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pvPhoto = pvPhoto;
    this.tvComplete = tvComplete;
    this.videoView = videoView;
  }

  /**
   * An implementation has to mark the flag dirty and request a rebind, because both views'
   * visibility depends on it.
   */
  public abstract void setIsVideo(@Nullable Boolean isVideo);
}
