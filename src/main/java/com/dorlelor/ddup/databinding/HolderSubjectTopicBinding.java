/*
 * Gives typed access to the one text view of the holder_subject_topic layout and inflates that
 * layout into a binding. Both inflate overloads end in ViewDataBinding.inflateInternal. The
 * concrete subclass constructor then fills the final field once from the views it has mapped.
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
 * View of one category chip of a subject.
 */
public abstract class HolderSubjectTopicBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and never reassigned, so it stays the same view for the
     * binding's whole life.
     */
    @NonNull
    public final TextView tvTopic;

    public HolderSubjectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTopic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTopic = tvTopic;
    }

    @NonNull
    public static HolderSubjectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so callers that need no custom
        // component can leave out that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSubjectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Narrows the ViewDataBinding that inflateInternal builds for
        // R.layout.holder_subject_topic. With attachToRoot false, the view gets root's layout
        // params but is not added to root.
        return (HolderSubjectTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_subject_topic, root, attachToRoot, bindingComponent);
    }
}
