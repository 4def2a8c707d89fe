/*
 * Declares typed handles for the views of the holder_home_text_dynamic layout: image views, a
 * LinearLayout and text views. It also provides static inflate methods. The three-argument inflate
 * passes the default component to the four-argument form, which inflates the layout with
 * inflateInternal and casts the result to this type. A concrete subclass supplies the views in the
 * constructor's parameter order, and fifteen of them are kept as final handles.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public abstract class HolderHomeTextDynamicBinding extends ViewDataBinding {

    /**
     * Handles are final and set only in the constructor, so each refers to one view for the life
     * of the binding.
     */
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivUnlike;
    @NonNull
    public final ImageView ivUserIcon;
    /**
     * The only container handle; this type adds no children to it and leaves its contents to
     * callers.
     */
    @NonNull
    public final LinearLayout llTopic;
    @NonNull
    public final TextView tvAllContent;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final TextView tvDynamicText;
    @NonNull
    public final TextView tvFocusBtn;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvSeeNum;
    @NonNull
    public final TextView tvShareNum;
    @NonNull
    public final TextView tvTagName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUnlikeNum;
    @NonNull
    public final TextView tvUserName;

    /**
     * Views are matched by position, so two arguments of the same type in swapped order compile
     * but wire the wrong handles.
     */
    public HolderHomeTextDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFour
        , ImageView ivFourTop, ImageView ivLike, ImageView ivUserV
        , ImageView ivUnlike, ImageView ivUserIcon, LinearLayout llTopic
        , TextView tvAllContent, TextView tvCommentNum, TextView tvDynamicText
        , TextView tvFocusBtn, TextView tvLikeNum, TextView tvSeeNum
        , TextView tvShareNum, TextView tvTagName, TextView tvTime
        , TextView tvUnlikeNum, TextView tvUserName
        ) {
        // _localFieldCount is the number of observed fields; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivUnlike = ivUnlike;
        this.ivUserIcon = ivUserIcon;
        this.llTopic = llTopic;
        this.tvAllContent = tvAllContent;
        this.tvCommentNum = tvCommentNum;
        this.tvDynamicText = tvDynamicText;
        this.tvFocusBtn = tvFocusBtn;
        this.tvLikeNum = tvLikeNum;
        this.tvSeeNum = tvSeeNum;
        this.tvShareNum = tvShareNum;
        this.tvTagName = tvTagName;
        this.tvTime = tvTime;
        this.tvUnlikeNum = tvUnlikeNum;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static HolderHomeTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderHomeTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the cast depends on
        // this layout resource being bound to a subclass of this type.
        return (HolderHomeTextDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_home_text_dynamic, root, attachToRoot, bindingComponent);
    }
}
