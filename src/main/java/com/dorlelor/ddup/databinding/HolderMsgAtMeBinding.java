/*
 * Holds the views of one row in the list of messages where the user was mentioned, plus the post
 * type that decides which of those views show. The static inflate methods build the row from the
 * holder_msg_at_me layout and return the concrete binding, which has already located every view.
 * Callers then pass the type through setType, and the views change on the next rebind rather than
 * at once.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one "mentioned you" message row.
 */
public abstract class HolderMsgAtMeBinding extends ViewDataBinding {

    /**
     * Written only by setType in the subclass and read each time bindings execute; a null here is
     * read as 0, which gives the same views as any type other than 1 or 3.
     */
    @Bindable
    public Integer mType;
    @NonNull
    public final ImageView ivImageThumb;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final View readPoint;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMsgDelete;
    @NonNull
    public final TextView tvMsgText;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvUserName;

    /**
     * Only stores views the subclass has already looked up in the inflated tree; nothing is
     * checked for null here, so the order of arguments must match the subclass's slot order.
     */
    public HolderMsgAtMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImageThumb
        , ImageView ivUserIcon, View readPoint, TextView tvDate
        , TextView tvMsgDelete, TextView tvMsgText, TextView tvText
        , TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageThumb = ivImageThumb;
        this.ivUserIcon = ivUserIcon;
        this.readPoint = readPoint;
        this.tvDate = tvDate;
        this.tvMsgDelete = tvMsgDelete;
        this.tvMsgText = tvMsgText;
        this.tvText = tvText;
        this.tvUserName = tvUserName;
    }

    /**
     * Shortcut that passes the process-wide default binding component.
     */
    @NonNull
    public static HolderMsgAtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates holder_msg_at_me and casts the result to this type; with attachToRoot false the row
     * takes layout parameters from root but is not added to it, which is what a list adapter
     * needs.
     */
    @Deprecated
    @NonNull
    public static HolderMsgAtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderMsgAtMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_msg_at_me, root, attachToRoot, bindingComponent);
    }

    /**
     * Post type of the message's post: 1 text (its text replaces the thumbnail), 3 video (the
     * thumbnail gets a play mark).
     */
    public abstract void setType(@Nullable Integer type);
}
