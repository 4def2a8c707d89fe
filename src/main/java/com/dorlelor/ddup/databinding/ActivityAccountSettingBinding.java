/*
 * Declares the view handles and the bound user for the account-settings layout binding. The
 * constructor receives every laid-out view, stores the ones it exposes as fields and passes the
 * base binding state to ViewDataBinding. The concrete subclass implements setUser and writes the
 * user's id and sex text into the layout.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.bean.UserInfo;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrivacySecurity;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final Switch messagePushSwitch;

  @NonNull
  public final SwitchCompat personalServiceSwitch;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQqBind;

  @NonNull
  public final TextView tvWxBind;

  @Bindable
  public UserInfo mUser;

  public ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBar, ImageView ivBack, ImageView ivUserIcon, LinearLayout llAboutUs,
      LinearLayout llCleanCache, LinearLayout llMessagePush, ConstraintLayout clPersonalService,
      LinearLayout llPhone, LinearLayout llPrivacySecurity, LinearLayout llQq, LinearLayout llSex,
      LinearLayout llUsername, LinearLayout llWechat, Switch messagePushSwitch,
      SwitchCompat personalServiceSwitch, TextView tvLogout, TextView tvName, TextView tvPhone,
      TextView tvQqBind, TextView tvPersonalService, TextView tvMessagePush, TextView tvTitle,
      TextView tvWxBind) {
    // The subclass passes 0 as the local field count because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivUserIcon = ivUserIcon;
    this.llAboutUs = llAboutUs;
    this.llCleanCache = llCleanCache;
    this.llPhone = llPhone;
    this.llPrivacySecurity = llPrivacySecurity;
    this.llQq = llQq;
    this.llSex = llSex;
    this.llUsername = llUsername;
    this.llWechat = llWechat;
    this.messagePushSwitch = messagePushSwitch;
    this.personalServiceSwitch = personalServiceSwitch;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvQqBind = tvQqBind;
    this.tvWxBind = tvWxBind;
  }

  /**
   * Accepts null. The implementation stores the user, marks it dirty and schedules a rebind
   * instead of updating the views at once.
   */
  public abstract void setUser(@Nullable UserInfo user);
}
