/*
 * Exposes the RecyclerView of the dialog_media_album_select layout as a field and offers inflate
 * methods that build the binding for that layout.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

public abstract class DialogMediaAlbumSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlbumList;

  /**
   * A subclass passes in the RecyclerView, which it takes from slot 1 of the mapped array.
   */
  public DialogMediaAlbumSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAlbumList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbumList = rvAlbumList;
  }

  @NonNull
  public static DialogMediaAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMediaAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds while the binding registered for R.layout.dialog_media_album_select extends
    // this class.
    return (DialogMediaAlbumSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_media_album_select, root, attachToRoot, component);
  }
}
