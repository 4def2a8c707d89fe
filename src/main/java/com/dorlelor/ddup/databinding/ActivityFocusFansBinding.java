/*
 * Exposes the follows and fans screen's title bar, back icon, title text, tab indicator and page
 * pager as final typed fields. The subclass assigns them once, from the views it maps out of the
 * inflated layout. The type declares no bindable variables, so the binding itself sets no view
 * state.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of the follows and fans screen: title bar, the two-tab strip and its pager.
 */
public abstract class ActivityFocusFansBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpFragmentPagers;

  public ActivityFocusFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, MagicIndicator magicIndicator, TextView tvTitle,
      ViewPager2 vpFragmentPagers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.vpFragmentPagers = vpFragmentPagers;
  }
}
