/*
 * Holds public final handles to the five widgets of the lesson classes layout so screen code can
 * wire them directly. A generated subclass finds the views and passes them to the constructor,
 * which stores each one once.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of the lesson classes screen: back, the search bar with its default keyword, the subject
 * tabs and their pager.
 */
public abstract class ActivityLessonClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSearchDefaultKey;

  @NonNull
  public final ViewPager2 vpSubjectPages;

  /**
   * Arguments arrive in field order. The subclass chooses the matching slot of its bindings array
   * for each view, so the order here must match its casts.
   */
  public ActivityLessonClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llSearchBar, MagicIndicator magicIndicator,
      TextView tvSearchDefaultKey, ViewPager2 vpSubjectPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llSearchBar = llSearchBar;
    this.magicIndicator = magicIndicator;
    this.tvSearchDefaultKey = tvSearchDefaultKey;
    this.vpSubjectPages = vpSubjectPages;
  }
}
