/*
 * Gives the empty-state layout a binding type with no view fields, plus inflate methods that
 * return it. The constructor only passes the component, root and observed-field count to the base
 * class.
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
 * Root of the empty state of a post list.
 */
public abstract class HolderDynamicEmptyItemBinding extends ViewDataBinding {


    /**
     * Nothing is stored here; the root stays reachable through the base class's getRoot.
     */
    public HolderDynamicEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HolderDynamicEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component may be null; the three-argument overload passes the default one here.
        return (HolderDynamicEmptyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic_empty_item, root, attachToRoot, bindingComponent);
    }
}
