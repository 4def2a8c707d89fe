/*
 * Exposes the liked-dynamics list and its included network-error layout, plus the status variable
 * that decides which of them shows. The views are final and set by the constructor.
 * FragmentLikeDynamicListBindingImpl implements setStatus and maps each status to one visible
 * view.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

/**
 * Views of the liked-dynamics list; the error layout is an included network_error binding.
 */
public abstract class FragmentLikeDynamicListBinding extends ViewDataBinding {
  /**
   * This is a child binding rather than a view, so its views and its root are reached through it,
   * for example through getRoot.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final RecyclerView rvDynamicView;

  @Bindable
  public Status mStatus;

  protected FragmentLikeDynamicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkErrorBinding errorLayout, RecyclerView rvDynamicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.rvDynamicView = rvDynamicView;
  }

  public abstract void setStatus(@Nullable Status status);
}
