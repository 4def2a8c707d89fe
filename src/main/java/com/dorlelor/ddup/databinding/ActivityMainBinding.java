/*
 * Base for the home screen binding, holding eight views set once by the constructor and one
 * bindable Boolean. ActivityMainBindingImpl implements setIsGuideMode, which is the way the
 * Boolean is given a value and a rebind is triggered.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of the four-tab home: the page pager, the bottom tab bar with its four tabs and unread
 * dot, and the guide layer that isGuideMode shows.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIKnown;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llFindTab;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final LinearLayout llMineTab;

  @NonNull
  public final LinearLayout llStudyTab;

  @NonNull
  public final View msgPointView;

  @NonNull
  public final ViewPager vpMainPages;

  /**
   * Stays null until setIsGuideMode is first called. ActivityMainBindingImpl unboxes null as false
   * when it binds.
   */
  @Bindable
  public Boolean mIsGuideMode;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIKnown, LinearLayout llBottomTab, LinearLayout llFindTab, LinearLayout llHomeTab,
      LinearLayout llMineTab, LinearLayout llStudyTab, View msgPointView, ViewPager vpMainPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIKnown = ivIKnown;
    this.llBottomTab = llBottomTab;
    this.llFindTab = llFindTab;
    this.llHomeTab = llHomeTab;
    this.llMineTab = llMineTab;
    this.llStudyTab = llStudyTab;
    this.msgPointView = msgPointView;
    this.vpMainPages = vpMainPages;
  }

  /**
   * In ActivityMainBindingImpl this stores the value, marks it dirty, notifies observers and
   * requests a rebind.
   */
  public abstract void setIsGuideMode(@Nullable Boolean isGuideMode);
}
