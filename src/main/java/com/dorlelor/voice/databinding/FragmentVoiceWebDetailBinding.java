/*
 * Declares the typed views of the work page and its status variable. A concrete subclass supplies
 * the views from its mapped slots and implements setStatus, which decides how status reaches the
 * views.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.dorlelor.baseapp.ui.web.NYCWebView;

/**
 * The work page: the web view, its title bar and the player controls. status drives the loading
 * and network-error views.
 */
public abstract class FragmentVoiceWebDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clControl;

  /**
   * This is the binding of the included network-error layout, not a View; that layout's views are
   * reached through this binding.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVoiceList;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvDuration;

  /**
   * NYCWebView comes from the base app module, so this field is typed to it rather than to a
   * platform view.
   */
  @NonNull
  public final NYCWebView webView;

  /**
   * Set it through setStatus so the change is flagged and rebound.
   */
  @Bindable
  public Status mStatus;

  /**
   * Stores each view exactly as passed. The caller decides which slot feeds which parameter, so
   * reordering these parameters must be matched in every subclass call.
   */
  public FragmentVoiceWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clControl, NetworkErrorBinding errorLayout, FrameLayout flTitleBar,
      ImageView ivBack, ImageView ivNext, ImageView ivPlayPause, ImageView ivPrev,
      ImageView ivShare, ImageView ivVoiceList, SeekBar sbProgress, TextView tvCurrentPos,
      TextView tvDuration, NYCWebView webView) {
    // _localFieldCount is the number of observable fields the subclass watches; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clControl = clControl;
    this.errorLayout = errorLayout;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivShare = ivShare;
    this.ivVoiceList = ivVoiceList;
    this.sbProgress = sbProgress;
    this.tvCurrentPos = tvCurrentPos;
    this.tvDuration = tvDuration;
    this.webView = webView;
  }

  /**
   * Implementations must store the value and request a rebind. In the shown implementation, null
   * hides both the error frame and the progress bar.
   */
  public abstract void setStatus(@Nullable Status status);
}
