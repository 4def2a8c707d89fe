/*
 * Holds the two views of one preview-strip thumbnail: the thumbnail image and a plain View. The
 * inflate methods ask the data binding library to inflate the thumbnail layout and build the
 * concrete subclass, which passes both views to the constructor.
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
 * Views of one thumbnail of the image preview strip; wireFrameView marks the current image.
 */
public abstract class HolderImagePreviewThumbBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImageThumb;
    /**
     * Typed as View rather than a widget subclass, so only generic view properties such as
     * visibility or background are available on it.
     */
    @NonNull
    public final View wireFrameView;

    public HolderImagePreviewThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImageThumb
        , View wireFrameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageThumb = ivImageThumb;
        this.wireFrameView = wireFrameView;
    }

    @NonNull
    public static HolderImagePreviewThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path. The returned binding's root is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderImagePreviewThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderImagePreviewThumbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_image_preview_thumb, root, attachToRoot, bindingComponent);
    }
}
