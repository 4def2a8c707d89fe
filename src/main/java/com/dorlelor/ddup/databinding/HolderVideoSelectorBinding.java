/*
 * Inflates the holder_video_selector layout and keeps its ivImage ImageView and tvVideoDuration
 * TextView in final fields the constructor sets once. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument form. That form has ViewDataBinding
 * inflate the layout, build the binding and cast it to this type.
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
 * Views of one video cell of the media picker: thumbnail and duration.
 */
public abstract class HolderVideoSelectorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Views arrive in field order, and the Impl subclass supplies them from slots 1 and 2.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public HolderVideoSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage
        , TextView tvVideoDuration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvVideoDuration = tvVideoDuration;
    }

    @NonNull
    public static HolderVideoSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderVideoSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderVideoSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_video_selector, root, attachToRoot, bindingComponent);
    }
}
