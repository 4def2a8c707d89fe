/*
 * Holds the single list shown while a search is being typed. The subclass passes that list in, and
 * the constructor stores it as a final field.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The suggestion list shown while typing a search.
 */
public abstract class FragmentSearchInputtingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchThink;

  /**
   * The local field count goes straight to ViewDataBinding. The subclass passes 0.
   */
  protected FragmentSearchInputtingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSearchThink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchThink = rvSearchThink;
  }
}
