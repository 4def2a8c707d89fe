/*
 * Exposes the RecyclerView of the dialog_grade_select_drop layout as a field and provides inflate
 * methods that create the binding for that layout.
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

public abstract class DialogGradeSelectDropBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDataItems;

  /**
   * A subclass passes in the RecyclerView, which it takes from slot 1 of the mapped array.
   */
  public DialogGradeSelectDropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDataItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDataItems = rvDataItems;
  }

  @NonNull
  public static DialogGradeSelectDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGradeSelectDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds while the binding registered for R.layout.dialog_grade_select_drop extends
    // this class.
    return (DialogGradeSelectDropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_grade_select_drop, root, attachToRoot, component);
  }
}
