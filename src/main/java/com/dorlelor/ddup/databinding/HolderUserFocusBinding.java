/*
 * Exposes the four views of a holder_user_focus row (avatar, focus button, name and sign line) and
 * inflates that layout. The constructor's parameter order (icon, focus button, name, sign) differs
 * from the layout's slot order. The concrete class therefore passes slots 1, 4, 2 and 3, and any
 * change to either order must keep them matched. Both inflate overloads end in inflateInternal.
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
 * Views of one user row of the follow and fan lists.
 */
public abstract class HolderUserFocusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivUserIcon;
    /**
     * Receives mapped slot 4, although it is the second constructor argument.
     */
    @NonNull
    public final TextView tvFocusBtn;
    /**
     * Receives mapped slot 2.
     */
    @NonNull
    public final TextView tvUserName;
    /**
     * Receives mapped slot 3.
     */
    @NonNull
    public final TextView tvUserSign;

    /**
     * All four views are fixed here and never reassigned afterwards.
     */
    public HolderUserFocusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserIcon
        , TextView tvFocusBtn, TextView tvUserName, TextView tvUserSign
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserIcon = ivUserIcon;
        this.tvFocusBtn = tvFocusBtn;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
    }

    @NonNull
    public static HolderUserFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderUserFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Narrows the binding that inflateInternal builds for R.layout.holder_user_focus. With
        // attachToRoot false, root only supplies layout params.
        return (HolderUserFocusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_user_focus, root, attachToRoot, bindingComponent);
    }
}
