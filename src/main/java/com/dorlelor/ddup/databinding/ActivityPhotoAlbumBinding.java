/*
 * Declares the photo album binding base, which exposes the loading container and holds the
 * bindable status. setStatus is left to ActivityPhotoAlbumBindingImpl, which turns the status into
 * that container's visibility.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;

public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingLayout;

  @Bindable
  public Status mStatus;

  public ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingLayout, FrameLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  public abstract void setStatus(@Nullable Status Status);
}
