/*
 * Exposes the seven views of an image post card in the user's own list as final fields that the
 * caller fills directly; these include a cover, an image-count label and a time label. Objects are
 * produced only through inflate, which asks the data binding library to inflate the image card
 * layout and construct the matching subclass. That subclass passes the views to the constructor.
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
 * Views of an image post card in the user's own two-column work list.
 */
public abstract class HolderGMineImageDynamicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final TextView tvDynamicText;
    @NonNull
    public final TextView tvImageCount;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvSeeNum;
    @NonNull
    public final TextView tvTime;

    /**
     * The order is alphabetical by field name, so tvImageCount sits between tvDynamicText and
     * tvLikeNum. The subclass must hand over views in this same sequence.
     */
    public HolderGMineImageDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover
        , ImageView ivLike, TextView tvDynamicText, TextView tvImageCount
        , TextView tvLikeNum, TextView tvSeeNum, TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.tvDynamicText = tvDynamicText;
        this.tvImageCount = tvImageCount;
        this.tvLikeNum = tvLikeNum;
        this.tvSeeNum = tvSeeNum;
        this.tvTime = tvTime;
    }

    @NonNull
    public static HolderGMineImageDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the library's default component, which avoids
        // calling the deprecated overload directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderGMineImageDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderGMineImageDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_g_mine_image_dynamic, root, attachToRoot, bindingComponent);
    }
}
