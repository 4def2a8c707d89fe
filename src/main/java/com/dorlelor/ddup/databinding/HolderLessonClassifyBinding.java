/*
 * Exposes the text view of a lesson category chip and inflates holder_lesson_classify into a
 * binding of this type.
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
 * View of one lesson category chip.
 */
public abstract class HolderLessonClassifyBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvClassify;

    /**
     * Keeps the text view passed by the concrete binding as a final, non-null field.
     */
    public HolderLessonClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClassify
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClassify = tvClassify;
    }

    @NonNull
    public static HolderLessonClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderLessonClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Delegates inflation to ViewDataBinding and casts the result. This four-argument form is
        // deprecated; the three-argument form supplies the default component from DataBindingUtil.
        return (HolderLessonClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_lesson_classify, root, attachToRoot, bindingComponent);
    }
}
