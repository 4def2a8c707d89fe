/*
 * Holds a typed reference to the cover image of one album photo cell, and inflates that cell's
 * layout. The three-argument inflate adds DataBindingUtil's default component and defers to the
 * four-argument one. That one inflates R.layout.holder_school_photo_item via
 * ViewDataBinding.inflateInternal and casts the result, so ivCover is ready when inflate returns.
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
 * View of one photo cell of the school album.
 */
public abstract class HolderSchoolPhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;

    /**
     * The image view is kept in a final field and never replaced.
     */
    public HolderSchoolPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }

    @NonNull
    public static HolderSchoolPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSchoolPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if this layout id yields a HolderSchoolPhotoItemBinding.
        // attachToRoot decides whether root receives the view.
        return (HolderSchoolPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_school_photo_item, root, attachToRoot, bindingComponent);
    }
}
