/*
 * Declares the views of the parenting-knowledge layout and the status variable. The layout
 * includes separate loading, empty-list and network-error layouts, each held as its own binding,
 * next to the app bar, the banner, the tag indicator and the news pager. The constructor stores
 * the views a subclass finds and passes in. Status is set through setStatus, which a subclass
 * implements.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.HolderEmptyItemBinding;
import com.dorlelor.baseapp.databinding.LoadingBinding;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base for the parenting-knowledge screen binding: title bar with search and collection entries,
 * the banner, the tag tabs and their news pages, and the state views the status value switches
 * between.
 */
public abstract class ActivityParentKnowBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * A nested binding for an included layout, not a plain view. Reach its views through its own
   * fields, and let the parent binding drive its refresh.
   */
  @NonNull
  public final HolderEmptyItemBinding emptyLayout;

  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCollection;

  /**
   * Also a nested binding for an included layout.
   */
  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNewsPage;

  @NonNull
  public final XBanner xbBannerImage;

  /**
   * Nullable and kept boxed; the implementing class decides how each value maps onto the state
   * views.
   */
  @Bindable
  public Status mStatus;

  public ActivityParentKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clBanner, HolderEmptyItemBinding emptyLayout,
      NetworkErrorBinding errorLayout, TextView etSearch, FrameLayout flSearch, ImageView ivBack,
      LinearLayout llCollection, LinearLayout llTitleBar, LoadingBinding loadingLayout,
      MagicIndicator magicIndicator, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      ViewPager2 vpNewsPage, XBanner xbBannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clBanner = clBanner;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llCollection = llCollection;
    this.loadingLayout = loadingLayout;
    this.magicIndicator = magicIndicator;
    this.vpNewsPage = vpNewsPage;
    this.xbBannerImage = xbBannerImage;
  }

  /**
   * The implementation is expected to record the value and schedule a rebind, not to change
   * visibilities directly.
   */
  public abstract void setStatus(@Nullable Status status);
}
