/*
 * Declares the question topic detail binding, which exposes the back and edit-answer buttons, the
 * user icon, the answer RecyclerView and five text views as non-null fields. The constructor
 * passes the binding component, root and field count to ViewDataBinding and stores those nine
 * views for the screen code to fill in and attach listeners to.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityQuestionTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditAnswer;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEditAnswer;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Callers pass the views in this parameter order. Each assignment below copies one of them into
   * the field with the matching name.
   */
  public ActivityQuestionTopicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout collapsingToolbarLayout,
      FrameLayout frameLayout, ImageView ivBack, ImageView ivEditAnswer, ImageView ivUserIcon,
      RecyclerView rvItemList, Toolbar toolbar, CollapsingToolbarLayout ctlLayout,
      TextView tvAnswerCount, TextView tvDate, TextView tvEditAnswer, TextView tvQuestionContent,
      TextView tvTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEditAnswer = ivEditAnswer;
    this.ivUserIcon = ivUserIcon;
    this.rvItemList = rvItemList;
    this.tvAnswerCount = tvAnswerCount;
    this.tvDate = tvDate;
    this.tvEditAnswer = tvEditAnswer;
    this.tvQuestionContent = tvQuestionContent;
    this.tvUserName = tvUserName;
  }
}
