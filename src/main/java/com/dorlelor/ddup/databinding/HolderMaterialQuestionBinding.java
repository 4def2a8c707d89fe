/*
 * Declares the material-question binding, which exposes the drag-handle frame, the sub-question
 * panel and the ViewPager2. It inflates holder_material_question into a binding of this type. The
 * concrete binding supplies the three views to the constructor in the order flDrag,
 * llSubQuestions, vpSubQuestions.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.ddup.R;

/**
 * Views of a material question page: the panel of sub-questions with its drag handle.
 */
public abstract class HolderMaterialQuestionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flDrag;
    @NonNull
    public final LinearLayout llSubQuestions;
    @NonNull
    public final ViewPager2 vpSubQuestions;

    /**
     * Stores each view as a final field, so the binding never replaces them afterwards.
     */
    public HolderMaterialQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDrag
        , LinearLayout llSubQuestions, ViewPager2 vpSubQuestions
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDrag = flDrag;
        this.llSubQuestions = llSubQuestions;
        this.vpSubQuestions = vpSubQuestions;
    }

    @NonNull
    public static HolderMaterialQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderMaterialQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout id yields this binding type; bindingComponent is forwarded
        // as given.
        return (HolderMaterialQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_material_question, root, attachToRoot, bindingComponent);
    }
}
