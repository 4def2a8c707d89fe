/*
 * Declares the lesson-row binding: seven final view fields, a Bindable isEditMode value, and the
 * inflate entry points for holder_lesson_h_item. The concrete binding passes the resolved views
 * into the constructor. It also implements setIsEditMode, which stores the value and schedules the
 * rebind that shows or hides the selection mark.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of a lesson row: cover, subject tag, title, intro, teacher and the add-to-plan button.
 */
public abstract class HolderLessonHItemBinding extends ViewDataBinding {

    /**
     * Last value given to setIsEditMode; true shows the selection mark.
     */
    @Bindable
    public Boolean mIsEditMode;
    @NonNull
    public final ImageView ivLessonCover;
    @NonNull
    public final ImageView ivTeacherIcon;
    @NonNull
    public final TextView tvAddToLearn;
    @NonNull
    public final TextView tvLessonDesc;
    @NonNull
    public final TextView tvLessonTag;
    @NonNull
    public final TextView tvLessonTitle;
    @NonNull
    public final TextView tvTeacherName;

    /**
     * The views arrive in the order cover, teacher icon, add button, intro, tag, title, teacher
     * name. This differs from the slot order of the concrete binding, so callers must keep to this
     * parameter order.
     */
    public HolderLessonHItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLessonCover
        , ImageView ivTeacherIcon, TextView tvAddToLearn, TextView tvLessonDesc
        , TextView tvLessonTag, TextView tvLessonTitle, TextView tvTeacherName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLessonCover = ivLessonCover;
        this.ivTeacherIcon = ivTeacherIcon;
        this.tvAddToLearn = tvAddToLearn;
        this.tvLessonDesc = tvLessonDesc;
        this.tvLessonTag = tvLessonTag;
        this.tvLessonTitle = tvLessonTitle;
        this.tvTeacherName = tvTeacherName;
    }

    @NonNull
    public static HolderLessonHItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderLessonHItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderLessonHItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_lesson_h_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Implemented by the concrete binding. Null is accepted and counts as false when the
     * visibility of the mark is computed.
     */
    public abstract void setIsEditMode(@Nullable Boolean isEditMode);
}
