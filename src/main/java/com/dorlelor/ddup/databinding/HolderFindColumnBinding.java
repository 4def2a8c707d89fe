/*
 * Exposes the icon and name views of one column cell in the home grid, and inflates
 * holder_find_column. The three-argument inflate supplies the default binding component to the
 * deprecated overload, which calls inflateInternal and casts the result.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one column cell of the home grid: icon and name.
 */
public abstract class HolderFindColumnBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    /**
     * Stores views that the subclass has already found and cast; _localFieldCount is the number of
     * observed fields, 0 here.
     */
    public HolderFindColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static HolderFindColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderFindColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes holder_find_column inflates to a subclass of this binding.
        return (HolderFindColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_find_column, root, attachToRoot, bindingComponent);
    }
}
