/*
 * Holds the single RecyclerView of the search result layout; the Impl subclass finds that list in
 * the inflated view tree and passes it up, and this constructor keeps it in the final field for
 * callers to use.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The lesson search results.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * The base constructor receives the binding component, the root and a local field count of 0,
   * since no observable fields are watched.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchResults = rvSearchResults;
  }
}
