/*
 * Declares the typed view fields and the needShowParse property for the choice question layout,
 * and offers inflate methods that return a binding of this type. A subclass passes the views it
 * found to the constructor in the parameter order shown. It also implements setNeedShowParse to
 * store the value and schedule the visibility update.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

/**
 * Views of a choice question page: title, count, question, choices and the answer section.
 */
public abstract class HolderChoiceQuestionBinding extends ViewDataBinding {

    /**
     * Last value given to setNeedShowParse; true shows the answer and parse section.
     */
    @Bindable
    public Boolean mNeedShowParse;
    @NonNull
    public final RecyclerView rvChoiceItems;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvAnswerContent;
    @NonNull
    public final TextView tvAnswerDesc;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvQuestionCount;
    @NonNull
    public final TextView tvTestTitle;

    /**
     * Parameters come in field-name order, not layout order. A subclass must pass each view in the
     * matching position, because a swapped pair of TextViews would still compile and bind the
     * wrong text.
     */
    public HolderChoiceQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChoiceItems
        , TextView tvAnswer, TextView tvAnswerContent, TextView tvAnswerDesc
        , TextView tvQuestion, TextView tvQuestionCount, TextView tvTestTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChoiceItems = rvChoiceItems;
        this.tvAnswer = tvAnswer;
        this.tvAnswerContent = tvAnswerContent;
        this.tvAnswerDesc = tvAnswerDesc;
        this.tvQuestion = tvQuestion;
        this.tvQuestionCount = tvQuestionCount;
        this.tvTestTitle = tvTestTitle;
    }

    @NonNull
    public static HolderChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is null, attachToRoot has no effect, as with LayoutInflater; the cast assumes
        // this layout id yields a binding of this type.
        return (HolderChoiceQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_choice_question, root, attachToRoot, bindingComponent);
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind; the visibility
     * change happens later, in executeBindings, not during this call.
     */
    public abstract void setNeedShowParse(@Nullable Boolean needShowParse);
}
