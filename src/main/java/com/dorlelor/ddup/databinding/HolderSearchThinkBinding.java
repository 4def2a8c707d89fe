/*
 * Exposes a suggestion row's text view and its divider view, and inflates holder_search_think into
 * a binding that holds both. The short inflate passes the default binding component to the long
 * one, which inflates through the data binding library and casts the binding to this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one search suggestion row with its top divider.
 */
public abstract class HolderSearchThinkBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvText;
    /**
     * viewSplit is typed as a plain View, so only View methods such as setVisibility can be called
     * on it without a cast.
     */
    @NonNull
    public final View viewSplit;

    public HolderSearchThinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText
        , View viewSplit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.viewSplit = viewSplit;
    }

    @NonNull
    public static HolderSearchThinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSearchThinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderSearchThinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_search_think, root, attachToRoot, bindingComponent);
    }
}
