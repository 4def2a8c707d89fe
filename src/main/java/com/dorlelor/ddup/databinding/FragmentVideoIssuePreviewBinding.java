/*
 * Gives code that drives this screen direct, final handles on its three views, so no id lookups
 * are needed; a subclass finds the views and passes them up once at construction.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the preview of a video about to be posted.
 */
public abstract class FragmentVideoIssuePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final PlayerView videoView;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected FragmentVideoIssuePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvComplete, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvComplete = tvComplete;
    this.videoView = videoView;
  }
}
