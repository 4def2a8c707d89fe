/*
 * Exposes the LinearLayout inside the loading row at the end of the search list, and inflates
 * holder_search_more into a binding that holds it. The shorter inflate passes the default binding
 * component to the longer one, which inflates through the data binding library and casts the
 * returned binding to this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * View of the loading row at the end of the @ user search.
 */
public abstract class HolderSearchMoreBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;

    public HolderSearchMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // llRoot is the inner LinearLayout, not the binding's root view; the root is the
        // FrameLayout that the implementation keeps.
        this.llRoot = llRoot;
    }

    @NonNull
    public static HolderSearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderSearchMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_search_more, root, attachToRoot, bindingComponent);
    }
}
