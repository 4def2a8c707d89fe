/*
 * Has no view fields: the question cell is reached only through its root. Static factories inflate
 * holder_answer_card_question into this binding, the three-argument form supplying the default
 * binding component.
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
 * Root of one question cell of an answer card.
 */
public abstract class HolderAnswerCardQuestionBinding extends ViewDataBinding {


    /**
     * Only the component, root and observed-field count reach the parent; there are no child views
     * to store.
     */
    public HolderAnswerCardQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HolderAnswerCardQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderAnswerCardQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal returns this layout's binding; with attachToRoot false
        // the cell stays unattached and root only supplies layout params.
        return (HolderAnswerCardQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_answer_card_question, root, attachToRoot, bindingComponent);
    }
}
