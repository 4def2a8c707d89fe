/*
 * Exposes the splash views to callers and holds the one bindable value, mIsStartPageShowing, which
 * the subclass reads when it rebinds. Callers change it through setIsStartPageShowing, so that a
 * rebind is scheduled.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash screen: the start page picture with its skip countdown, the status bar
 * space and the mask behind the consent dialog. isStartPageShowing shows the start page.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivStartImage;

  @NonNull
  public final View maskBg;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvTimeCount;

  /**
   * Null until set. When bound, null counts as false, which hides the start picture.
   */
  @Bindable
  public Boolean mIsStartPageShowing;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivStartImage, View maskBg, Space spaceStatusBar,
      TextView tvTimeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivStartImage = ivStartImage;
    this.maskBg = maskBg;
    this.spaceStatusBar = spaceStatusBar;
    this.tvTimeCount = tvTimeCount;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of changing the
   * view directly.
   */
  public abstract void setIsStartPageShowing(@Nullable Boolean isStartPageShowing);
}
