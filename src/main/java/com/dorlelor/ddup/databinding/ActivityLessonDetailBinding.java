/*
 * Declares the typed view holder for the lesson detail screen. The constructor receives views and
 * nested bindings that were already resolved and keeps them in public final fields for callers to
 * read directly. A single bindable Status value decides which state container the concrete
 * subclass shows, and it is changed through the abstract setStatus.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.HolderEmptyItemBinding;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

public abstract class ActivityLessonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLessonDirector;

  @NonNull
  public final ConstraintLayout clLessonTeacher;

  /**
   * Kept as a nested binding rather than a plain view, so callers reach the empty-state widgets
   * and their root view through that binding.
   */
  @NonNull
  public final HolderEmptyItemBinding emptyLayout;

  /**
   * Nested binding for the network error include; the subclass also forwards lifecycle,
   * invalidation and rebind calls to it.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDirectorIcon;

  @NonNull
  public final ImageView ivErrorBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTeacherIcon;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final LinearLayout llPaperLayout;

  @NonNull
  public final RecyclerView rvCourseRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddToLearn;

  @NonNull
  public final TextView tvDirectorDesc;

  @NonNull
  public final TextView tvDirectorName;

  @NonNull
  public final TextView tvGoExercise;

  @NonNull
  public final TextView tvLessonDesc;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvPaperLabel;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View viewSplitPaper;

  /**
   * Current screen state, null until setStatus stores a value; the subclass compares it with the
   * Status constants to pick which container is visible.
   */
  @Bindable
  public Status mStatus;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then copies
   * the matching view arguments into their same-named fields.
   */
  public ActivityLessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLessonDirector, ConstraintLayout clLessonTeacher,
      HolderEmptyItemBinding emptyLayout, NetworkErrorBinding errorLayout, FrameLayout flTitleBar,
      ImageView ivBack, ImageView ivDirectorIcon, ImageView ivErrorBack, ImageView ivShare,
      ImageView ivTeacherIcon, ImageView ivPlayIcon, ImageView ivVideoBg,
      LinearLayout llPaperLayout, RecyclerView rvCourseRecommend, NestedScrollView scrollView,
      TextView tvAddToLearn, TextView tvDirectorDesc, TextView tvDirectorName,
      TextView tvGoExercise, TextView tvLessonDesc, TextView tvLessonTitle, TextView tvPaperLabel,
      TextView tvTeacherDesc, TextView tvTeacherName, View viewSplitPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLessonDirector = clLessonDirector;
    this.clLessonTeacher = clLessonTeacher;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivDirectorIcon = ivDirectorIcon;
    this.ivErrorBack = ivErrorBack;
    this.ivShare = ivShare;
    this.ivTeacherIcon = ivTeacherIcon;
    this.ivVideoBg = ivVideoBg;
    this.llPaperLayout = llPaperLayout;
    this.rvCourseRecommend = rvCourseRecommend;
    this.scrollView = scrollView;
    this.tvAddToLearn = tvAddToLearn;
    this.tvDirectorDesc = tvDirectorDesc;
    this.tvDirectorName = tvDirectorName;
    this.tvGoExercise = tvGoExercise;
    this.tvLessonDesc = tvLessonDesc;
    this.tvLessonTitle = tvLessonTitle;
    this.tvPaperLabel = tvPaperLabel;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
    this.viewSplitPaper = viewSplitPaper;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind, so views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setStatus(@Nullable Status status);
}
