/*
 * Gives final handles on the views of one choice: clickView, a label image and two texts, plus
 * static factories that inflate holder_choice_item into this binding. The three-argument inflate
 * fills in the default binding component and defers to the four-argument one.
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
 * Views of one choice of a choice question. clickView carries a level-list background whose level
 * marks the choice state.
 */
public abstract class HolderChoiceItemBinding extends ViewDataBinding {

    @NonNull
    public final View clickView;
    @NonNull
    public final ImageView ivChoiceLabel;
    @NonNull
    public final TextView tvChoice;
    @NonNull
    public final TextView tvChoiceContent;

    /**
     * Called with views a subclass has already found; the fields are final, so they point at the
     * same views for the binding's life.
     */
    public HolderChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickView
        , ImageView ivChoiceLabel, TextView tvChoice, TextView tvChoiceContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.ivChoiceLabel = ivChoiceLabel;
        this.tvChoice = tvChoice;
        this.tvChoiceContent = tvChoiceContent;
    }

    @NonNull
    public static HolderChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns this layout's binding; attachToRoot
        // decides whether the choice is added to root at once.
        return (HolderChoiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_choice_item, root, attachToRoot, bindingComponent);
    }
}
