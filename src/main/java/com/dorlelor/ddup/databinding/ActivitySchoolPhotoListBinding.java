/*
 * Keeps the two views of the school photo grid that have ids as final fields, set once by the
 * constructor. A subclass passes the back icon before the list, matching the field order.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the school photo grid: back and the list.
 */
public abstract class ActivitySchoolPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvItemList;

  public ActivitySchoolPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvItemList = rvItemList;
  }
}
