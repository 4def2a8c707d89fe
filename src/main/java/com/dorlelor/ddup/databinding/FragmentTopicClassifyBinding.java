/*
 * Holds the views of a topic-classification layout: empty, error and loading panels, two lists,
 * and a bindable Status. A subclass turns that Status into visibilities, and every subclass must
 * implement setStatus.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

public abstract class FragmentTopicClassifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView rvTopicClassify;

  @NonNull
  public final RecyclerView rvTopicTag;

  /**
   * This field may be null; subclass bindings read it when they rebind.
   */
  @Bindable
  public Status mStatus;

  public FragmentTopicClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, NetworkErrorBinding errorLayout, FrameLayout loadingLayout,
      RecyclerView rvTopicClassify, RecyclerView rvTopicTag) {
    // The base class is set up first with the root and the field count, and then each view passed
    // in is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.rvTopicClassify = rvTopicClassify;
    this.rvTopicTag = rvTopicTag;
  }

  public abstract void setStatus(@Nullable Status status);
}
