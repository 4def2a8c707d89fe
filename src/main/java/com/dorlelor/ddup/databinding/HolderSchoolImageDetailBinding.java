/*
 * Exposes the album photo page's PhotoView and error cover and declares the status variable that
 * drives what the page shows. Subclasses implement setStatus to store the value and schedule a
 * rebind. The static inflate methods build the binding from the album-photo layout and return it
 * as this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Views of one school album photo page: the zoomable photo and the tap-to-retry cover.
 */
public abstract class HolderSchoolImageDetailBinding extends ViewDataBinding {

    /**
     * Last value given to setStatus: LOADING shows the spinner, NET_ERROR the retry cover.
     */
    @Bindable
    public Status mStatus;
    @NonNull
    public final ImageView ivErrorCover;
    @NonNull
    public final PhotoView pvPhoto;

    /**
     * Arguments follow alphabetical field order, with the error cover first and the photo second.
     */
    public HolderSchoolImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivErrorCover
        , PhotoView pvPhoto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivErrorCover = ivErrorCover;
        this.pvPhoto = pvPhoto;
    }

    @NonNull
    public static HolderSchoolImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSchoolImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderSchoolImageDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_school_image_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Null is allowed; the subclass shown treats it as neither loading nor error, so only the
     * photo is visible.
     */
    public abstract void setStatus(@Nullable Status status);
}
