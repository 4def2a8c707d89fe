/*
 * Declares the views of the answer analysis layout. The layout has no bound variables, so the
 * constructor only keeps the buttons and the pager that a subclass finds and passes in.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of the answer analysis screen: back, answer card and more buttons, and the question
 * pager.
 */
public abstract class ActivityPaperParseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnswerCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ViewPager2 vpPaperPages;

  /**
   * Takes the views in the order answer card, back, more, pager; a subclass must pass them in that
   * same order.
   */
  public ActivityPaperParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnswerCard, ImageView ivBack, ImageView ivMore, ViewPager2 vpPaperPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerCard = ivAnswerCard;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.vpPaperPages = vpPaperPages;
  }
}
