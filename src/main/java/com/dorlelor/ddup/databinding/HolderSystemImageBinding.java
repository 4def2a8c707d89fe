/*
 * Exposes the three views of the holder_system_image layout (the image, the selection mark and the
 * order number) and inflates that layout into a binding. Both inflate overloads end in
 * inflateInternal. The concrete constructor assigns the final view fields once, from the array of
 * mapped views.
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
 * Views of one image cell of the media picker: image, selection mark and selection order.
 */
public abstract class HolderSystemImageBinding extends ViewDataBinding {

    /**
     * Each view field here is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvSelectNum;

    public HolderSystemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage
        , ImageView ivSelect, TextView tvSelectNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
        this.tvSelectNum = tvSelectNum;
    }

    @NonNull
    public static HolderSystemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSystemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Narrows the ViewDataBinding that inflateInternal builds for
        // R.layout.holder_system_image. With attachToRoot false, the view is created with root's
        // layout params but not added to it.
        return (HolderSystemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_system_image, root, attachToRoot, bindingComponent);
    }
}
