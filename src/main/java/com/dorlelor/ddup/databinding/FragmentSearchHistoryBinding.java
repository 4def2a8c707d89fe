/*
 * Holds the views of the search history screen: a history section with its delete button, the
 * history list and the hot search list. The constructor stores these views as final fields, set
 * once from views the subclass has already cast. There is no bindable variable to update.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the search history and hot search lists.
 */
public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  /**
   * The section that contains the history list and its delete button, going by slot order in the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * The two RecyclerViews come next to each other in this order, hot search first, so a swap in
   * the subclass would compile and bind each list to the wrong field.
   */
  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory, ImageView ivHistoryDelete, RecyclerView rvHotSearch,
      RecyclerView rvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.ivHistoryDelete = ivHistoryDelete;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchHistory = rvSearchHistory;
  }
}
