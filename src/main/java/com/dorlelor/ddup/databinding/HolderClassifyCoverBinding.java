/*
 * Holds the four views of the section cover layout and inflates that layout into a binding of this
 * type. The concrete subclass finds the views and passes them to the constructor, which only
 * stores them. No variable or observed field is declared here.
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
 * Views of the cover page of a paper section.
 */
public abstract class HolderClassifyCoverBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSwipeTip;
    @NonNull
    public final TextView tvClassifyDesc;
    @NonNull
    public final TextView tvClassifyName;
    @NonNull
    public final TextView tvPageName;

    /**
     * Arguments must arrive in this order, the icon first and then the three TextViews by name.
     * The subclass takes them from slots 4, 3, 2 and 1 of its view array.
     */
    public HolderClassifyCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSwipeTip
        , TextView tvClassifyDesc, TextView tvClassifyName, TextView tvPageName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSwipeTip = ivSwipeTip;
        this.tvClassifyDesc = tvClassifyDesc;
        this.tvClassifyName = tvClassifyName;
        this.tvPageName = tvPageName;
    }

    @NonNull
    public static HolderClassifyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without their own component
        // need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderClassifyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderClassifyCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_classify_cover, root, attachToRoot, bindingComponent);
    }
}
