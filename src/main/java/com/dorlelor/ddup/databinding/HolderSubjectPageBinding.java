/*
 * Exposes a subject page's description text and the RecyclerView of lesson topics, and inflates
 * holder_subject_page into a binding that holds both. The three-argument inflate hands the default
 * binding component to the four-argument one, which inflates through the data binding library and
 * casts the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

/**
 * Views of one subject page: its description and the category chips.
 */
public abstract class HolderSubjectPageBinding extends ViewDataBinding {

    /**
     * rvLessonTopics is the view found in the layout; this class sets no adapter on it.
     */
    @NonNull
    public final RecyclerView rvLessonTopics;
    @NonNull
    public final TextView tvSubjectDesc;

    public HolderSubjectPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLessonTopics
        , TextView tvSubjectDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLessonTopics = rvLessonTopics;
        this.tvSubjectDesc = tvSubjectDesc;
    }

    @NonNull
    public static HolderSubjectPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSubjectPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderSubjectPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_subject_page, root, attachToRoot, bindingComponent);
    }
}
