/*
 * Gives calling code final references to the seven views of a video post card, among them the
 * cover image, so it can fill the card without looking views up. The inflate methods hand the
 * video card layout to the data binding library. The library builds the concrete subclass and
 * passes the located views to the constructor, where they are stored once.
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
 * Views of a video post card in the two-column square list.
 */
public abstract class HolderGHomeVideoDynamicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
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
     * Parameters follow alphabetical field order, starting with ivCover. The subclass's casts must
     * line up with this order, because the four TextViews in a row would silently accept each
     * other's views.
     */
    public HolderGHomeVideoDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover
        , ImageView ivLike, ImageView ivUserIcon, TextView tvDynamicText
        , TextView tvLikeNum, TextView tvSeeNum, TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.ivUserIcon = ivUserIcon;
        this.tvDynamicText = tvDynamicText;
        this.tvLikeNum = tvLikeNum;
        this.tvSeeNum = tvSeeNum;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static HolderGHomeVideoDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderGHomeVideoDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the library building a subclass of this type for the layout id passed
        // here.
        return (HolderGHomeVideoDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_g_home_video_dynamic, root, attachToRoot, bindingComponent);
    }
}
