/*
 * Declares the typed holder for the lesson exercise screen, with public final fields for the start
 * cover, guide overlays, question list and page pager. Two bindable values drive what is shown: a
 * Boolean started flag and an Integer guide step. Callers change them through the abstract
 * setters, and the subclass turns them into visibilities.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityLessonExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clStartCover;

  @NonNull
  public final FrameLayout flAnswerCardGuide;

  @NonNull
  public final FrameLayout flChoiceGuide;

  @NonNull
  public final FrameLayout flCoverGuide;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAnswerIKnown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoiceIKnown;

  @NonNull
  public final ImageView ivCoverIKnown;

  @NonNull
  public final RecyclerView rvQuestionClassify;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvScoreSum;

  @NonNull
  public final TextView tvStartAnswer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpPaperPages;

  /**
   * The subclass reads null as false, so the start cover shows and the answer-card label is hidden
   * until this becomes true.
   */
  @Bindable
  public Boolean mIsStarted;

  /**
   * Guide step: the subclass shows one overlay each for the values 1, 2 and 3, and null or any
   * other number hides all three.
   */
  @Bindable
  public Integer mGuideStatus;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then copies
   * the matching view arguments into fields.
   */
  public ActivityLessonExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ConstraintLayout clStartCover,
      FrameLayout flMaskFrame, FrameLayout flAnswerCardGuide, FrameLayout flChoiceGuide,
      FrameLayout flCoverGuide, FrameLayout flRoot, FrameLayout flTopMask, ImageView ivAnswerIKnown,
      ImageView ivBack, ImageView ivChoiceIKnown, ImageView ivCoverIKnown, TextView tvSubtitle,
      LinearLayout llRootLayout, RecyclerView rvQuestionClassify, TextView tvAnswerCard,
      TextView tvPaperTitle, TextView tvQuestionCount, TextView tvScoreSum, TextView tvStartAnswer,
      TextView tvTitle, ViewPager2 vpPaperPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clStartCover = clStartCover;
    this.flAnswerCardGuide = flAnswerCardGuide;
    this.flChoiceGuide = flChoiceGuide;
    this.flCoverGuide = flCoverGuide;
    this.flRoot = flRoot;
    this.ivAnswerIKnown = ivAnswerIKnown;
    this.ivBack = ivBack;
    this.ivChoiceIKnown = ivChoiceIKnown;
    this.ivCoverIKnown = ivCoverIKnown;
    this.rvQuestionClassify = rvQuestionClassify;
    this.tvAnswerCard = tvAnswerCard;
    this.tvPaperTitle = tvPaperTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvScoreSum = tvScoreSum;
    this.tvStartAnswer = tvStartAnswer;
    this.tvTitle = tvTitle;
    this.vpPaperPages = vpPaperPages;
  }

  public abstract void setIsStarted(@Nullable Boolean isStarted);

  @Nullable
  public Boolean getIsStarted() {
    return mIsStarted;
  }

  public abstract void setGuideStatus(@Nullable Integer guideStatus);
}
