/*
 * Holds the ten views of a comment row, from the highlight overlay to the reply summary, and
 * inflates that layout into a binding of this type. The concrete subclass finds each view by id
 * and passes it to the constructor, which only stores it in a final field. No variable is
 * declared, so these fields are the only way to fill the row.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one comment row: author, date, text, like state and the reply summary.
 */
public abstract class HolderDynamicCommentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final View highLightView;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvCommentContent;
    @NonNull
    public final TextView tvCommentReply;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvUserName;

    /**
     * Arguments follow field-name order, and the subclass pulls them from slots 8, 1, 5, 6, 2, 9,
     * 10, 4, 7 and 3. A new view must be added at the same place in both lists.
     */
    public HolderDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent
        , View highLightView, ImageView ivComment, ImageView ivLike
        , ImageView ivUserIcon, TextView tvCommentContent, TextView tvCommentReply
        , TextView tvDate, TextView tvLikeNum, TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.highLightView = highLightView;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivUserIcon = ivUserIcon;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentReply = tvCommentReply;
        this.tvDate = tvDate;
        this.tvLikeNum = tvLikeNum;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static HolderDynamicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderDynamicCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic_comment, root, attachToRoot, bindingComponent);
    }
}
