/*
 * Holds the recommend tab's tab strip, page pager and included network error layout, plus a
 * nullable Status. The subclass supplies the views once. setStatus, which the subclass implements,
 * is how a new status reaches the views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the recommend tab: a tab strip over one page per server tab; status covers loading the
 * tab list.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  /**
   * This is the binding of the included network error layout, not a plain view; its root is what
   * gets shown or hidden.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpTabPages;

  @Bindable
  public Status mStatus;

  protected FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, MagicIndicator magicIndicator, ViewPager2 vpTabPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.magicIndicator = magicIndicator;
    this.vpTabPages = vpTabPages;
  }

  public abstract void setStatus(@Nullable Status status);
}
