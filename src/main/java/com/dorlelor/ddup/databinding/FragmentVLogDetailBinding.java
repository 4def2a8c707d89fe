/*
 * Holds the views of the vlog page. These cover the ExoPlayer PlayerView, a plain View named
 * videoClickView, the loading bar, play icon and seek bar. They also cover the text area, with
 * both a TextView and an EditText plus an expand button, and the share, unlike and like icons with
 * their counts in the bottom bar. No bindable variables exist, so callers drive every view through
 * these fields.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of one school vlog page: player, text and the like/unlike/share bar.
 */
public abstract class FragmentVLogDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped array, so this is the layout root itself rather than a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etDynamicText;

  @NonNull
  public final ImageView ivDynamicPlay;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llDynamicMessage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvDynamicText;

  @NonNull
  public final TextView tvExpandBtn;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvUnlikeNum;

  @NonNull
  public final View videoClickView;

  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters come alphabetically by field name, which differs from the mapBindings index order,
   * so the subclass casts each slot to its parameter explicitly.
   */
  protected FragmentVLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etDynamicText, ImageView ivDynamicPlay, ImageView ivLike,
      ImageView ivShare, ImageView ivUnlike, LinearLayout llBottomBar,
      LinearLayout llDynamicMessage, ProgressBar pbLoading, SeekBar sbProgress,
      TextView tvDynamicText, TextView tvExpandBtn, TextView tvLikeNum, TextView tvShareNum,
      TextView tvUnlikeNum, View videoClickView, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etDynamicText = etDynamicText;
    this.ivDynamicPlay = ivDynamicPlay;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivUnlike = ivUnlike;
    this.llBottomBar = llBottomBar;
    this.llDynamicMessage = llDynamicMessage;
    this.pbLoading = pbLoading;
    this.sbProgress = sbProgress;
    this.tvDynamicText = tvDynamicText;
    this.tvExpandBtn = tvExpandBtn;
    this.tvLikeNum = tvLikeNum;
    this.tvShareNum = tvShareNum;
    this.tvUnlikeNum = tvUnlikeNum;
    this.videoClickView = videoClickView;
    this.videoView = videoView;
  }
}
