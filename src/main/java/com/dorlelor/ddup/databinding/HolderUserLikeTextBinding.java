/*
 * Inflates the holder_user_like_text layout and keeps its tvDynamicText TextView in a final field
 * set once by the constructor. The three-argument inflate hands DataBindingUtil's default
 * component to the four-argument form. That form has ViewDataBinding inflate the layout, build the
 * binding and return it cast to this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * View of one text post cell of the liked-posts grid.
 */
public abstract class HolderUserLikeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDynamicText;

    public HolderUserLikeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDynamicText
        ) {
        // _localFieldCount reaches ViewDataBinding unchanged, and HolderUserLikeTextBindingImpl
        // passes 0 because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDynamicText = tvDynamicText;
    }

    @NonNull
    public static HolderUserLikeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderUserLikeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderUserLikeTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_user_like_text, root, attachToRoot, bindingComponent);
    }
}
