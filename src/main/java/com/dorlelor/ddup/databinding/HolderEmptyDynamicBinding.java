/*
 * Exposes the icon and tip views of the empty circle list so the host can fill them, and inflates
 * holder_empty_dynamic. The three-argument inflate passes the default binding component to the
 * deprecated overload. That overload calls inflateInternal and casts the result to this type.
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
 * Views of the empty state of the home circle list; the host sets the icon and the tip.
 */
public abstract class HolderEmptyDynamicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final TextView tvEmptyTip;

    /**
     * The subclass finds and casts the views; this constructor only stores them, after the base
     * state is set up with _localFieldCount observed fields.
     */
    public HolderEmptyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmptyIcon
        , TextView tvEmptyTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyTip = tvEmptyTip;
    }

    @NonNull
    public static HolderEmptyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderEmptyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes holder_empty_dynamic inflates to a subclass of this binding; with
        // attachToRoot true the view is also added to root.
        return (HolderEmptyDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_empty_dynamic, root, attachToRoot, bindingComponent);
    }
}
