/*
 * Declares the typed view references and the two bindable variables of the dynamic-detail layout,
 * leaving the setters to a subclass. The subclass constructor finds the views, casts them from its
 * bindings array and passes them here in parameter order. They are copied into final fields, so
 * each field is set once. Visibility of the video, page, message and user-bar views is then driven
 * by mType and mNeedHideUserBar in the subclass's executeBindings.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

public abstract class FragmentDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etDynamicText;

  /**
   * A horizontal refresh container from the SmartRefresh library; the subclass takes it from
   * binding slot 29.
   */
  @NonNull
  public final SmartRefreshHorizontal flContent;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDynamicPlay;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  /**
   * ivUserIcon, tvFocusBtn and tvUserName always share one visibility, which the subclass derives
   * from mNeedHideUserBar.
   */
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final ConstraintLayout llDynamicMessage;

  @NonNull
  public final LinearLayout llShareLikeUnlike;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * pbLoading, videoClickView and videoView show only when mType is 3, together with a container
   * that the subclass holds.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContentTest;

  @NonNull
  public final TextView tvDynamicText;

  @NonNull
  public final TextView tvExpandBtn;

  @NonNull
  public final TextView tvFocusBtn;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSeekProgress;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlikeNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View videoClickView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View viewPoint;

  /**
   * Hidden when mType is 3 and shown otherwise, including when mType is null.
   */
  @NonNull
  public final ViewPager2 vpDynamicPages;

  /**
   * Read by the subclass's executeBindings. A value of 1 hides llDynamicMessage, and a value of 3
   * swaps the pages for the video views.
   */
  @Bindable
  public Integer mType;

  /**
   * A null value counts as false, so the user bar shows unless this holds Boolean.TRUE.
   */
  @Bindable
  public Boolean mNeedHideUserBar;

  /**
   * The parameter order must match the casts in the subclass constructor. A mismatch either puts a
   * view in the wrong field or throws ClassCastException there.
   */
  public FragmentDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etDynamicText, SmartRefreshHorizontal flContent,
      ImageView ivComment, ImageView ivDynamicPlay, ImageView ivLike, ImageView ivUnlike,
      ImageView ivUserIcon, LinearLayout llBottomBar, LinearLayout llInput,
      ConstraintLayout llDynamicMessage, LinearLayout llShareLikeUnlike, LinearLayout llTopic,
      LinearLayout llUserInfo, ProgressBar pbLoading, SeekBar sbProgress, TextView tvCommentNum,
      TextView tvContentTest, TextView tvDynamicText, TextView tvExpandBtn, TextView tvFocusBtn,
      TextView tvLikeNum, TextView tvSeekProgress, TextView tvTagName, TextView tvTime,
      TextView tvUnlikeNum, TextView tvUserName, View videoClickView, PlayerView videoView,
      View viewPoint, ViewPager2 vpDynamicPages) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etDynamicText = etDynamicText;
    this.flContent = flContent;
    this.ivComment = ivComment;
    this.ivDynamicPlay = ivDynamicPlay;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.ivUserIcon = ivUserIcon;
    this.llBottomBar = llBottomBar;
    this.llDynamicMessage = llDynamicMessage;
    this.llShareLikeUnlike = llShareLikeUnlike;
    this.llTopic = llTopic;
    this.llUserInfo = llUserInfo;
    this.pbLoading = pbLoading;
    this.sbProgress = sbProgress;
    this.tvCommentNum = tvCommentNum;
    this.tvContentTest = tvContentTest;
    this.tvDynamicText = tvDynamicText;
    this.tvExpandBtn = tvExpandBtn;
    this.tvFocusBtn = tvFocusBtn;
    this.tvLikeNum = tvLikeNum;
    this.tvSeekProgress = tvSeekProgress;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
    this.tvUnlikeNum = tvUnlikeNum;
    this.tvUserName = tvUserName;
    this.videoClickView = videoClickView;
    this.videoView = videoView;
    this.viewPoint = viewPoint;
    this.vpDynamicPages = vpDynamicPages;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind instead of changing
   * views directly.
   */
  public abstract void setType(@Nullable Integer type);

  public abstract void setNeedHideUserBar(@Nullable Boolean needHideUserBar);
}
