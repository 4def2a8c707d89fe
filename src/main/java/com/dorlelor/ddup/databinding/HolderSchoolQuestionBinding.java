/*
 * Holds typed references to the question text, date and answer count of one question row on the
 * school detail page, and inflates that row's layout. The three-argument inflate adds
 * DataBindingUtil's default component and defers to the four-argument one. That one inflates
 * R.layout.holder_school_question through ViewDataBinding.inflateInternal and casts the result,
 * after which the three final text views are set.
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
 * Views of one question row on the school detail page.
 */
public abstract class HolderSchoolQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAnswerCount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvQuestionContent;

    /**
     * Arguments arrive as answer count, date, content, and each goes into its own final field.
     */
    public HolderSchoolQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAnswerCount
        , TextView tvDate, TextView tvQuestionContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAnswerCount = tvAnswerCount;
        this.tvDate = tvDate;
        this.tvQuestionContent = tvQuestionContent;
    }

    @NonNull
    public static HolderSchoolQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSchoolQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing a HolderSchoolQuestionBinding. attachToRoot
        // false leaves the row detached for the caller to add.
        return (HolderSchoolQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_school_question, root, attachToRoot, bindingComponent);
    }
}
