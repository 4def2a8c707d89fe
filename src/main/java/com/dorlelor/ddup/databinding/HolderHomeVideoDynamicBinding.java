/*
 * Holds final references to the sixteen views of a full video post row. These are the avatar,
 * name, time, tvFocusBtn, post text, tvAllContent, video cover, the llTopic bar with tvTagName,
 * and counters for views, shares, comments, unlikes and likes. Calling code fills them directly
 * instead of searching the tree. Instances come from inflate, which lets the data binding library
 * build the concrete subclass and pass every view to the constructor.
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

/**
 * Views of a video post row in the home circle and topic lists.
 */
public abstract class HolderHomeVideoDynamicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivUnlike;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final ImageView ivVideoCover;
    /**
     * The only LinearLayout among the fields; all the others are single ImageView or TextView
     * widgets.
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
     * Sixteen views arrive in alphabetical order of field name: four ImageViews, then the
     * LinearLayout, then eleven TextViews. Because eleven parameters share one type, the
     * subclass's argument order is the only thing keeping each label on the right field.
     */
    public HolderHomeVideoDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLike
        , ImageView ivUnlike, ImageView ivUserIcon, ImageView ivVideoCover
        , LinearLayout llTopic, TextView tvAllContent, TextView tvCommentNum
        , TextView tvDynamicText, TextView tvFocusBtn, TextView tvLikeNum
        , TextView tvSeeNum, TextView tvShareNum, TextView tvTagName
        , TextView tvTime, TextView tvUnlikeNum, TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivUnlike = ivUnlike;
        this.ivUserIcon = ivUserIcon;
        this.ivVideoCover = ivVideoCover;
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
    public static HolderHomeVideoDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path. With attachToRoot false, the row is returned unattached for the
        // caller to add.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderHomeVideoDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderHomeVideoDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_home_video_dynamic, root, attachToRoot, bindingComponent);
    }
}
