/*
 * Exposes the player screen's views and the one bindable flag, mIsGuideMode, which the subclass
 * turns into the guide layer's visibility. Callers change the flag through setIsGuideMode, which
 * schedules a rebind, instead of writing the field. Every exposed view is a final field, so the
 * references stay fixed for the life of the binding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorlelor.ddup.ui.widget.MyPlayerView;

/**
 * Binding of the lesson player: the drawer with the player, the brightness, volume and seek panels
 * and the guide layer, and the side drawer with its menu and the feedback, speed and share panels.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlRoot;

  @NonNull
  public final FrameLayout flDrawer;

  @NonNull
  public final ImageView ivBrightnessProgress;

  @NonNull
  public final ImageView ivIKnown;

  @NonNull
  public final ImageView ivVolumeProgress;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llReportVideo;

  @NonNull
  public final LinearLayout llSideMenu;

  @NonNull
  public final LinearLayout llVideoFeedback;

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

  /**
   * Null until set. It is then bound as false, so the guide layer stays hidden.
   */
  @Bindable
  public Boolean mIsGuideMode;

  /**
   * The argument order must match the casts in the subclass constructor. Many arguments share a
   * type, so a swap would still compile but would put views in the wrong fields.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlRoot, FrameLayout flDrawer, FrameLayout flFeedback, FrameLayout flShare,
      FrameLayout flSpeed, ImageView ivBrightnessProgress, ImageView ivIKnown,
      ImageView ivVolumeProgress, LinearLayout llBrightness, LinearLayout llReportVideo,
      LinearLayout llSideMenu, LinearLayout llVideoFeedback, LinearLayout llVolume,
      ProgressBar pbBrightnessProgress, ProgressBar pbVolumeProgress, TextView tvSeekProgress,
      MyPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlRoot = dlRoot;
    this.flDrawer = flDrawer;
    this.ivBrightnessProgress = ivBrightnessProgress;
    this.ivIKnown = ivIKnown;
    this.ivVolumeProgress = ivVolumeProgress;
    this.llBrightness = llBrightness;
    this.llReportVideo = llReportVideo;
    this.llSideMenu = llSideMenu;
    this.llVideoFeedback = llVideoFeedback;
    this.llVolume = llVolume;
    this.pbBrightnessProgress = pbBrightnessProgress;
    this.pbVolumeProgress = pbVolumeProgress;
    this.tvSeekProgress = tvSeekProgress;
    this.videoView = videoView;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind.
   */
  public abstract void setIsGuideMode(@Nullable Boolean isGuideMode);
}
