/*
 * Holds the views of an image post row and the one layout variable, count, which drives the image
 * slots' visibility. Callers set count through setCount or through setVariable with property id 1.
 * The concrete class records the value, marks it dirty and schedules a rebind, and executeBindings
 * then shows or hides the four image views. The date and text views are not written by the
 * binding. Both inflate overloads end in inflateInternal.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of an image post row of the user's post list: date, text and up to four images.
 */
public abstract class HolderUserImageDynamicBinding extends ViewDataBinding {

    /**
     * Number of images of the post; the first min(count, 4) image slots are shown.
     */
    @Bindable
    public Integer mCount;
    /**
     * The four image views are the only views this binding writes itself. Their visibility is
     * recomputed from mCount on every rebind.
     */
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final ImageView ivImage4;
    /**
     * Never written by the binding; its content comes from outside.
     */
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDynamicText;

    public HolderUserImageDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage1
        , ImageView ivImage2, ImageView ivImage3, ImageView ivImage4
        , TextView tvDate, TextView tvDynamicText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.tvDate = tvDate;
        this.tvDynamicText = tvDynamicText;
    }

    @NonNull
    public static HolderUserImageDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderUserImageDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Narrows the binding that inflateInternal builds for R.layout.holder_user_image_dynamic.
        // With attachToRoot false, the row gets root's layout params but is not added to root.
        return (HolderUserImageDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_user_image_dynamic, root, attachToRoot, bindingComponent);
    }

    /**
     * The concrete class stores the value, marks bit 0x1 dirty, notifies property 1 and schedules
     * a rebind. The visible change therefore happens on the next executeBindings, not inside this
     * call.
     */
    public abstract void setCount(@Nullable Integer count);
}
