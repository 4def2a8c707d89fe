/*
 * Abstract base for a binding whose views include a root, a banner area, a header bar, a
 * background image, a refresh layout, a list and a banner widget. It also holds two included
 * layouts, one for a network error and one for loading. It declares the bindable Status field and
 * leaves setStatus to the subclass, which uses the value to choose which region is visible.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.LoadingBinding;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

//region DataBinding-generated
public abstract class FragmentHomeFindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBanner;
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final NetworkErrorBinding errorLayout;
  @NonNull
  public final FrameLayout flHeaderBar;
  @NonNull
  public final ImageView ivFindBg;
  @NonNull
  public final LoadingBinding loadingLayout;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvItemList;
  @NonNull
  public final XBanner xbBannerImage;
  /**
   * Written only through setStatus and read by the subclass's executeBindings when it applies
   * visibilities; it may be null.
   */
  @Bindable
  public Status mStatus;

  /**
   * Arguments are matched by position. Neighbours of the same type, such as the two
   * ConstraintLayouts, would still compile if swapped but would bind the wrong views.
   */
  public FragmentHomeFindBinding(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clRoot,
       @NonNull NetworkErrorBinding errorLayout, @NonNull FrameLayout flHeaderBar,
       @NonNull ImageView ivFindBg, @NonNull LoadingBinding loadingLayout,
       @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
       @NonNull RecyclerView rvItemList, @NonNull TextView tvTitle, @NonNull XBanner xbBannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBanner = clBanner;
    this.clRoot = clRoot;
    this.errorLayout = errorLayout;
    this.flHeaderBar = flHeaderBar;
    this.ivFindBg = ivFindBg;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rvItemList = rvItemList;
    this.xbBannerImage = xbBannerImage;
  }

  /**
   * An implementation stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setStatus(@Nullable Status Status);
}
//endregion DataBinding-generated
