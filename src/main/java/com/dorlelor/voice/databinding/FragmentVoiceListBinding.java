/*
 * Abstract binding for the play-list sheet, holding its four views in final, non-null fields. A
 * subclass finds the views from the root and passes them, with the count of observed fields, to
 * the constructor, which hands the root and count to ViewDataBinding before storing the views.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The play list sheet: the order row, the list and the cancel button.
 */
public abstract class FragmentVoiceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVoiceOrder;

  public FragmentVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, RecyclerView rvItemList, TextView tvCancel, TextView tvVoiceOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.rvItemList = rvItemList;
    this.tvCancel = tvCancel;
    this.tvVoiceOrder = tvVoiceOrder;
  }
}
