/*
 * Holds the views of the user's own page: the user info header with icon and name, and one
 * LinearLayout row per entry (dynamics, works, likes, follows, fans, sign, message center, study
 * center, feedback, parent monitor and settings). The subclass passes each view in once and the
 * fields never change. There is no bindable state, so any content or listeners must be set on the
 * views directly.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "My" page: the user header and one row per page it opens.
 */
public abstract class FragmentHomeMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final LinearLayout llMyDynamic;

  @NonNull
  public final LinearLayout llMyFans;

  @NonNull
  public final LinearLayout llMyFocus;

  @NonNull
  public final LinearLayout llMyLike;

  @NonNull
  public final LinearLayout llMySign;

  @NonNull
  public final LinearLayout llMyWork;

  @NonNull
  public final LinearLayout llParentMonitor;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStudyCenter;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * The fourteen parameters are in alphabetical field order, and the subclass casts its slots to
   * match this order.
   */
  protected FragmentHomeMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, LinearLayout llFeedback, LinearLayout llMessageCenter, LinearLayout
      llMyDynamic, LinearLayout llMyFans, LinearLayout llMyFocus, LinearLayout llMyLike,
      LinearLayout llMySign, LinearLayout llMyWork, LinearLayout llParentMonitor, LinearLayout
      llSetting, LinearLayout llStudyCenter, LinearLayout llUserInfo, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.llFeedback = llFeedback;
    this.llMessageCenter = llMessageCenter;
    this.llMyDynamic = llMyDynamic;
    this.llMyFans = llMyFans;
    this.llMyFocus = llMyFocus;
    this.llMyLike = llMyLike;
    this.llMySign = llMySign;
    this.llMyWork = llMyWork;
    this.llParentMonitor = llParentMonitor;
    this.llSetting = llSetting;
    this.llStudyCenter = llStudyCenter;
    this.llUserInfo = llUserInfo;
    this.tvUserName = tvUserName;
  }
}
