/*
 * Base binding type for the answer card panel. It holds six views and the two Boolean values that
 * the subclass turns into the visibility of the submit button and the guide layer. Both values are
 * nullable and are changed through their abstract setters, which mark the binding dirty.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the answer card panel, with isAnswered (the paper was handed in) and isFirst (the
 * guide shows).
 */
public abstract class FragmentAnswerCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAnswerCardGuide;

  @NonNull
  public final ImageView ivAnswerIKnown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvClassifyList;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * This is read during rebinding; writing the field directly bypasses the dirty bits, so the view
   * keeps its old visibility until another rebind.
   */
  @Bindable
  public Boolean mIsAnswered;

  @Bindable
  public Boolean mIsFirst;

  /**
   * The constructor is protected, so instances come only from a subclass, which passes the mapped
   * views in this order.
   */
  protected FragmentAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAnswerCardGuide, ImageView ivAnswerIKnown, ImageView ivBack,
      RecyclerView rvClassifyList, TextView tvPaperTitle, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnswerCardGuide = flAnswerCardGuide;
    this.ivAnswerIKnown = ivAnswerIKnown;
    this.ivBack = ivBack;
    this.rvClassifyList = rvClassifyList;
    this.tvPaperTitle = tvPaperTitle;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setIsAnswered(@Nullable Boolean isAnswered);

  public abstract void setIsFirst(@Nullable Boolean isFirst);
}
