/*
 * Declares an abstract binding for a user page layout that holds 21 final references, one of them
 * an included network error binding. It also holds a bindable Status that subclasses apply through
 * setStatus. The constructor receives 26 views but stores only 21 of them. spaceToolbarLeft,
 * toolbarLayout, tvAttention, tvFans and tvPraise are accepted but not kept.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserHomeBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A child binding rather than a view; the error layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackEmpty;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUserCanceled;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserIconTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocusBtn;

  @NonNull
  public final TextView tvFocusTopBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUserSign;

  @NonNull
  public final ViewPager2 vpUserPage;

  @Bindable
  public Status mStatus;

  /**
   * The local field count goes straight to ViewDataBinding. The remaining parameters are assigned
   * to fields of the same name, except for five that are dropped.
   */
  public ActivityUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clTop, NetworkErrorBinding errorLayout,
      FrameLayout flTitleBar, ImageView ivBack, ImageView ivBackEmpty, ImageView ivBg,
      ImageView ivUserCanceled, ImageView ivUserIcon, ImageView ivUserIconTop,
      MagicIndicator magicIndicator, Space spaceToolbarLeft, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvAttention, TextView tvAttentionCount,
      TextView tvFans, TextView tvFansCount, TextView tvFocusBtn, TextView tvFocusTopBtn,
      TextView tvName, TextView tvPraise, TextView tvPraiseCount, TextView tvTitleName,
      TextView tvUserSign, ViewPager2 vpUserPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clTop = clTop;
    this.errorLayout = errorLayout;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivBackEmpty = ivBackEmpty;
    this.ivBg = ivBg;
    this.ivUserCanceled = ivUserCanceled;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconTop = ivUserIconTop;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvAttentionCount = tvAttentionCount;
    this.tvFansCount = tvFansCount;
    this.tvFocusBtn = tvFocusBtn;
    this.tvFocusTopBtn = tvFocusTopBtn;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTitleName = tvTitleName;
    this.tvUserSign = tvUserSign;
    this.vpUserPage = vpUserPage;
  }

  /**
   * Accepts null.
   */
  public abstract void setStatus(@Nullable Status status);
}
