/*
 * Holds the single name TextView of the school tag layout and inflates that layout into a binding
 * of this type. The subclass finds the view and passes it to the constructor, which only stores
 * it.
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
 * View of one tag on the school detail page.
 */
public abstract class HolderDetailSchoolTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    public HolderDetailSchoolTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static HolderDetailSchoolTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDetailSchoolTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing a binding of this type. When root is null,
        // attachToRoot has no effect, as with LayoutInflater.
        return (HolderDetailSchoolTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_detail_school_tag, root, attachToRoot, bindingComponent);
    }
}
