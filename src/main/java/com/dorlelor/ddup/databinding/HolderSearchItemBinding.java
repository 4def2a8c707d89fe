/*
 * Exposes the one text view of a search history row and inflates holder_search_item into a binding
 * that holds it. The three-argument inflate fills in the default binding component and calls the
 * four-argument one, which has the data binding library inflate the layout and casts the result to
 * this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * View of one search history entry.
 */
public abstract class HolderSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvText;

    public HolderSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    @NonNull
    public static HolderSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters
        // and the view stays detached, which is the usual setup for a RecyclerView holder.
        return (HolderSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_search_item, root, attachToRoot, bindingComponent);
    }
}
