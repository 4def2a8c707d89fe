/*
 * Base binding type for the study status drop-down, holding its item list and inflating the layout
 * by resource id through ViewDataBinding.inflateInternal. The three-argument inflate supplies
 * DataBindingUtil's default component and then defers to the deprecated overload, so both return
 * the layout's concrete binding typed as this class.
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

/**
 * Binding of the study status drop-down: its item list.
 */
public abstract class DialogStudyStatusDropBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDataItems;

  /**
   * The list is stored once here and is final, so the same RecyclerView is exposed for the whole
   * life of the binding.
   */
  public DialogStudyStatusDropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDataItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDataItems = rvDataItems;
  }

  @NonNull
  public static DialogStudyStatusDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStudyStatusDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogStudyStatusDropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_study_status_drop, root, attachToRoot, component);
  }
}
