/*
 * Declares typed handles for the views of the holder_home_image_dynamic layout: image views, a
 * LinearLayout, a RecyclerView and many text views. It also provides static inflate methods. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument form,
 * which inflates the layout through inflateInternal and casts the result to this type. A concrete
 * subclass locates the views and passes them to the constructor in its fixed parameter order. The
 * constructor stores sixteen of them as final handles.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

public abstract class HolderHomeImageDynamicBinding extends ViewDataBinding {

    /**
     * Each handle is final and assigned only in the constructor, so it stays the same view for the
     * life of the binding.
     */
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivUnlike;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final LinearLayout llTopic;
    /**
     * The only RecyclerView handle; callers attach an adapter and layout manager to it themselves,
     * since this type sets neither.
     */
    @NonNull
    public final RecyclerView rvImageView;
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
     * Parameters are matched by position, so two TextViews passed in swapped order still compile
     * but point the handles at the wrong views.
     */
    public HolderHomeImageDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFour
        , ImageView ivFourTop, ImageView ivLike, ImageView ivUserV
        , ImageView ivUnlike, ImageView ivUserIcon, LinearLayout llTopic
        , RecyclerView rvImageView, TextView tvAllContent, TextView tvCommentNum
        , TextView tvDynamicText, TextView tvFocusBtn, TextView tvLikeNum
        , TextView tvSeeNum, TextView tvShareNum, TextView tvTagName
        , TextView tvTime, TextView tvUnlikeNum, TextView tvUserName
        ) {
        // _localFieldCount is the number of observed fields; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivUnlike = ivUnlike;
        this.ivUserIcon = ivUserIcon;
        this.llTopic = llTopic;
        this.rvImageView = rvImageView;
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
    public static HolderHomeImageDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component DataBindingUtil currently holds as its default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderHomeImageDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the cast depends on
        // this layout being bound to a subclass of this type.
        return (HolderHomeImageDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_home_image_dynamic, root, attachToRoot, bindingComponent);
    }
}
