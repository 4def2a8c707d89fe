/*
 * Exposes the image view of a picked-image thumbnail and inflates holder_image_thumb into a
 * binding of this type.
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
 * View of one picked image thumbnail.
 */
public abstract class HolderImageThumbBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    public HolderImageThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static HolderImageThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil. Root may be null, in which
        // case attachToRoot has nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderImageThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout id yields a subclass of this type; bindingComponent is
        // passed on unchanged.
        return (HolderImageThumbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_image_thumb, root, attachToRoot, bindingComponent);
    }
}
