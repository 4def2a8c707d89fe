/*
 * Declares the handles for the views of the holder_grade_item layout, one bindable Boolean,
 * isSelected, and static inflate methods. The three-argument inflate uses the default component
 * and calls the four-argument form, which inflates the layout through inflateInternal and casts
 * the result. The subclass implements setIsSelected and turns the flag into view state.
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

public abstract class HolderGradeItemBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setIsSelected; it may be null, and the subclass unboxes null
     * as false.
     */
    @Bindable
    public Boolean mIsSelected;
    @NonNull
    public final ImageView ivHook;
    @NonNull
    public final TextView tvGrade;

    /**
     * Views come from the subclass in this exact order: the ImageView first, then the TextView.
     */
    public HolderGradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHook
        , TextView tvGrade
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHook = ivHook;
        this.tvGrade = tvGrade;
    }

    @NonNull
    public static HolderGradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderGradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource being bound to a subclass of this type.
        return (HolderGradeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_grade_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the value, mark the binding dirty and schedule a rebind.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);
}
