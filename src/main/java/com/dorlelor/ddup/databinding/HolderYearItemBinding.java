/*
 * Abstract binding for layout holder_year_item that exposes no child views, only the root that
 * ViewDataBinding already holds. Callers get an instance through inflate, which returns the
 * concrete binding the runtime maps to that layout.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Root of a year row.
 */
public abstract class HolderYearItemBinding extends ViewDataBinding {


    /**
     * _localFieldCount is the number of observables the subclass watches; the implementation shown
     * passes 0.
     */
    public HolderYearItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HolderYearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderYearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime returning a subclass of this type for
        // R.layout.holder_year_item.
        return (HolderYearItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_year_item, root, attachToRoot, bindingComponent);
    }
}
