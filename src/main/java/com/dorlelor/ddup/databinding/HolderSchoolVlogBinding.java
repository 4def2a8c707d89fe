/*
 * Holds typed references to the cover image, caption and duration label of one vlog card in the
 * school detail strip, and inflates that card's layout. The three-argument inflate adds
 * DataBindingUtil's default component and defers to the four-argument one. That one inflates
 * R.layout.holder_school_vlog via ViewDataBinding.inflateInternal and casts the result, so the
 * three final views are ready on return.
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
 * Views of one vlog card in the school detail strip.
 */
public abstract class HolderSchoolVlogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Parameters come as cover, content, duration, and each lands in its own final field.
     */
    public HolderSchoolVlogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover
        , TextView tvContent, TextView tvVideoDuration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvContent = tvContent;
        this.tvVideoDuration = tvVideoDuration;
    }

    @NonNull
    public static HolderSchoolVlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSchoolVlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing a HolderSchoolVlogBinding. attachToRoot
        // false leaves the card for the caller to attach.
        return (HolderSchoolVlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_school_vlog, root, attachToRoot, bindingComponent);
    }
}
