/*
 * Holds final references to the six views of a text post card, so calling code can set text and
 * images without searching the view tree. Objects are made only by the inflate methods. They hand
 * the card layout to the data binding library, which creates the concrete subclass and passes each
 * view it finds to the constructor.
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
 * Views of a text post card in the two-column square list.
 */
public abstract class HolderGHomeTextDynamicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvDynamicText;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvSeeNum;
    @NonNull
    public final TextView tvUserName;

    /**
     * Views arrive in alphabetical order of field name, not in their order in the layout. A
     * subclass must pass them in exactly this sequence, or fields receive the wrong view.
     */
    public HolderGHomeTextDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLike
        , ImageView ivUserIcon, TextView tvDynamicText, TextView tvLikeNum
        , TextView tvSeeNum, TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivUserIcon = ivUserIcon;
        this.tvDynamicText = tvDynamicText;
        this.tvLikeNum = tvLikeNum;
        this.tvSeeNum = tvSeeNum;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static HolderGHomeTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component. With attachToRoot false, root only supplies
        // layout parameters and the caller adds the card itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderGHomeTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderGHomeTextDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_g_home_text_dynamic, root, attachToRoot, bindingComponent);
    }
}
