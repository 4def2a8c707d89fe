/*
 * Gives final handles on the views of an album row and static factories that inflate
 * holder_album_item into this binding. Callers use the three-argument inflate, which fills in the
 * default binding component; a subclass supplies the views at construction.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one album row in the media album picker.
 */
public abstract class HolderAlbumItemBinding extends ViewDataBinding {

    /**
     * The row's root layout; the subclass reads it from slot 0.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivAlbumCover;
    @NonNull
    public final ImageView ivAlbumSelector;
    @NonNull
    public final TextView tvAlbumCount;
    @NonNull
    public final TextView tvAlbumTitle;

    public HolderAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot
        , ImageView ivAlbumCover, ImageView ivAlbumSelector, TextView tvAlbumCount
        , TextView tvAlbumTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivAlbumCover = ivAlbumCover;
        this.ivAlbumSelector = ivAlbumSelector;
        this.tvAlbumCount = tvAlbumCount;
        this.tvAlbumTitle = tvAlbumTitle;
    }

    @NonNull
    public static HolderAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the row is not added to root, which only lends layout params;
        // the cast relies on inflateInternal returning this layout's binding.
        return (HolderAlbumItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_album_item, root, attachToRoot, bindingComponent);
    }
}
