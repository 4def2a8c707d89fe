/*
 * Gives code that fills the share panel a final handle on its one list view, which a subclass
 * looks up and passes in at construction.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The share targets of the video side panel.
 */
public abstract class FragmentVideoShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShareItems;

  protected FragmentVideoShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShareItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShareItems = rvShareItems;
  }
}
