/*
 * Declares the add-media sheet binding: final references to the take-photo row and its two texts,
 * the album text and the cancel text. Static inflate helpers return the sheet layout typed as this
 * class. The three-argument inflate picks the default binding component and delegates to the
 * four-argument one.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binding of the add-media sheet: the take-photo row with its video hint, choose from album, and
 * cancel.
 */
public abstract class DialogAddMediaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseAlbum;

  @NonNull
  public final TextView tvPhotoOrVideo;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Parameters come in alphabetical field order, not layout order, and a subclass must pass them
   * in this order.
   */
  public DialogAddMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTakePhoto, TextView tvCancel, TextView tvChooseAlbum, TextView tvPhotoOrVideo,
      TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTakePhoto = llTakePhoto;
    this.tvCancel = tvCancel;
    this.tvChooseAlbum = tvChooseAlbum;
    this.tvPhotoOrVideo = tvPhotoOrVideo;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static DialogAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return (DialogAddMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_media, root, attachToRoot, component);
  }
}
