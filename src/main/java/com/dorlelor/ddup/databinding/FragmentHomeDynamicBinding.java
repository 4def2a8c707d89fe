/*
 * Abstract holder for three views of a layout: a back image, a tab indicator and a ViewPager2. It
 * has no bindable variables, and a subclass supplies the views in constructor order.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

//region DataBinding-generated
public abstract class FragmentHomeDynamicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final MagicIndicator magicIndicator;
  @NonNull
  public final ViewPager2 vpDynamicTabs;

  /**
   * Each view is stored once in a public final field, so the references cannot change after
   * construction.
   */
  public FragmentHomeDynamicBinding(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull AppCompatImageView ivBack, @NonNull MagicIndicator magicIndicator,
       @NonNull ViewPager2 vpDynamicTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.vpDynamicTabs = vpDynamicTabs;
  }
}
//endregion DataBinding-generated
