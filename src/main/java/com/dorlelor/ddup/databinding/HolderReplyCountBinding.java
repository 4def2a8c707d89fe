/*
 * Exposes the reply count TextView and provides static inflate methods that build the binding from
 * the reply-count layout and return it cast to this type.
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
 * View of the reply count row above a reply list.
 */
public abstract class HolderReplyCountBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvReplyCount;

    /**
     * A subclass supplies the TextView already found in the inflated tree, and it is stored once
     * in a final field.
     */
    public HolderReplyCountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvReplyCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReplyCount = tvReplyCount;
    }

    @NonNull
    public static HolderReplyCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderReplyCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Arguments pass through unchanged to the library inflater.
        return (HolderReplyCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_reply_count, root, attachToRoot, bindingComponent);
    }
}
