/*
 * Inflates the holder_user_like_image layout and keeps its ivDynamicThumb ImageView in a final
 * field that the constructor sets once. The three-argument inflate passes DataBindingUtil's
 * default component on to the four-argument form. That form has ViewDataBinding inflate the layout
 * and build the binding, then casts the result to this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * View of one image post cell of the liked-posts grid.
 */
public abstract class HolderUserLikeImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDynamicThumb;

    public HolderUserLikeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDynamicThumb
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDynamicThumb = ivDynamicThumb;
    }

    @NonNull
    public static HolderUserLikeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderUserLikeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException unless the layout's binding is a subclass of this
        // type, and attachToRoot follows LayoutInflater rules.
        return (HolderUserLikeImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_user_like_image, root, attachToRoot, bindingComponent);
    }
}
