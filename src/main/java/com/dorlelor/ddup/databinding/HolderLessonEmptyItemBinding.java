/*
 * Declares the binding type for the empty state of the lesson list. It exposes no views beyond the
 * root and inflates holder_lesson_empty_item into this type.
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
 * Root of the empty state of a lesson list.
 */
public abstract class HolderLessonEmptyItemBinding extends ViewDataBinding {


    /**
     * Takes no view parameters because the layout has no views with ids to expose.
     */
    public HolderLessonEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HolderLessonEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the deprecated
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderLessonEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderLessonEmptyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_lesson_empty_item, root, attachToRoot, bindingComponent);
    }
}
