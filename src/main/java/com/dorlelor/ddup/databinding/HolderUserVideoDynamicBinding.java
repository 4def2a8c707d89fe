/*
 * Inflates the holder_user_video_dynamic layout and keeps ivVideoCover, tvDate and tvDynamicText
 * in final fields set once by the constructor. The three-argument inflate passes DataBindingUtil's
 * default component to the four-argument form. That form has ViewDataBinding inflate the layout,
 * build the binding and cast it to this type.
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
 * Views of a video post row of the user's post list.
 */
public abstract class HolderUserVideoDynamicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDynamicText;

    /**
     * Arguments follow field order with ivVideoCover first, which is not the slot order the Impl
     * subclass uses: there ivVideoCover sits at slot 3.
     */
    public HolderUserVideoDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVideoCover
        , TextView tvDate, TextView tvDynamicText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoCover = ivVideoCover;
        this.tvDate = tvDate;
        this.tvDynamicText = tvDynamicText;
    }

    @NonNull
    public static HolderUserVideoDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderUserVideoDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater rules.
        return (HolderUserVideoDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_user_video_dynamic, root, attachToRoot, bindingComponent);
    }
}
