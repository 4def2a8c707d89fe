/*
 * Gives final handles on the speed panel's root frame and its list of speeds, both found by a
 * subclass and passed in at construction.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The play speed side panel.
 */
public abstract class FragmentVideoSpeedBinding extends ViewDataBinding {
  /**
   * The layout's root itself; the subclass takes it from slot 0 rather than keeping a separate
   * root field.
   */
  @NonNull
  public final FrameLayout flSpeedLayout;

  @NonNull
  public final RecyclerView rvSpeedItems;

  protected FragmentVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSpeedLayout, RecyclerView rvSpeedItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSpeedLayout = flSpeedLayout;
    this.rvSpeedItems = rvSpeedItems;
  }
}
