/*
 * Exposes the root LinearLayout and the name text of holder_topic_tag, and inflates that layout.
 * The root is published as llRoot because the concrete constructor passes mapped slot 0, the root,
 * into this constructor. Both inflate overloads reach inflateInternal.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one topic row; llRoot takes the tap.
 */
public abstract class HolderTopicTagBinding extends ViewDataBinding {

    /**
     * The same view as getRoot(), so a listener set on it covers the whole row.
     */
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Assigned once from slot 1 of the mapped views and never reassigned.
     */
    @NonNull
    public final TextView tvName;

    public HolderTopicTagBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    @NonNull
    public static HolderTopicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderTopicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Narrows the binding that inflateInternal builds for R.layout.holder_topic_tag. With
        // attachToRoot false, the row is not added to root.
        return (HolderTopicTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_topic_tag, root, attachToRoot, bindingComponent);
    }
}
