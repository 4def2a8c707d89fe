/*
 * Holds the seven views of a reply row, from the highlight overlay to the like count, and inflates
 * that layout into a binding of this type. The concrete subclass finds the views and passes them
 * to the constructor, which stores each in a final field. No variable is declared, so the row is
 * filled only through these fields.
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
 * Views of one reply row under a comment.
 */
public abstract class HolderDynamicReplyBinding extends ViewDataBinding {

    @NonNull
    public final View highLightView;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvUserName;

    /**
     * Parameters are in field-name order, so a subclass must match each view to its position; two
     * swapped TextViews would still compile.
     */
    public HolderDynamicReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, View highLightView
        , ImageView ivLike, ImageView ivUserIcon, TextView tvContent
        , TextView tvDate, TextView tvLikeNum, TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.highLightView = highLightView;
        this.ivLike = ivLike;
        this.ivUserIcon = ivUserIcon;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLikeNum = tvLikeNum;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static HolderDynamicReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the inflated binding to this type. When root is null, attachToRoot has no effect,
        // as with LayoutInflater.
        return (HolderDynamicReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic_reply, root, attachToRoot, bindingComponent);
    }
}
