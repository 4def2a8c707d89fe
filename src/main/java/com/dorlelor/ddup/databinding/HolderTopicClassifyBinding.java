/*
 * Exposes the root FrameLayout and the name text view of holder_topic_classify, and inflates that
 * layout. Unlike most holders here, the root itself is a public field, flRoot. That works because
 * the concrete constructor passes mapped slot 0, the root, into this constructor. Both inflate
 * overloads end in inflateInternal.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of one topic class row; flRoot's selected state marks the current class.
 */
public abstract class HolderTopicClassifyBinding extends ViewDataBinding {

    /**
     * The same view as getRoot(), so any state set on it applies to the whole row.
     */
    @NonNull
    public final FrameLayout flRoot;
    /**
     * Assigned once from slot 1 of the mapped views.
     */
    @NonNull
    public final TextView tvName;

    public HolderTopicClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.tvName = tvName;
    }

    @NonNull
    public static HolderTopicClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderTopicClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Narrows the binding that inflateInternal builds for R.layout.holder_topic_classify. With
        // attachToRoot false, the row gets root's layout params but is not added to root.
        return (HolderTopicClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_topic_classify, root, attachToRoot, bindingComponent);
    }
}
