/*
 * Abstract binding for layout holder_work_tag that holds its single TextView, tvText. The static
 * inflate methods are the entry point and return whatever concrete binding the data-binding
 * runtime maps to that layout.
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
 * View of one topic chip of the work editor; selected marks the chosen topic.
 */
public abstract class HolderWorkTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvText;

    /**
     * _localFieldCount is the number of observables the subclass watches; the implementation shown
     * passes 0.
     */
    public HolderWorkTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    @NonNull
    public static HolderWorkTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderWorkTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime returning a subclass of this type for
        // R.layout.holder_work_tag.
        return (HolderWorkTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_work_tag, root, attachToRoot, bindingComponent);
    }
}
