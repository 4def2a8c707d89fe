/*
 * Exposes the zoomable PhotoView of a photo page and offers static inflate methods that build the
 * binding from its layout. The caller gets back the concrete binding that the data binding library
 * picks for that layout, cast to this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

import uk.co.senab.photoview.PhotoView;

/**
 * View of one zoomable photo page.
 */
public abstract class HolderPhotoDetailBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView pvPhoto;

    public HolderPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView pvPhoto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pvPhoto = pvPhoto;
    }

    @NonNull
    public static HolderPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while the layout resource maps to a subclass of this type.
        return (HolderPhotoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_photo_detail, root, attachToRoot, bindingComponent);
    }
}
