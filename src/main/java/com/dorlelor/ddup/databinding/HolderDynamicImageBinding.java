/*
 * Holds the photo view and error panel of a post's image page and inflates that layout into a
 * binding of this type. The subclass finds both views and hands them to the constructor, which
 * stores them. No variable drives them, so callers decide which one is shown.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Views of one image page of a post: the zoomable photo and the tap-to-retry error panel.
 */
public abstract class HolderDynamicImageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final PhotoView pvPhoto;

    /**
     * errorLayout comes first because parameters are in name order. The subclass supplies it from
     * slot 2 and pvPhoto from slot 1.
     */
    public HolderDynamicImageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout
        , PhotoView pvPhoto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.pvPhoto = pvPhoto;
    }

    @NonNull
    public static HolderDynamicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderDynamicImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic_image, root, attachToRoot, bindingComponent);
    }
}
