/*
 * Gives final handles on the answer card page's title, question list and submit text, plus static
 * factories that inflate holder_answer_card into this binding. The three-argument inflate supplies
 * the default binding component and defers to the four-argument one.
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
 * Views of the answer card page: paper title, the question grid by section and the submit button.
 */
public abstract class HolderAnswerCardBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvClassifyList;
    @NonNull
    public final TextView tvPaperTitle;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Called by a subclass that has already found the views; the fields are final and never change
     * afterwards.
     */
    public HolderAnswerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvClassifyList
        , TextView tvPaperTitle, TextView tvSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvClassifyList = rvClassifyList;
        this.tvPaperTitle = tvPaperTitle;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static HolderAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true the card is added to root; the cast assumes inflateInternal
        // returns this layout's binding.
        return (HolderAnswerCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_answer_card, root, attachToRoot, bindingComponent);
    }
}
