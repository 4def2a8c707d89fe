/*
 * Keeps the four views of the school search screen that have ids as final fields, assigned once by
 * the constructor. The constructor takes them in alphabetical order of field name, so the result
 * list comes before the cancel text even though the layout places the list last.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the school search: the search box with clear and cancel, and the result list.
 */
public abstract class ActivitySchoolSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvCancel;

  public ActivitySchoolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInput, ImageView ivClear, RecyclerView rvItemList, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInput = etSearchInput;
    this.ivClear = ivClear;
    this.rvItemList = rvItemList;
    this.tvCancel = tvCancel;
  }
}
