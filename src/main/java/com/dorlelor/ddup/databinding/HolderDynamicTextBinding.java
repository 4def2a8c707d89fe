/*
 * Exposes the two views of a post's text page and inflates that layout. Both inflate overloads end
 * in inflateInternal with holder_dynamic_text. The short overload supplies the default binding
 * component, so callers normally use it.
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
 * Views of the text page of a post; barSpace keeps the text below the status and title bars.
 */
public abstract class HolderDynamicTextBinding extends ViewDataBinding {

    @NonNull
    public final View barSpace;
    @NonNull
    public final TextView tvContent;

    /**
     * The subclass passes 0 for _localFieldCount because the layout has no observable fields to
     * watch; the views arrive already found and cast.
     */
    public HolderDynamicTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View barSpace
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barSpace = barSpace;
        this.tvContent = tvContent;
    }

    @NonNull
    public static HolderDynamicTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set for the whole app, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding created for the inflated layout; the cast relies on
        // holder_dynamic_text being bound by a subclass of this type.
        return (HolderDynamicTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic_text, root, attachToRoot, bindingComponent);
    }
}
