/*
 * Keeps the trailer screen's player and its brightness, volume and seek overlay views as final
 * fields, assigned once by the constructor. The constructor takes its views alphabetically by
 * field name, so the player comes last although it holds the first slot in the layout. Callers
 * must match that order by position: the two ProgressBars share a type, and a swap would still
 * compile.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.ui.widget.MyPlayerView;

/**
 * Binding of the school trailer player: the player and the brightness, volume and seek panels shown
 * while it is dragged.
 */
public abstract class ActivitySchoolTrailerPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrightnessProgress;

  @NonNull
  public final ImageView ivVolumeProgress;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ProgressBar pbBrightnessProgress;

  @NonNull
  public final ProgressBar pbVolumeProgress;

  @NonNull
  public final TextView tvSeekProgress;

  @NonNull
  public final MyPlayerView videoView;

  public ActivitySchoolTrailerPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBrightnessProgress, ImageView ivVolumeProgress,
      LinearLayout llBrightness, LinearLayout llVolume, ProgressBar pbBrightnessProgress,
      ProgressBar pbVolumeProgress, TextView tvSeekProgress, MyPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrightnessProgress = ivBrightnessProgress;
    this.ivVolumeProgress = ivVolumeProgress;
    this.llBrightness = llBrightness;
    this.llVolume = llVolume;
    this.pbBrightnessProgress = pbBrightnessProgress;
    this.pbVolumeProgress = pbVolumeProgress;
    this.tvSeekProgress = tvSeekProgress;
    this.videoView = videoView;
  }
}
