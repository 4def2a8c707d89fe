/*
 * Abstract binding for the mini player control layout, exposing the blur layout, close, cover and
 * play/pause images, loading spinner and the name and progress text. `ivBg` is accepted by the
 * constructor but is not kept as a field.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.ui.widget.BlurLayout;

public abstract class FragmentVoiceControlBinding extends ViewDataBinding {
  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayProgress;

  public FragmentVoiceControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLayout blurLayout, ImageView ivBg, ImageView ivClose, ImageView ivCover,
      ImageView ivPlayPause, ProgressBar pbLoading, TextView tvName, TextView tvPlayProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLayout = blurLayout;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPlayPause = ivPlayPause;
    this.pbLoading = pbLoading;
    this.tvName = tvName;
    this.tvPlayProgress = tvPlayProgress;
  }
}
