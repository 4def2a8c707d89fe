/*
 * Holds the five views of one news row and builds them from the holder_news_item layout. The
 * layout binds no values, so callers fill the title, summary, date, view count and cover
 * themselves through these fields after inflating.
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
 * Views of one news row: title, summary, date, view count and cover.
 */
public abstract class HolderNewsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNewsCover;
    @NonNull
    public final TextView tvNewsDate;
    @NonNull
    public final TextView tvNewsTitle;
    @NonNull
    public final TextView tvSeeNum;
    @NonNull
    public final TextView tvSubTitle;

    /**
     * Only stores views the subclass has already looked up; the order of arguments must match the
     * subclass's slot order.
     */
    public HolderNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNewsCover
        , TextView tvNewsDate, TextView tvNewsTitle, TextView tvSeeNum
        , TextView tvSubTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewsCover = ivNewsCover;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsTitle = tvNewsTitle;
        this.tvSeeNum = tvSeeNum;
        this.tvSubTitle = tvSubTitle;
    }

    /**
     * Shortcut that passes the process-wide default binding component.
     */
    @NonNull
    public static HolderNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates holder_news_item and casts the result to this type; with attachToRoot false the row
     * takes layout parameters from root but is not added to it.
     */
    @Deprecated
    @NonNull
    public static HolderNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderNewsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_news_item, root, attachToRoot, bindingComponent);
    }
}
