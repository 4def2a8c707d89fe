/*
 * Holds the suggestion RecyclerView and a bindable Status field. The Impl subclass reads that
 * field when it rebinds, using it to choose between the list and the tip text.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;

/**
 * Views of the search suggestion list; status EMPTY means there is nothing to suggest.
 */
public abstract class FragmentSearchThinkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchThink;

  @Bindable
  public Status mStatus;

  protected FragmentSearchThinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchThink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchThink = rvSearchThink;
  }

  /**
   * Use this rather than writing mStatus directly, since only the setter marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setStatus(@Nullable Status status);
}
