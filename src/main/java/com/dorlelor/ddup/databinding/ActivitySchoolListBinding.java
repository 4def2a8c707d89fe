/*
 * Holds a final reference to each view of the school list screen that carries an id, so screen
 * code uses fields instead of looking views up. Every field is set once in the constructor and
 * never reassigned. A subclass supplies the views and must pass them in the constructor's
 * parameter order. That order follows the field names alphabetically, not the order of the views
 * in the layout.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the school list: the title bar with back and search, the four condition tabs (area,
 * type, level, batch), the school list and the condition list layer.
 */
public abstract class ActivitySchoolListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCondition;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivAreaTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatchTip;

  @NonNull
  public final ImageView ivLevelTip;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTypeTip;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvConditionList;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvType;

  /**
   * Every parameter after the first three is stored unchanged. Many of them share a type, so
   * swapping two, for example ivBack and ivBatchTip (both ImageView), would still compile but bind
   * the wrong view.
   */
  public ActivitySchoolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCondition, FrameLayout flTitleBar, ImageView ivAreaTip, ImageView ivBack,
      ImageView ivBatchTip, ImageView ivLevelTip, ImageView ivSearchIcon, ImageView ivTypeTip,
      LinearLayout llArea, LinearLayout llBatch, LinearLayout llLevel, LinearLayout llType,
      RecyclerView rvConditionList, RecyclerView rvItemList, TextView tvArea, TextView tvBatch,
      TextView tvLevel, TextView tvType) {
    // The base constructor has to run first and takes the binding component, the root view and the
    // count of observed fields; ActivitySchoolListBindingImpl passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCondition = clCondition;
    this.flTitleBar = flTitleBar;
    this.ivAreaTip = ivAreaTip;
    this.ivBack = ivBack;
    this.ivBatchTip = ivBatchTip;
    this.ivLevelTip = ivLevelTip;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTypeTip = ivTypeTip;
    this.llArea = llArea;
    this.llBatch = llBatch;
    this.llLevel = llLevel;
    this.llType = llType;
    this.rvConditionList = rvConditionList;
    this.rvItemList = rvItemList;
    this.tvArea = tvArea;
    this.tvBatch = tvBatch;
    this.tvLevel = tvLevel;
    this.tvType = tvType;
  }
}
