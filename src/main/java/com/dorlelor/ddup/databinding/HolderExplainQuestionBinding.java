/*
 * Declares the views of a question page that can reveal a written answer, together with the
 * needShowParse variable that controls that section. The implementation stores the value in
 * mNeedShowParse and schedules a rebind instead of touching views at once. inflate builds
 * holder_explain_question; the short overload passes the default binding component to the long
 * one.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Views of a question page with a written answer: title, count, question and the answer section.
 */
public abstract class HolderExplainQuestionBinding extends ViewDataBinding {

    /**
     * Last value given to setNeedShowParse; true shows the answer and parse section.
     */
    @Bindable
    public Boolean mNeedShowParse;
    @NonNull
    public final TextView tvAnswerContent;
    @NonNull
    public final TextView tvAnswerDesc;
    @NonNull
    public final TextView tvQuestionContent;
    @NonNull
    public final TextView tvQuestionCount;
    @NonNull
    public final TextView tvTestTitle;

    /**
     * Views are passed in name order; the implementation maps its own slot numbers onto these
     * parameters.
     */
    public HolderExplainQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAnswerContent
        , TextView tvAnswerDesc, TextView tvQuestionContent, TextView tvQuestionCount
        , TextView tvTestTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAnswerContent = tvAnswerContent;
        this.tvAnswerDesc = tvAnswerDesc;
        this.tvQuestionContent = tvQuestionContent;
        this.tvQuestionCount = tvQuestionCount;
        this.tvTestTitle = tvTestTitle;
    }

    @NonNull
    public static HolderExplainQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the app-wide component, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExplainQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on holder_explain_question being bound by a subclass of this type.
        return (HolderExplainQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_explain_question, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the value and mark it dirty; the views change on the next bind, not
     * during this call.
     */
    public abstract void setNeedShowParse(@Nullable Boolean needShowParse);
}
