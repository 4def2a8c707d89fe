/*
 * Exposes the status text view of a filter row and holds the isSelected value that the
 * implementation binds to it. The three-argument inflate passes the default binding component to
 * the four-argument one, which inflates through the data binding library and casts the result.
 * Callers set the value through setIsSelected, whose implementation stores it in mIsSelected and
 * schedules a rebind.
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
 * View of one study status filter row.
 */
public abstract class HolderStudyStatusBinding extends ViewDataBinding {

    /**
     * Last value given to setIsSelected; true marks the row as the current filter.
     */
    @Bindable
    public Boolean mIsSelected;
    @NonNull
    public final TextView tvStatus;

    public HolderStudyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static HolderStudyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderStudyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderStudyStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_study_status, root, attachToRoot, bindingComponent);
    }

    /**
     * A null argument is stored as it is; unboxing happens only when the bindings run.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);
}
