/*
 * Exposes a share target's icon and name views and inflates holder_share_item into a binding that
 * holds them. The three-argument inflate fills in the default binding component and calls the
 * four-argument one, which inflates through the data binding library and casts the result, so that
 * layout must bind to this type.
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
 * Views of one share target: icon and name.
 */
public abstract class HolderShareItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    public HolderShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static HolderShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the parent only lends its layout parameters and the caller
        // has to add the view itself.
        return (HolderShareItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_share_item, root, attachToRoot, bindingComponent);
    }
}
