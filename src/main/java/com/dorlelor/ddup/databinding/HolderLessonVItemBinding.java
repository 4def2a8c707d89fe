/*
 * Declares the lesson-card binding, with six final view fields and the inflate entry points for
 * holder_lesson_v_item; unlike the row binding it has no variables. The concrete binding resolves
 * the views and passes them to the constructor. The constructor's parameters are ordered cover,
 * teacher icon, add button, tag, title, teacher name.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of a lesson card: cover, subject tag over the title, teacher and the add-to-plan button.
 */
public abstract class HolderLessonVItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLessonCover;
    @NonNull
    public final ImageView ivTeacherIcon;
    @NonNull
    public final TextView tvAddToLearn;
    @NonNull
    public final TextView tvLessonTag;
    @NonNull
    public final TextView tvLessonTitle;
    @NonNull
    public final TextView tvTeacherName;

    public HolderLessonVItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLessonCover
        , ImageView ivTeacherIcon, TextView tvAddToLearn, TextView tvLessonTag
        , TextView tvLessonTitle, TextView tvTeacherName
        ) {
        // The field count passed here is what ViewDataBinding reserves for observed fields; the
        // concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLessonCover = ivLessonCover;
        this.ivTeacherIcon = ivTeacherIcon;
        this.tvAddToLearn = tvAddToLearn;
        this.tvLessonTag = tvLessonTag;
        this.tvLessonTitle = tvLessonTitle;
        this.tvTeacherName = tvTeacherName;
    }

    @NonNull
    public static HolderLessonVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the deprecated overload called with the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderLessonVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on holder_lesson_v_item producing a binding of this type.
        return (HolderLessonVItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_lesson_v_item, root, attachToRoot, bindingComponent);
    }
}
