/*
 * Exposes the thirteen views of a study plan row and inflates holder_study_plan_item into a
 * binding that holds them. The three-argument inflate passes the default binding component to the
 * four-argument one, which inflates through the data binding library and casts the returned
 * binding. The constructor takes the views in a fixed order, alphabetical by field name, and
 * stores each one in its final field. Callers then read the fields directly, since the binding
 * declares no variables of its own.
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
 * Views of one study plan row: the lesson with its progress and the exercise line below it.
 */
public abstract class HolderStudyPlanItemBinding extends ViewDataBinding {

    /**
     * examClickView and viewSplitLine are typed as plain View, so the caller needs a cast to use
     * any subclass methods.
     */
    @NonNull
    public final View examClickView;
    @NonNull
    public final ImageView ivLessonCover;
    @NonNull
    public final ImageView ivStudyTest;
    @NonNull
    public final ImageView ivTeacherIcon;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final TextView tvLessonDesc;
    @NonNull
    public final TextView tvLessonTag;
    @NonNull
    public final TextView tvLessonTitle;
    @NonNull
    public final TextView tvPaperTitle;
    @NonNull
    public final TextView tvPlanBtn;
    @NonNull
    public final TextView tvStudyProgress;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final View viewSplitLine;

    /**
     * Parameter order matters: the implementation passes slots by position, and swapping two
     * parameters of the same type, such as two TextViews, would still compile but bind the wrong
     * view.
     */
    public HolderStudyPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View examClickView
        , ImageView ivLessonCover, ImageView ivStudyTest, ImageView ivTeacherIcon
        , ImageView ivVideoPlay, TextView tvLessonDesc, TextView tvLessonTag
        , TextView tvLessonTitle, TextView tvPaperTitle, TextView tvPlanBtn
        , TextView tvStudyProgress, TextView tvTeacherName, View viewSplitLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examClickView = examClickView;
        this.ivLessonCover = ivLessonCover;
        this.ivStudyTest = ivStudyTest;
        this.ivTeacherIcon = ivTeacherIcon;
        this.ivVideoPlay = ivVideoPlay;
        this.tvLessonDesc = tvLessonDesc;
        this.tvLessonTag = tvLessonTag;
        this.tvLessonTitle = tvLessonTitle;
        this.tvPaperTitle = tvPaperTitle;
        this.tvPlanBtn = tvPlanBtn;
        this.tvStudyProgress = tvStudyProgress;
        this.tvTeacherName = tvTeacherName;
        this.viewSplitLine = viewSplitLine;
    }

    @NonNull
    public static HolderStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderStudyPlanItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_study_plan_item, root, attachToRoot, bindingComponent);
    }
}
