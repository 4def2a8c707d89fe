/*
 * Inflates the holder_user_text_dynamic layout and keeps its two TextViews, tvDate and
 * tvDynamicText, in final fields the constructor sets once. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument form. That form has ViewDataBinding
 * inflate the layout, build the binding and cast it to this type.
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
 * Views of a text post row of the user's post list.
 */
public abstract class HolderUserTextDynamicBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDynamicText;

    /**
     * The two TextViews are positional and of the same type, so swapping the arguments still
     * compiles but puts each view in the other's field.
     */
    public HolderUserTextDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate
        , TextView tvDynamicText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvDynamicText = tvDynamicText;
    }

    @NonNull
    public static HolderUserTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderUserTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderUserTextDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_user_text_dynamic, root, attachToRoot, bindingComponent);
    }
}
