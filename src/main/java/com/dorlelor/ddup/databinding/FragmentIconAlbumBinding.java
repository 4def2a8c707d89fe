/*
 * Exposes the album page's views to code as final fields, plus the status variable that the
 * layout's bindings read. The constructor assigns each view once and they never change.
 * FragmentIconAlbumBindingImpl implements setStatus, which stores mStatus and schedules a rebind
 * that toggles the progress bar and the photo list.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;

/**
 * Views of the avatar album page; status tells loading from showing the photos.
 */
public abstract class FragmentIconAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's executeBindings reads this. Write it through setStatus so that the dirty
   * bit is raised, because assigning it directly schedules no rebind.
   */
  @Bindable
  public Status mStatus;

  protected FragmentIconAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flTitleBar, ImageView ivClose, RecyclerView rvMediaList,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flTitleBar = flTitleBar;
    this.ivClose = ivClose;
    this.rvMediaList = rvMediaList;
    this.tvTitle = tvTitle;
  }

  public abstract void setStatus(@Nullable Status status);
}
