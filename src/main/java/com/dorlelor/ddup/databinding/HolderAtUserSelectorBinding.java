/*
 * Gives final handles on a user row's icon image and name text, plus static factories that inflate
 * holder_at_user_selector into this binding. The three-argument inflate supplies the default
 * binding component.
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
 * Views of one user row in the @ picker of the comment box.
 */
public abstract class HolderAtUserSelectorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvName;

    /**
     * A subclass passes the two views already found; the fields are final from then on.
     */
    public HolderAtUserSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserIcon
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserIcon = ivUserIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static HolderAtUserSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderAtUserSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding of this layout; with
        // attachToRoot false, root only provides layout params.
        return (HolderAtUserSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_at_user_selector, root, attachToRoot, bindingComponent);
    }
}
