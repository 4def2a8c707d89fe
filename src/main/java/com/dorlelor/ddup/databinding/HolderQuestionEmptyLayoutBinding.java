/*
 * Wraps the root of the empty question list state, without any child view fields, and provides
 * static inflate methods that build the binding from that layout.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Root of the empty state of a question list.
 */
public abstract class HolderQuestionEmptyLayoutBinding extends ViewDataBinding {


    /**
     * Nothing beyond the root is exposed, so the parent receives only the component, the root and
     * the local field count.
     */
    public HolderQuestionEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HolderQuestionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderQuestionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource decides which binding class is built, and the cast to this type
        // relies on that.
        return (HolderQuestionEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_question_empty_layout, root, attachToRoot, bindingComponent);
    }
}
