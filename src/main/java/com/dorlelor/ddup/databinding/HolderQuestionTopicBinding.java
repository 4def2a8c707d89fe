/*
 * Exposes the question head row's three TextViews and provides static inflate methods that build
 * the binding from that layout. The constructor receives views that a subclass has already looked
 * up and stores each one in a final field.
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
 * Views of the head row of a school question: text, date and answer count.
 */
public abstract class HolderQuestionTopicBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvQuestionContent;
    @NonNull
    public final TextView tvQuestionCount;

    /**
     * The text views come in alphabetical field order, date first. All three are TextViews, so a
     * swapped argument goes unnoticed at compile time and puts text in the wrong view.
     */
    public HolderQuestionTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate
        , TextView tvQuestionContent, TextView tvQuestionCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvQuestionContent = tvQuestionContent;
        this.tvQuestionCount = tvQuestionCount;
    }

    @NonNull
    public static HolderQuestionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderQuestionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Arguments pass through unchanged to the library inflater.
        return (HolderQuestionTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_question_topic, root, attachToRoot, bindingComponent);
    }
}
