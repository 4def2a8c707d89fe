/*
 * Exposes the head-teacher profile views together with the status value that decides between
 * showing the profile and the error page. Callers set the status through setStatus, whose
 * implementation stores it in mStatus and schedules a rebind. Reading mStatus directly returns the
 * last value set.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;

/**
 * Binding of the head-teacher profile: cover picture, name and introduction, and the error page
 * shown until the profile is there.
 */
public abstract class ActivityDirectorDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTeacherCover;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Null until setStatus is first called. It is marked bindable so that notifyPropertyChanged with
   * its id tells registered callbacks when setStatus replaces it.
   */
  @Bindable
  public Status mStatus;

  public ActivityDirectorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout errorLayout, FrameLayout flTitleBar, ImageView ivBack, ImageView ivTeacherCover,
      TextView tvTeacherDesc, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivTeacherCover = ivTeacherCover;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
  }

  /**
   * The implementation accepts null and marks only the status flag, 0x1L, as dirty.
   */
  public abstract void setStatus(@Nullable Status status);
}
