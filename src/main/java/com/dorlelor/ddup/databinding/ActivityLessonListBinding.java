/*
 * Declares the typed holder for a lesson list screen, keeping an error include binding, back
 * button, list and title as public final fields. A bindable Status is stored through the abstract
 * setStatus, whose handling lives in the subclass.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

public abstract class ActivityLessonListBinding extends ViewDataBinding {
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAllNews;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setStatus stores a value.
   */
  @Bindable
  public Status mStatus;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then copies
   * the matching view arguments into fields.
   */
  public ActivityLessonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding errorLayout, FrameLayout flContainer, ImageView ivBack,
      RecyclerView rvAllNews, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.rvAllNews = rvAllNews;
    this.tvTitle = tvTitle;
  }

  public abstract void setStatus(@Nullable Status status);
}
