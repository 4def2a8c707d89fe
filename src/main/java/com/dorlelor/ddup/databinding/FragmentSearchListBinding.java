/*
 * Holds the one list of a search result page, passed in by the subclass and stored once as a final
 * field.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One result list of the search page.
 */
public abstract class FragmentSearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItemList;

  /**
   * The only view parameter is the list, which the subclass takes from slot 1 of its bindings.
   */
  protected FragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemList = rvItemList;
  }
}
