/*
 * Holds the views of the media picker screen, plus one bindable Integer that selects the kind of
 * media being picked. The constructor stores the views it receives as final fields. The subclass
 * implements setMediaType, which stores the value in mMediaType and rebinds the views that depend
 * on it. Callers change the type through that setter rather than by writing the field, so that the
 * views get updated.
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

/**
 * Views of the media picker grid; mediaType is the kind of media being picked.
 */
public abstract class FragmentMediaListBinding extends ViewDataBinding {
  /**
   * Its visibility is the only view state driven by mMediaType: it is shown for type 2 and hidden
   * otherwise.
   */
  @NonNull
  public final FrameLayout flOnlyVideoTip;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null is allowed and acts like any type other than 2.
   */
  @Bindable
  public Integer mMediaType;

  /**
   * The views arrive already cast by the subclass, in this order. Both FrameLayouts come first, so
   * swapping them would go unnoticed by the type checks.
   */
  protected FragmentMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOnlyVideoTip, FrameLayout flTitleBar, ImageView ivClose,
      RecyclerView rvMediaList, TextView tvComplete, TextView tvPreview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOnlyVideoTip = flOnlyVideoTip;
    this.flTitleBar = flTitleBar;
    this.ivClose = ivClose;
    this.rvMediaList = rvMediaList;
    this.tvComplete = tvComplete;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  /**
   * Besides storing the value, an implementation must mark it dirty and request a rebind, or the
   * tip's visibility would not follow the new type.
   */
  public abstract void setMediaType(@Nullable Integer mediaType);
}
